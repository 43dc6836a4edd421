/*
 * Declares the procedure contract callers use; add and delete emit a procedure model instead of a
 * bare completion signal.
 */
package com.raldafen.services.patient.procedure

import com.raldafen.models.model.MdlPatientProcedure
import io.reactivex.Single

interface PatientProcedureService {

    fun get(pPatientId: Int): Single<List<MdlPatientProcedure>>
    fun add(pPatientId: Int, pPatientProcedure: MdlPatientProcedure): Single<MdlPatientProcedure>
    fun delete(pPatientId: Int, pPatientProcedure: MdlPatientProcedure): Single<MdlPatientProcedure>
}
