package com.raldafen.models.model

class SessionAuthenticationCodeResponse
