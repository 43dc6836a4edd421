package com.raldafen.models.model

/**
 * One of a patient's health conditions.
 */
class MdlPatientHealthCondition
