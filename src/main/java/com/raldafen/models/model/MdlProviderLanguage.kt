package com.raldafen.models.model

class MdlProviderLanguage
