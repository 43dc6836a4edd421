package com.raldafen.models.model

class MdlAccountExistenceResponse
