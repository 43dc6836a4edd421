package com.raldafen.models.model

class MdlSophieSession
