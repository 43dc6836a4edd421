package com.raldafen.models.model

class AuthCodeSessionResponse
