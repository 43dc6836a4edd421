package com.raldafen.models.api

class MdlTextMessagesResponse
