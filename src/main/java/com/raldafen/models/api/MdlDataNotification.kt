package com.raldafen.models.api

class MdlDataNotification
