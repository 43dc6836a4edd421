package com.raldafen.models.model

class MdlStateTimezone
