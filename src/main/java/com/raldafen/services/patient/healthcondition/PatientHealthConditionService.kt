/*
 * Defines reads and writes of a patient's health data by patient id. Personal info is a Maybe, so
 * it may be absent. Health conditions and medical history arrive as a Single, which either emits a
 * value or errors.
 */
package com.raldafen.services.patient.healthcondition

import com.raldafen.models.model.MdlMedicalHistory
import com.raldafen.models.model.MdlPatientHealthCondition
import com.raldafen.models.model.MdlPersonalInfo

import io.reactivex.Maybe
import io.reactivex.Single

interface PatientHealthConditionService {
    fun getHealthConditions(pPatientId: Int): Single<List<MdlPatientHealthCondition>>

    fun getPersonalInfo(pPatientId: Int): Maybe<MdlPersonalInfo>
    fun getMedicalHistory(pPatientId: Int): Single<MdlMedicalHistory>

    fun updatePersonalInfo(pPatientId: Int, pPersonalInfo: MdlPersonalInfo): Maybe<MdlPersonalInfo>
    fun updateMedicalHistory(pPatientId: Int, pMedicalHistory: MdlMedicalHistory): Single<MdlMedicalHistory>
}
