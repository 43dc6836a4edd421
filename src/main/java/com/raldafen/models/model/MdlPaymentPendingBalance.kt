package com.raldafen.models.model

class MdlPaymentPendingBalance
