package com.raldafen.models.model

class MdlServiceTypeListResponse
