/*
 * Describes the lab scheduling HTTP endpoints for Retrofit: finding lab locations, listing
 * availabilities, and creating, fetching and rescheduling appointments. Each call returns an
 * RxJava type, so no request is sent until something subscribes. MdlLabImpl wraps these calls to
 * implement MdlLabsService.
 */
package com.raldafen.services.labs

import com.raldafen.models.api.MdlAppointmentResponse
import com.raldafen.models.api.MdlPatientLabAppointmentResponse
import com.raldafen.models.api.MdlPatientRescheduleLabAppointmentResponse
import com.raldafen.models.api.labs.availabilities.MdlLabsAvailabilityResponse
import com.raldafen.models.api.labs.location.MdlLabApiResponse
import com.raldafen.models.model.MdlLabAppointmentRequest
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LabsApi {
    /**
     * Paths are relative to the Retrofit base URL and share the lab_schedules prefix, so
     * LAB_LOCATIONS becomes api/v2/lab_schedules/locations.
     */
    companion object {
        const val LAB_ENDPOINT = "api/v2/lab_schedules"
        const val LAB_LOCATIONS = "${LAB_ENDPOINT}/locations"
        const val LAB_AVAILABILITY = "${LAB_ENDPOINT}/availabilities"
        const val LAB_RESCHEDULE = "${LAB_ENDPOINT}/reschedule"
    }

    /**
     * Retrofit drops a null query value, so radius is left out by default, while empty city and
     * state are still sent as empty parameters.
     */
    @GET(LAB_LOCATIONS)
    fun getLabLocations(
        @Query("zipcode") zipCode: String,
        @Query("lab") lab: String,
        @Query("city") city: String = "",
        @Query("state_abbrev") state: String = "",
        @Query("radius") radius: Int? = null
    ): Single<MdlLabApiResponse>

    /**
     * Availability comes back as an Observable, unlike the other calls; a null endDate leaves
     * end_date out of the query.
     */
    @GET(LAB_AVAILABILITY)
    fun getLabAvailability(
        @Query("location_id") locationId: Int,
        @Query("lab") lab: String,
        @Query("start_date") startDate: String,
        @Query("state_abbrev") state: String,
        @Query("location_code") locationCode: String,
        @Query("end_date") endDate: String? = null
    ): Observable<MdlLabsAvailabilityResponse>

    @POST(LAB_ENDPOINT)
    fun createLabAppointment(@Body bodyRequestMdlLab: MdlLabAppointmentRequest): Single<MdlAppointmentResponse>

    @GET(LAB_ENDPOINT)
    fun getStrandedLabAppointmentForUser (@Query("patient_id") patientId: Int): Single<MdlPatientLabAppointmentResponse>

    /**
     * Rescheduling sends every value as a query parameter rather than a body; a null patientId or
     * locationCode is omitted.
     */
    @POST(LAB_RESCHEDULE)
    fun rescheduleLabAppointment (
        @Query("location_id") locationId: Int,
        @Query("lab") lab: String,
        @Query("appointment_time") appointmentTime: String,
        @Query("patient_id") patientId: Int?,
        @Query("cust_appointment_id") appointmentId: Int,
        @Query("location_code") locationCode: String? = null
    ): Single<MdlPatientRescheduleLabAppointmentResponse>
}
