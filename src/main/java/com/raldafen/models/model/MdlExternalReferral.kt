package com.raldafen.models.model

class MdlExternalReferral
