package com.raldafen.models.model

/**
 * The personal part of a patient's health history.
 */
class MdlPersonalInfo
