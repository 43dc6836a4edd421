package com.raldafen.models.model

/**
 * A patient's answers to the lifestyle form.
 */
class MdlPatientLifestyleCondition
