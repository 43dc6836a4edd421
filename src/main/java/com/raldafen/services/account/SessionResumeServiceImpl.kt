/*
 * Reads and saves a patient's session resume configuration through UserApi; both methods pass the
 * API response to flatMapOptional and keep only its configuration field.
 */
package com.raldafen.services.account

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlSessionResumeRequest
import com.raldafen.models.enumz.MdlSessionRestoreType
import com.raldafen.models.model.MdlSessionResumeConfiguration
import com.raldafen.services.registration.UserApi

import io.reactivex.Maybe

/**
 *
 * Class implementation of [SessionResumeService] service contract.
 *
 */
class SessionResumeServiceImpl(private val api: UserApi) : SessionResumeService {

    override fun getSessionResumeConfiguration(pPatientId: Int): Maybe<MdlSessionResumeConfiguration> {
        return api.getConfiguration(pPatientId).flatMapOptional {
            it.configuration
        }
    }

    override fun updateSessionResumeConfiguration(pPatientId: Int, pSessionResumeType: MdlSessionRestoreType): Maybe<MdlSessionResumeConfiguration> {
        // The restore type is wrapped in a request built by
        // MdlSessionResumeRequest.withSessionRestoreType, and the result comes from the save
        // response rather than echoing the argument.
        return api.saveConfiguration(pPatientId, MdlSessionResumeRequest.withSessionRestoreType(pSessionResumeType)).flatMapOptional {
            it.configuration
        }
    }

}
