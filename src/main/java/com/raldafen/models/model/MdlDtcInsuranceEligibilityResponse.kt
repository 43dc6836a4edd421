package com.raldafen.models.model

class MdlDtcInsuranceEligibilityResponse
