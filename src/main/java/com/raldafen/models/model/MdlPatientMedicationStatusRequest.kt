package com.raldafen.models.model

/**
 * A change of status of one of a patient's medications.
 */
class MdlPatientMedicationStatusRequest
