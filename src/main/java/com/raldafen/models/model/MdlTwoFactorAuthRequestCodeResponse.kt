package com.raldafen.models.model

class MdlTwoFactorAuthRequestCodeResponse
