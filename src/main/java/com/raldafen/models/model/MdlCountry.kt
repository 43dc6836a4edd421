package com.raldafen.models.model

class MdlCountry
