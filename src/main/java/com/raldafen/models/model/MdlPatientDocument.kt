package com.raldafen.models.model

/**
 * A document in a patient's records.
 */
class MdlPatientDocument
