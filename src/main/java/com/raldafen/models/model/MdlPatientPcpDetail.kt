package com.raldafen.models.model

class MdlPatientPcpDetail
