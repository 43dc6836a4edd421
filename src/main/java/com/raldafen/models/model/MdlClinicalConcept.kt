package com.raldafen.models.model

/**
 * A clinical concept that a search found.
 */
class MdlClinicalConcept
