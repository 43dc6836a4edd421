package com.raldafen.models.api.healthtracking

class MdlHealthTrackingDevice
