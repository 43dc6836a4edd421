package com.raldafen.models.model

/**
 * A procedure (surgery) of the catalog.
 */
class MdlProcedure
