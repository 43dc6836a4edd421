package com.raldafen.models.model

/**
 * An allergy that a search found.
 */
class MdlAllergy
