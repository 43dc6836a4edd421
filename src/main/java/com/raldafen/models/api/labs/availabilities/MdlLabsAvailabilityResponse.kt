package com.raldafen.models.api.labs.availabilities

class MdlLabsAvailabilityResponse
