package com.raldafen.models.api

class MdlAppointmentResponse
