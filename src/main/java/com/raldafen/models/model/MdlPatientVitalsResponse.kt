package com.raldafen.models.model

/**
 * Vitals recorded for a patient.
 */
class MdlPatientVitalsResponse
