package com.raldafen.models.model

class MdlAffiliation
