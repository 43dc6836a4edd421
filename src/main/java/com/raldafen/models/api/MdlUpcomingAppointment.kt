package com.raldafen.models.api

class MdlUpcomingAppointment
