package com.raldafen.models.api

class MdlPendingBalancePaymentResponse
