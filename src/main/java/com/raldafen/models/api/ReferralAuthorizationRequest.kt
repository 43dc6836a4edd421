package com.raldafen.models.api

class ReferralAuthorizationRequest
