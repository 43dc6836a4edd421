package com.raldafen.models.model

class MdlCustomerSupportMessageInfo
