package com.raldafen.models.api

class MdlAppointmentScheduleResult
