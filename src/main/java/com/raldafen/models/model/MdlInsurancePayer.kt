package com.raldafen.models.model

class MdlInsurancePayer
