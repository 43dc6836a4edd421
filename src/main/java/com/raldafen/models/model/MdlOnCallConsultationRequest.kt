package com.raldafen.models.model

class MdlOnCallConsultationRequest
