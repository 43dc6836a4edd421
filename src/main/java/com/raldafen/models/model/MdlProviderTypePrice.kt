package com.raldafen.models.model

class MdlProviderTypePrice
