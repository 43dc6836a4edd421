package com.raldafen.models.api

class MdlExternalReferralResponse
