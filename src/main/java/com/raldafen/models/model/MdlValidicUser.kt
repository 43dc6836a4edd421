package com.raldafen.models.model

class MdlValidicUser
