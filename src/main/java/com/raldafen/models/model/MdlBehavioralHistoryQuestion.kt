package com.raldafen.models.model

/**
 * The questions of the behavioral history form.
 */
class MdlBehavioralHistoryQuestion
