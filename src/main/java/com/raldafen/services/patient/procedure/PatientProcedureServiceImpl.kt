/*
 * Implements the procedure service by delegating to PatientProcedureApi. Before calling, it checks
 * whether the procedure has an id: a new procedure must not have one, and a deleted procedure
 * must. Each completed call is turned into a Single holding the caller's own object.
 */
package com.raldafen.services.patient.procedure

import com.raldafen.models.api.MdlAddPatientProcedureRequest
import com.raldafen.models.model.MdlPatientProcedure
import io.reactivex.Single

class PatientProcedureServiceImpl(private val api: PatientProcedureApi) : PatientProcedureService {

    override fun get(pPatientId: Int) = api.get(pPatientId)

    override fun add(pPatientId: Int, pPatientProcedure: MdlPatientProcedure): Single<MdlPatientProcedure> {
        // A failed check throws IllegalArgumentException at call time, not through the returned
        // Single.
        require(!pPatientProcedure.id.isPresent) { "id() must be null" }
        require(pPatientProcedure.procedureYear.isPresent) { "procedureYear() cannot be null" }

        val addProcedureRequest = MdlAddPatientProcedureRequest.builder()
            .patientId(pPatientId)
            .patientProcedure(pPatientProcedure)
            .build()

        // toSingleDefault emits the passed-in procedure on completion, so it still has no
        // server-assigned id.
        return api.add(pPatientId, addProcedureRequest).toSingleDefault(pPatientProcedure)
    }

    override fun delete(pPatientId: Int, pPatientProcedure: MdlPatientProcedure): Single<MdlPatientProcedure> {
        require(pPatientProcedure.id.isPresent) { "id() cannot be null" }

        // The id check above keeps get() from throwing here.
        return api.delete(pPatientId, pPatientProcedure.id.get()).toSingleDefault(pPatientProcedure)
    }
}
