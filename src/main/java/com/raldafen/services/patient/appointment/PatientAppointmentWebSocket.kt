/*
 * Contract for a live stream of status updates for one appointment, emitted through an Observable.
 */
package com.raldafen.services.patient.appointment

import com.raldafen.models.api.MdlPatientAppointmentStatus
import io.reactivex.Observable

interface PatientAppointmentWebSocket {
  fun getAppointmentStatus(pAppointmentId: Int): Observable<MdlPatientAppointmentStatus>
}
