package com.raldafen.models.model

class MdlLabOrder
