package com.raldafen.models.model

class MdlSendCodeForAuthenticationResponse
