package com.raldafen.models.api

class AppliedCouponCodeResponse
