package com.raldafen.models.model

/**
 * A child patient's pediatric profile.
 */
class MdlPediatricProfile
