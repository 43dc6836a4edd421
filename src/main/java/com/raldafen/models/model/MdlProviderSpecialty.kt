package com.raldafen.models.model

class MdlProviderSpecialty
