package com.raldafen.models.api.appointments

class ConfirmAppointmentRequestResponse
