package com.raldafen.models.api

class ReferralAuthorizationResponse
