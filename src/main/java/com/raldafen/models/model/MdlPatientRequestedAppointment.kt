package com.raldafen.models.model

class MdlPatientRequestedAppointment
