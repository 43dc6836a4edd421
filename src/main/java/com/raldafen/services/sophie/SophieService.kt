/*
 * Defines Sophie workflow operations: listing workflows, creating a session for a workflow and
 * patient, and updating a session by sending a patient's answers to one prompt.
 */
package com.raldafen.services.sophie

import com.raldafen.models.model.MdlSophieSession
import com.raldafen.models.model.MdlSophieWorkflow
import io.reactivex.Single

interface SophieService {

    fun getWorkflows(): Single<List<MdlSophieWorkflow>>

    fun createSophieSession(
        workflowId: Int,
        patientId: Int,
        patientPhone: String?,
        medmoPhone: String?,
        custAppointmentId: Int,
        nonVisitEncounterPatientId: Int
    ): Single<MdlSophieSession>

    fun updateSophieSession(
        promptId: Int,
        token: String,
        patientId: Int,
        patientAnswer: Map<String, String>
    ): Single<MdlSophieSession>
}
