package com.raldafen.models.api

class MdlMessagesResponse
