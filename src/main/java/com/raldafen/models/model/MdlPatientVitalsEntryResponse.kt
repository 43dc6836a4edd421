package com.raldafen.models.model

/**
 * The vitals that the backend recorded.
 */
class MdlPatientVitalsEntryResponse
