package com.raldafen.models.model

class MdlApiSession
