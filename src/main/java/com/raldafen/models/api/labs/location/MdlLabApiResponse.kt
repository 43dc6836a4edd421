package com.raldafen.models.api.labs.location

class MdlLabApiResponse
