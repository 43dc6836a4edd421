/*
 * Implements the lab service over the Retrofit API by unwrapping response containers into lists
 * and turning lab enums into lowercase query names.
 */
package com.raldafen.services.patient.labs

import com.raldafen.models.enumz.MdlLabCompany
import com.raldafen.models.model.MdlLabCancelRequest
import com.raldafen.models.model.MdlLabHistory
import com.raldafen.models.model.MdlLabOrder
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

internal class PatientLabsServiceImpl(private val api: PatientLabsApi) : PatientLabsService
{
    override fun getLabHistory(pPatientId: Int): Single<List<MdlLabHistory>> = api.getLabHistory(pPatientId).map {
        // An absent container becomes an empty list rather than an error, so callers can't tell a
        // missing field from no history.
        it.labHistoryContainer.run { if (isPresent) get().toList() else emptyList() }
    }

    override fun getLabOrders(pPatientId: Int): Single<List<MdlLabOrder>> = api.getLabOrders(pPatientId).map {
        it.labOrdersContainer.run { if (isPresent) get().toList() else emptyList() }
    }

    override fun changeLabForOrder(pPatientId: Int, pLabCompany: MdlLabCompany, pOrderId: Int): Completable =
            api.changeLab(pPatientId, pLabCompany.name.toLowerCase(Locale.US), pOrderId)

    override fun changePreferredLab(pPatientId: Int, pLabCompany: MdlLabCompany): Completable =
            api.changePreferredLab(pPatientId, pLabCompany.name.toLowerCase(Locale.US))

    override fun cancelLabAppointmentOrder(pLabAppointmentId: Int, pPatientId: Int): Completable =
            api.cancelLabAppointmentOrder(MdlLabCancelRequest(pLabAppointmentId, pPatientId))

}
