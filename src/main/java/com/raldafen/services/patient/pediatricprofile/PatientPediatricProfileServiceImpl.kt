/*
 * Implements the pediatric profile service over PatientPediatricProfileApi. A read unwraps the
 * profile field of the response into a Maybe. An update wraps the caller's profile in a request
 * built with the builder before sending the PUT.
 */
package com.raldafen.services.patient.pediatricprofile

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlUpdatePediatricProfileRequest
import com.raldafen.models.model.MdlPediatricProfile

import io.reactivex.Maybe
import io.reactivex.Single

class PatientPediatricProfileServiceImpl(private val api: PatientPediatricProfileApi) : PatientPediatricProfileService {
    override fun get(pPatientId: Int): Maybe<MdlPediatricProfile> {
        // flatMapOptional turns the Single response into a Maybe that carries the response's
        // pediatricProfile field.
        return api.get(pPatientId).flatMapOptional { it.pediatricProfile }
    }

    override fun update(pPatientId: Int,
                        pPediatricProfile: MdlPediatricProfile): Single<MdlPediatricProfile> {
        // The api expects the profile inside MdlUpdatePediatricProfileRequest, so it is wrapped
        // through the builder before the call.
        val updatePediatricProfileRequest = MdlUpdatePediatricProfileRequest.builder().pediatricProfile(pPediatricProfile).build()
        return api.update(pPatientId, updatePediatricProfileRequest)
    }
}
