package com.raldafen.models.api

/**
 * A patient's medications.
 */
class MdlGetMedicationsResponse
