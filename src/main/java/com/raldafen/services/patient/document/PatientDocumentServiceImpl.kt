/*
 * Adapts PatientDocumentService to PatientDocumentApi: both get overloads forward directly, while
 * add wraps the caller's document in a request object before posting it.
 */
package com.raldafen.services.patient.document

import com.raldafen.models.api.MdlAddPatientDocumentRequest
import com.raldafen.models.model.MdlPatientDocument
import com.raldafen.models.model.MdlPatientNewDocument

import io.reactivex.Single

class PatientDocumentServiceImpl(private val api: PatientDocumentApi) : PatientDocumentService {

    override fun get(pPatientId: Int, pPage: Int, pItemsPerPage: Int) =
            api.get(pPatientId, pPage, pItemsPerPage)

    /**
     * The overloads are told apart by argument count: two Ints mean patient and document id, and
     * three mean patient, page and page size.
     */
    override fun get(pPatientId: Int, pDocumentId: Int) = api.get(pPatientId, pDocumentId)

    override fun add(pPatientId: Int, pPatientDocument: MdlPatientNewDocument): Single<MdlPatientDocument> {
        // The API expects MdlAddPatientDocumentRequest, so a new request is built on each call
        // with the document set as its patientDocument.
        val addPatientDocumentRequest = MdlAddPatientDocumentRequest.builder().patientDocument(
                pPatientDocument).build()
        return api.add(pPatientId, addPatientDocumentRequest)
    }
}
