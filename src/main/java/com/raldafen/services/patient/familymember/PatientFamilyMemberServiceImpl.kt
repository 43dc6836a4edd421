/*
 * Implements the family-member service on top of the Retrofit API and keeps the API's responses
 * out of the callers' view. Dependant types are fetched through one DynamicCachedSingle, and the
 * lookup by id reuses that same list. Adding and registering build one request type, send it to
 * different endpoints, pass the response through the same error interpreter, unwrap the family
 * member and then rewrite its photo URL for the requested size. Eligibility calls go straight to
 * the API unchanged.
 */
package com.raldafen.services.patient.familymember

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlFamilyMemberRequest
import com.raldafen.models.api.MdlFamilyMemberResponse
import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlDependantType
import com.raldafen.models.model.MdlEligibleMember
import com.raldafen.models.model.MdlFamilyMember
import com.raldafen.models.model.MdlFamilyMembersServiceEligibleList
import com.raldafen.models.model.MdlNewFamilyMemberInfo
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlAddFamilyMemberError
import com.raldafen.services.rx.DynamicCachedSingle
import com.raldafen.services.util.PhotoUrlHelper

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

class PatientFamilyMemberServiceImpl(private val api: PatientFamilyMemberApi,
                                     private val photoUrlHelper: PhotoUrlHelper) : PatientFamilyMemberService
{
    // Built on first access, so no dependant-type request is set up until the types are needed.
    // Because of toSingle(ArrayList()), the Single emits an empty list whenever the unwrapped
    // Maybe completes with no value.
    private val mDependentTypesCachedApi: DynamicCachedSingle<List<MdlDependantType>> by lazy {
        DynamicCachedSingle.builder(api.dependantTypes().flatMapOptional { it.dependantTypes }
                .toSingle(ArrayList())).build()
    }

    override fun dependantTypes(): Single<List<MdlDependantType>>
    {
        return mDependentTypesCachedApi.value
    }

    override fun addFamilyMember(pPatientId: Int, pNewFamilyMemberInfo: MdlNewFamilyMemberInfo,
                                 pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Maybe<MdlFamilyMember>
    {
        // Unlike registerDependent, this request carries no eligible member id.
        val mdlFamilyMemberAdder = MdlFamilyMemberRequest.builder().newFamilyMemberInfo(
                pNewFamilyMemberInfo).build()

        // Errors from the HTTP call go through the error transformer before the member is
        // unwrapped and its photo URL is rewritten. Both add and register share
        // MdlAddFamilyMemberError.
        return api.addFamilyMember(pPatientId, mdlFamilyMemberAdder).compose(
                ErrorTransformer.interpretUnprocessableEntityErrorMessage<MdlFamilyMemberResponse>(
                        MdlAddFamilyMemberError::class.java)).flatMapOptional { it.familyMember }.compose(
                photoUrlHelper.familyMemberPhotoUrlTransformerMaybe(pPhotoSizeQueryParam))
    }

    override fun registerDependent(pPatientId: Int, pNewFamilyMemberInfo: MdlNewFamilyMemberInfo,
                                 pDependentId: Int, pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Maybe<MdlFamilyMember>
    {
        // The dependent id goes into the request as a string, so 42 is sent as "42".
        val mdlFamilyMemberRegister = MdlFamilyMemberRequest.builder().newFamilyMemberInfo(
                pNewFamilyMemberInfo).eligibleMemberId(pDependentId.toString()).build()

        return api.registerDependent(pPatientId, mdlFamilyMemberRegister).compose(
                ErrorTransformer.interpretUnprocessableEntityErrorMessage<MdlFamilyMemberResponse>(
                        MdlAddFamilyMemberError::class.java)).flatMapOptional { it.familyMember }.compose(
                photoUrlHelper.familyMemberPhotoUrlTransformerMaybe(pPhotoSizeQueryParam))
    }

    override fun getEligibleMemberInfo(pPatientId: Int, pEligibleMemberId: Int): Single<MdlEligibleMember>
    {
        // Passed through with no error mapping or photo handling.
        return api.getEligibleMemberInfo(pPatientId, pEligibleMemberId)
    }

    override fun getFamilyMembersServiceEligibility(
        pPatientId: Int, pPhysicianTypeId: Int): Maybe<MdlFamilyMembersServiceEligibleList>
    {
        return api.getFamilyMembersServiceEligibility(pPatientId, pPhysicianTypeId)
    }

    override fun getDependantTypeById(pDependantTypeId: String?): Maybe<MdlDependantType>
    {
        // Scans the shared dependant-type list for the first type whose destructured id is present
        // and equals the argument. Duplicates therefore resolve to the earliest entry. An empty
        // list, no match or a null argument completes the Maybe with no value, because a present
        // Optional never holds null.
        return dependantTypes().flatMapMaybe { mdlDependantTypes ->
            Observable.fromIterable(mdlDependantTypes).filter { (id) ->
                id.isPresent && id.get() == pDependantTypeId }.firstElement()
        }
    }
}
