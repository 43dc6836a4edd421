package com.raldafen.models.model

class MdlTwoFactorAuthCodeVerifyResponse
