package com.raldafen.models.model

class MdlAffiliationServices
