package com.raldafen.models.model

class MdlPaymentCheck
