package com.raldafen.models.api

class MdlRecentVisitReasonResponse
