package com.raldafen.models.api

class PubSubChatResponse
