package com.raldafen.models.api.async

class MdlAsyncSsoTokenResponse
