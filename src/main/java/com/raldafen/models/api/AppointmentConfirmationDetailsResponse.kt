package com.raldafen.models.api

class AppointmentConfirmationDetailsResponse
