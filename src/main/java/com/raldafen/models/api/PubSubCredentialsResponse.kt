package com.raldafen.models.api

class PubSubCredentialsResponse
