package com.raldafen.models.model

/**
 * A medication that a search found.
 */
class MdlMedication
