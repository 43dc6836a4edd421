package com.raldafen.models.api

class MdlRescheduleOptionGetResponse
