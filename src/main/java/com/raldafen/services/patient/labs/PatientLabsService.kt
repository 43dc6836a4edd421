/*
 * Callers use this abstraction over the lab calls: reads emit plain lists, and lab choices take
 * the MdlLabCompany enum rather than a raw string.
 */
package com.raldafen.services.patient.labs

import com.raldafen.models.enumz.MdlLabCompany
import com.raldafen.models.model.MdlLabHistory
import com.raldafen.models.model.MdlLabOrder
import io.reactivex.Completable
import io.reactivex.Single

interface PatientLabsService
{
    fun getLabHistory(pPatientId: Int): Single<List<MdlLabHistory>>

    fun getLabOrders(pPatientId: Int): Single<List<MdlLabOrder>>

    fun changeLabForOrder(pPatientId: Int, pLabCompany: MdlLabCompany, pOrderId: Int): Completable

    fun changePreferredLab(pPatientId: Int, pLabCompany: MdlLabCompany): Completable

    // The appointment id comes first and the patient id second.
    fun cancelLabAppointmentOrder(pLabAppointmentId: Int, pPatientId: Int): Completable
}
