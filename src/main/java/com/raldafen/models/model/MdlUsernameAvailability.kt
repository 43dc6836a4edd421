package com.raldafen.models.model

class MdlUsernameAvailability
