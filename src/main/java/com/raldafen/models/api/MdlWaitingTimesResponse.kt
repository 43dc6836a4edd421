package com.raldafen.models.api

class MdlWaitingTimesResponse
