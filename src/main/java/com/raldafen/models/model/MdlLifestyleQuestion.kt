package com.raldafen.models.model

/**
 * A question of the lifestyle form.
 */
class MdlLifestyleQuestion
