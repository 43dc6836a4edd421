package com.raldafen.models.api

class PatientCouponCodeValidationResponse
