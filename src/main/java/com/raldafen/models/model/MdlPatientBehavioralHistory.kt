package com.raldafen.models.model

/**
 * A patient's behavioral history.
 */
class MdlPatientBehavioralHistory
