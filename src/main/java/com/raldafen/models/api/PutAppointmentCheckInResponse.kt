package com.raldafen.models.api

class PutAppointmentCheckInResponse
