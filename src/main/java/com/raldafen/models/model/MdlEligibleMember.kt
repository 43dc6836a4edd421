package com.raldafen.models.model

class MdlEligibleMember
