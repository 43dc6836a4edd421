/*
 * Turns a websocket channel subscription into a stream of status objects for one appointment. The
 * channel name joins a fixed prefix, the environment prefix and the appointment id. Only message
 * events are kept, and each payload is parsed with Gson.
 */
package com.raldafen.services.patient.appointment

import com.google.gson.Gson
import com.raldafen.models.api.MdlPatientAppointmentStatus
import com.raldafen.models.api.MdlWebSocketMessage
import com.raldafen.services.websocket.MdlWebSocket
import io.reactivex.Observable

internal class PatientAppointmentWebSocketImpl(private val webSocket: MdlWebSocket,
                                      private val ENVIRONMENT_PREFIX: String) : PatientAppointmentWebSocket {

  override fun getAppointmentStatus(pAppointmentId: Int): Observable<MdlPatientAppointmentStatus> {
    // For example, environment prefix "prod" and id 42 give the channel "patients/prod_42".
    val appointmentStatusChannel = BASE_APPOINTMENT_CHANNEL + ENVIRONMENT_PREFIX + "_" + pAppointmentId
    val subscriptionFromChannel = webSocket.getSubscriptionFromChannel(appointmentStatusChannel)

    return subscriptionFromChannel
        .filter { it is MdlWebSocketMessage.Message }
        .map { it as MdlWebSocketMessage.Message }
        .map {
          Gson().fromJson(it.payload, MdlPatientAppointmentStatus::class.java)
        }
  }

  companion object {
    const val BASE_APPOINTMENT_CHANNEL = "patients/"
  }
}
