package com.raldafen.models.api

class MdlLocationOfCareResponse
