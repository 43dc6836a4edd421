package com.raldafen.models.model

class MdlLabHistory
