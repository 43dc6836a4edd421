package com.raldafen.models.model

class MdlAffiliationEligibility
