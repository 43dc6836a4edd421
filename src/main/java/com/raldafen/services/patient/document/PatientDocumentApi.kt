/*
 * Declares Retrofit calls for a patient's documents: fetching one page of the list, fetching one
 * document, and posting a new one.
 */
package com.raldafen.services.patient.document

import com.raldafen.models.api.MdlAddPatientDocumentRequest
import com.raldafen.models.api.MdlPatientGetDocumentsResponse
import com.raldafen.models.model.MdlPatientDocument

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientDocumentApi {

    companion object {
        /**
         * Only the single-document lookup uses this v1 path, with document_id appended; for
         * example, patient 7 and document 3 give api/v1/patients/7/documents/3.
         */
        const val ENDPOINT = "api/v1/patients/{patient_id}/documents"
        /**
         * Listing and adding use this v2 path; for example, page 2 with 20 items per page gives
         * api/v2/patients/7/documents?page=2&per=20.
         */
        const val ENDPOINT_V2 = "api/v2/patients/{patient_id}/documents"
    }

    /**
     * Get a page of patient documents.
     */
    @GET(ENDPOINT_V2)
    fun get(
        @Path("patient_id") pPatientId: Int,
        @Query("page") pPage: Int,
        @Query("per") pItemsPerPage: Int
    ): Single<MdlPatientGetDocumentsResponse>

    /**
     * Get details of a document.
     */
    @GET("$ENDPOINT/{document_id}")
    fun get(
        @Path("patient_id") pPatientId: Int,
        @Path("document_id") pDocumentId: Int
    ): Single<MdlPatientDocument>

    /**
     * Add a document.
     */
    @POST(ENDPOINT_V2)
    fun add(
        @Path("patient_id") pPatientId: Int,
        @Body pAddPatientDocumentRequest: MdlAddPatientDocumentRequest
    ): Single<MdlPatientDocument>
}
