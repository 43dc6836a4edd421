package com.raldafen.services.account

import com.raldafen.models.enumz.MdlSessionRestoreType
import com.raldafen.models.model.MdlSessionResumeConfiguration
import io.reactivex.Maybe

/**
 * Both calls return Maybe, so callers must handle completion without a configuration, after an
 * update as well as a read.
 */
interface SessionResumeService {

    /**
     * Retrieves the session resume configuration for a specific user.
     *
     * @param pPatientId existing, valid patient's unique reference number
     */
    fun getSessionResumeConfiguration(pPatientId: Int) : Maybe<MdlSessionResumeConfiguration>

    /**
     * Updates the session resume configuration for a specific user.
     *
     * @param pPatientId existing, valid patient's unique reference number
     * @param pSessionResumeType the new session resume state
     */
    fun updateSessionResumeConfiguration(pPatientId: Int, pSessionResumeType: MdlSessionRestoreType) : Maybe<MdlSessionResumeConfiguration>

}
