package com.raldafen.models.model

class MdlAllowedPhysicians
