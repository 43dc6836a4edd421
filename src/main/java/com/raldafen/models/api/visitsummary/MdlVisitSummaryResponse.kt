package com.raldafen.models.api.visitsummary

class MdlVisitSummaryResponse
