/*
 * Implements AccountServiceV2 on top of AccountApiV2. Many methods forward their arguments to the
 * matching endpoint unchanged, while a few build request models from plain values or reshape the
 * response. Profile reads unwrap the patient from the response and pass it through
 * PhotoUrlHelper's patient photo transformer, and the state list is reduced to its list of states.
 * Every result stays a lazy RxJava type, so nothing reaches the server until subscription.
 */
package com.raldafen.services.account

import com.google.gson.JsonObject
import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlGrantAuthorizationRequest
import com.raldafen.models.api.MdlPatientAccountDetailsRequest
import com.raldafen.models.api.MdlPatientProfileGetResponse
import com.raldafen.models.api.MdlUpdatePatientBody
import com.raldafen.models.api.appointments.MdlCancelAppointmentReasonsResponse
import com.raldafen.models.api.sexassignedatbirth.Patient
import com.raldafen.models.api.sexassignedatbirth.PatientSexAssignedAtBirthRequest
import com.raldafen.models.api.sexassignedatbirth.SexesAssignedAtBirthResponse
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlPatient
import com.raldafen.models.model.MdlTwoFactorAuthCodeVerifyRequest
import com.raldafen.models.model.MdlTwoFactorAuthCodeVerifyResponse
import com.raldafen.models.model.MdlTwoFactorAuthRequestCodeRequest
import com.raldafen.models.model.MdlTwoFactorAuthRequestCodeResponse
import com.raldafen.models.model.MdlUsState
import com.raldafen.services.util.PhotoUrlHelper

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

// Just add any new interface methods that need to interact with server using a api call V2.
internal class AccountServiceImplV2(
    private val api: AccountApiV2,
    private val photoUrlHelper: PhotoUrlHelper
) : AccountServiceV2 {

    override fun getPatientAccountDetail(
            pPatientId: Int,
            pPhotoSizeQueryParam: MdlPhotoSizeQueryParam,
            pImpersonating: Boolean
        ): Maybe<MdlPatient> {
        // The profile response is unwrapped to its patient before the photo transformer runs with
        // this patient id and size. The declared Maybe type means callers must also handle
        // completion with no patient.
        return api.getPatientProfile(pPatientId, pImpersonating)
                .flatMapOptional { it.patientProfile }
                .compose(photoUrlHelper.patientPhotoUrlTransformer(pPatientId, pPhotoSizeQueryParam))
    }

    override fun grantAccessAuthorization(pPatientId: Int, pIdToGrantAccessTo: Int): Completable {
        // The id gaining access is wrapped in a request body, whereas removal below sends it as a
        // query parameter.
        return api.grantAccessAuthorization(pPatientId, MdlGrantAuthorizationRequest(pIdToGrantAccessTo))
    }

    override fun removeAccessAuthorization(pPatientId: Int, pIdToRemoveAccessTo: Int): Completable {
        return api.removeAccessAuthorization(pPatientId, pIdToRemoveAccessTo)
    }

    override fun getAppointmentCancelReasonsList(pPatientId: Int,
                                                 pAppointmentId: Int): Single<MdlCancelAppointmentReasonsResponse> {
        return api.getPatientCancelReasons(pPatientId, pAppointmentId)
    }

    override fun updateFamilyMemberEmail(pPatientId: Int,
                                         pUpdateBody: MdlUpdatePatientBody): Single<JsonObject> {
        // Sends the body as a PUT to the profile path of pPatientId and returns the server's reply
        // as raw JSON.
        return api.updatePatientMail(pPatientId, pUpdateBody)
    }

    override fun requestTwoFactorAuthCode(method: String): Single<MdlTwoFactorAuthRequestCodeResponse> {
        // The method string is the request's only constructor argument.
        return api.requestTwoFactorAuthCode(MdlTwoFactorAuthRequestCodeRequest(method))
    }

    override fun resendTwoFactorAuthCode(codeId: Int): Single<MdlTwoFactorAuthRequestCodeResponse> {
        return api.resendTwoFactorAuthCode(codeId)
    }

    override fun verifyTwoFactorAuthCode(codeId: Int, codeVerifyRequest: MdlTwoFactorAuthCodeVerifyRequest): Single<MdlTwoFactorAuthCodeVerifyResponse> {
        return api.verifyTwoFactorAuthCode(codeId, codeVerifyRequest)
    }

    override fun getAllStates(): Single<List<MdlUsState>> {
        // Callers get only the states list, not the surrounding response object.
        return api.getAllStates().map { it.states }
    }

    override fun updatePatientAccountDetail(pPatientId: Int, pPatient: MdlPatient): Completable {
        // The patient id goes into the body as well as the path, alongside the full patient model.
        val patientRequest = MdlPatientAccountDetailsRequest.builder()
            .patientDetails(pPatient)
            .patientId(pPatientId)
            .build()

        return api.updatePatientAccountDetail(pPatientId, patientRequest)
    }

    override fun getSexAssignedAtBirthList(): Single<SexesAssignedAtBirthResponse> {
        return api.getSexAssignedAtBirthList()
    }

    override fun updateSexAssignedAtBirth(
        patientId: Int,
        sexAssignedAtBirth: Int
    ): Single<MdlPatientProfileGetResponse> {
        // The sex-assigned-at-birth id is nested inside a Patient wrapper. For example, patient 7
        // with value 2 sends PatientSexAssignedAtBirthRequest(Patient(2)) as a PUT to
        // api/v2/patients/7 and parses the updated profile back.
        val patientRequest = PatientSexAssignedAtBirthRequest(
            Patient(
                sexAssignedAtBirth
            )
        )
        return api.updateSexAssignedAtBirth(patientId, patientRequest)
    }
}
