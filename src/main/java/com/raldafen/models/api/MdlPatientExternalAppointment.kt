package com.raldafen.models.api

class MdlPatientExternalAppointment
