package com.raldafen.services.patient.familymember

import com.raldafen.models.api.MdlFamilyMemberRequest
import com.raldafen.models.api.MdlFamilyMemberResponse
import com.raldafen.models.api.MdlGetDependantTypesResponse
import com.raldafen.models.model.MdlEligibleMember
import com.raldafen.models.model.MdlFamilyMembersServiceEligibleList

import io.reactivex.Maybe
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A Retrofit API for the family member service
 */
interface PatientFamilyMemberApi
{
    companion object
    {
        // Relative path without a leading slash, so Retrofit resolves it under the base URL's
        // path. Every endpoint built on it needs an @Path("id") argument.
        private const val PATIENTS_ENDPOINT = "api/v1/patients/{id}/"
        const val FAMILY_MEMBERS_ENDPOINT = PATIENTS_ENDPOINT + "family_members"
        // Has no {id} segment, so the types are fetched without a patient.
        const val DEPENDANT_TYPES_ENDPOINT = "api/v1/patients/family_members/get_dependant_types"
        const val DEPENDENTS_ENDPOINT = PATIENTS_ENDPOINT + "dependents"
        const val ELIGIBLE_MEMBERS_ENDPOINT = PATIENTS_ENDPOINT + "eligible_members/{eligible_member_id}"
        // Expands to api/v1/patients/{id}/family_members/service_eligibility.
        const val FAMILY_MEMBERS_SERVICE_ELIGIBILITY_ENDPOINT = "$FAMILY_MEMBERS_ENDPOINT/service_eligibility"
    }

    /**
     * Sends a request to add the specified family member to the specified patient's account.
     */
    @POST(FAMILY_MEMBERS_ENDPOINT)
    fun addFamilyMember(@Path("id") pPatientId: Int, @Body pFamilyMemberAdder: MdlFamilyMemberRequest):
            Single<MdlFamilyMemberResponse>

    // Same body type as addFamilyMember; the service also sets the eligible member id on it.
    @POST(DEPENDENTS_ENDPOINT)
    fun registerDependent(@Path("id") pPatientId: Int, @Body pFamilyMemberRegister: MdlFamilyMemberRequest):
            Single<MdlFamilyMemberResponse>

    /**
     * Gets a list of dependant types that family members can fall under (child, spouse; etc)
     */
    @GET(DEPENDANT_TYPES_ENDPOINT)
    fun dependantTypes(): Single<MdlGetDependantTypesResponse>

    /**
     * Gets an eligible member by their id.
     *
     * @param pEligibleMemberId ID of the eligible member
     */
    @GET(ELIGIBLE_MEMBERS_ENDPOINT)
    fun getEligibleMemberInfo(@Path("id") pPatientId: Int, @Path("eligible_member_id") pEligibleMemberId: Int):
        Single<MdlEligibleMember>

    // The physician type is sent as the physician_type_id query parameter.
    @GET(FAMILY_MEMBERS_SERVICE_ELIGIBILITY_ENDPOINT)
    fun getFamilyMembersServiceEligibility(
        @Path("id") pPatientId: Int, @Query("physician_type_id") pPhysicianTypeId: Int):
        Maybe<MdlFamilyMembersServiceEligibleList>
}
