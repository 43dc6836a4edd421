package com.raldafen.models.model

class MdlFamilyMembersServiceEligibleList
