/*
 * Declares the family-member operations that callers see: loading dependant types and finding one
 * by id, adding a family member or registering a dependent under a patient id, and reading
 * eligible-member and service-eligibility data.
 */
package com.raldafen.services.patient.familymember

import com.raldafen.models.enumz.MdlPhotoSizeQueryParam
import com.raldafen.models.model.MdlDependantType
import com.raldafen.models.model.MdlEligibleMember
import com.raldafen.models.model.MdlFamilyMember
import com.raldafen.models.model.MdlFamilyMembersServiceEligibleList
import com.raldafen.models.model.MdlNewFamilyMemberInfo

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * A service for adding and retrieving family members and dependent information
 */
interface PatientFamilyMemberService
{
    // Emits the full list of dependant types that family members can be classed under.
    fun dependantTypes(): Single<List<MdlDependantType>>

    fun addFamilyMember(pPatientId: Int, pNewFamilyMemberInfo: MdlNewFamilyMemberInfo,
                        pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Maybe<MdlFamilyMember>

    // pDependentId identifies the eligible member being registered as this patient's dependent.
    fun registerDependent(pPatientId: Int, pNewFamilyMemberInfo: MdlNewFamilyMemberInfo, pDependentId: Int,
                        pPhotoSizeQueryParam: MdlPhotoSizeQueryParam): Maybe<MdlFamilyMember>

    fun getEligibleMemberInfo(pPatientId: Int, pEligibleMemberId: Int): Single<MdlEligibleMember>

    // pPhysicianTypeId limits the eligibility answer to one kind of physician.
    fun getFamilyMembersServiceEligibility(
        pPatientId: Int, pPhysicianTypeId: Int):
        Maybe<MdlFamilyMembersServiceEligibleList>

    // Takes a nullable id, so callers can pass an unset value without checking it first.
    fun getDependantTypeById(pDependantTypeId: String?): Maybe<MdlDependantType>
}
