package com.raldafen.services.patient.document

import com.raldafen.models.api.MdlPatientGetDocumentsResponse
import com.raldafen.models.model.MdlPatientDocument
import com.raldafen.models.model.MdlPatientNewDocument

import io.reactivex.Single

/**
 * Every get parameter is an Int, so swapped patient and document ids, or swapped page and
 * per-page, still compile. Argument order must match the declarations.
 */
interface PatientDocumentService {
    /**
     * Get a page of patient documents.
     *
     * @param[path] pPatientId user id
     * @param[query] pItemsPerPage number of items per page
     * @param[query] pPage page number
     */
    fun get(pPatientId: Int, pPage: Int, pItemsPerPage: Int): Single<MdlPatientGetDocumentsResponse>

    /**
     * Get details of a document.
     *
     * @param[path] pPatientId user id
     * @param[path] pDocumentId id of document
     */
    fun get(pPatientId: Int, pDocumentId: Int): Single<MdlPatientDocument>

    /**
     * Add a document.
     *
     * @param[path] pPatientId user id
     * @param[body] pPatientDocument object to be passed as body
     */
    fun add(pPatientId: Int, pPatientDocument: MdlPatientNewDocument):
            Single<MdlPatientDocument>
}
