package com.raldafen.models.model

/**
 * A chief complaint that a search found.
 */
class MdlPatientChiefComplaint
