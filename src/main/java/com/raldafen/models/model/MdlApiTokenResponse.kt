package com.raldafen.models.model

class MdlApiTokenResponse
