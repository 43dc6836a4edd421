package com.raldafen.models.model

class MdlAppointmentProvider
