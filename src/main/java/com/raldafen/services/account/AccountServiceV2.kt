package com.raldafen.services.account

import com.google.gson.JsonObject
import com.raldafen.models.api.MdlPatientProfileGetResponse
import com.raldafen.models.api.MdlUpdatePatientBody
import com.raldafen.models.api.appointments.MdlCancelAppointmentReasonsResponse
import com.raldafen.models.api.sexassignedatbirth.SexesAssignedAtBirthResponse
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlPatient
import com.raldafen.models.model.MdlTwoFactorAuthCodeVerifyRequest
import com.raldafen.models.model.MdlTwoFactorAuthCodeVerifyResponse
import com.raldafen.models.model.MdlTwoFactorAuthRequestCodeResponse
import com.raldafen.models.model.MdlUsState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The account-related services.
 */
interface AccountServiceV2 {

    /**
     * Retrieves the specific account belonging to the requesting user.
     *
     * @return the account information for the current user.
     */
    fun getPatientAccountDetail(pPatientId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam, pImpersonating: Boolean = false): Maybe<MdlPatient>

    /**
     * Adds a family member to have access to the requesting user's information.
     *
     * @param pPatientId - the unique identifier for the current user
     * @param pIdToGrantAccessTo - the unique identifier for the family member to have access
     */
    fun grantAccessAuthorization(pPatientId: Int, pIdToGrantAccessTo: Int): Completable

    /**
     * Removes a family member from having access to the requesting user's information.
     *
     * @param pPatientId - the unique identifier for the current user
     * @param pIdToRemoveAccessTo - the unique identifier for the family member to have access removed
     */
    fun removeAccessAuthorization(pPatientId: Int, pIdToRemoveAccessTo: Int): Completable

    /**
     * Retrieves the list of reasons for canceling an appointment.
     *
     * @return the list of reasons
     */
    fun getAppointmentCancelReasonsList(pPatientId: Int, pAppointmentId: Int): Single<MdlCancelAppointmentReasonsResponse>

    /**
     * Updates a family member's email.
     *
     * @param pPatientId  - The unique id for the family member.
     * @param pUpdateBody - The object containing the new information.
     * @return            - The raw JSON response.
     */
    fun updateFamilyMemberEmail(pPatientId: Int, pUpdateBody: MdlUpdatePatientBody): Single<JsonObject>

    /**
     * Initiates the 2FA by requesting a code to be sent to the patient.
     *
     * @param method the method the patient has selected to receive the code
     * @return the response
     */
    fun requestTwoFactorAuthCode(method: String): Single<MdlTwoFactorAuthRequestCodeResponse>

    /**
     * Retries the 2FA by requesting a code to be resent to the patient.
     *
     * @param codeId the code id initially sent to the patient
     * @return the response
     */
    fun resendTwoFactorAuthCode(codeId: Int) : Single<MdlTwoFactorAuthRequestCodeResponse>

    /**
     * Verifies the code entered by the patient.
     *
     * @param codeId the code id initially sent to the patient
     * @param codeVerifyRequest the code request the user entered
     * @return the response
     */
    fun verifyTwoFactorAuthCode(
        codeId: Int,
        codeVerifyRequest: MdlTwoFactorAuthCodeVerifyRequest
    ) : Single<MdlTwoFactorAuthCodeVerifyResponse>

    /**
     * Retrieves the account address state locations for the search.
     *
     * @return the list of states within the response
     */
    fun getAllStates() : Single<List<MdlUsState>>

    /**
     * Updates the specific account belonging to the requesting user.
     *
     * @param pPatientId the user to update the account of
     * @param pPatient the account information to update
     */
    fun updatePatientAccountDetail(pPatientId: Int, pPatient: MdlPatient): Completable

    /**
     * Retrieves the specific account sexes assigned at biths for the requesting user to specify.
     *
     * @return the list of sexes assigned at birth response
     */
    fun getSexAssignedAtBirthList(): Single<SexesAssignedAtBirthResponse>

    /**
     * Updates the sex assigned at birth from the user provided response.
     *
     * @param patientId the patient to update
     * @param sexAssignedAtBirth the selected sex assigned at birth
     * @return the updated user profile information response
     */
    fun updateSexAssignedAtBirth(patientId: Int, sexAssignedAtBirth: Int): Single<MdlPatientProfileGetResponse>

}
