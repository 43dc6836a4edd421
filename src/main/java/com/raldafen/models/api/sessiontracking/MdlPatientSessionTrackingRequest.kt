package com.raldafen.models.api.sessiontracking

class MdlPatientSessionTrackingRequest
