package com.raldafen.models.model

/**
 * A kind of vital that a patient can record.
 */
class MdlVitalsCatalog
