package com.raldafen.models.model

class MdlPatientPromoCodeEligibility
