package com.raldafen.models.model

class MdlProviderSpecificTimeOption
