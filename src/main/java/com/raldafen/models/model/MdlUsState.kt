package com.raldafen.models.model

class MdlUsState
