package com.raldafen.models.model

/**
 * Vitals to record for a patient.
 */
class MdlPatientVitalEntryContainer
