/*
 * Declares the Retrofit HTTP calls for a patient's labs: GETs for lab history and orders, PUTs
 * that pick a lab for one order or as preferred lab, and a POST that cancels a lab appointment.
 * Reads return Single containers, while writes return Completable, so their response bodies are
 * ignored.
 */
package com.raldafen.services.patient.labs

import com.raldafen.models.model.MdlLabCancelRequest
import com.raldafen.models.model.MdlLabHistoryResponseContainer
import com.raldafen.models.model.MdlLabOrdersResponseContainer
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientLabsApi
{
    companion object
    {
        const val LAB_HISTORY_ENDPOINT = "api/v2/patients/{patient_id}/lab_history"
        const val LAB_ORDERS_ENDPOINT = "api/v2/patients/{patient_id}/lab_orders"
        const val LAB_CHANGE_FOR_ORDER_ENDPOINT = "api/v2/patients/{patient_id}/resend_lab_request"
        const val PREFERRED_LAB_CHANGE_ENDPOINT = "api/v2/patients/{patient_id}/set_preferred_lab"
        // This path has no patient_id placeholder; the patient id travels in the request body
        // instead.
        const val LAB_CANCEL_LAB_APPOINTMENT_ORDER = "api/v2/lab_schedules/cancel"
    }

    @GET(LAB_HISTORY_ENDPOINT)
    fun getLabHistory(@Path("patient_id") pPatientId: Int): Single<MdlLabHistoryResponseContainer>

    @GET(LAB_ORDERS_ENDPOINT)
    fun getLabOrders(@Path("patient_id") pPatientId: Int): Single<MdlLabOrdersResponseContainer>

    @PUT(LAB_CHANGE_FOR_ORDER_ENDPOINT)
    fun changeLab(@Path("patient_id") pPatientId: Int, @Query("lab_name") pLabCompanyName: String, @Query("order_id") pOrderId: Int): Completable

    @PUT(PREFERRED_LAB_CHANGE_ENDPOINT)
    fun changePreferredLab(@Path("patient_id") pPatientId: Int, @Query("lab_name") pLabCompanyName: String): Completable

    @POST(LAB_CANCEL_LAB_APPOINTMENT_ORDER)
    fun cancelLabAppointmentOrder(@Body request: MdlLabCancelRequest): Completable
}
