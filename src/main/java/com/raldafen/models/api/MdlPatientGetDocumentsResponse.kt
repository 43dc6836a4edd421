package com.raldafen.models.api

/**
 * A page of a patient's documents.
 */
class MdlPatientGetDocumentsResponse
