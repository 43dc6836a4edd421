package com.raldafen.models.model

class PasswordChangeResponse
