package com.raldafen.models.model

/**
 * A document to add to a patient's records.
 */
class MdlPatientNewDocument
