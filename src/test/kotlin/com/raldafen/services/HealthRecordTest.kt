/*
 * Tests the health-record services against a stubbed backend. Each test seeds StubbedStart with
 * canned answers keyed by method and path, calls a service from the factory, and compares the
 * unwrapped models and the exact recorded requests, including the wrapper key each body is sent
 * under and the query each parameter becomes. The last tests check rules shared across services:
 * an answer missing its list gives an empty list and one missing its record gives null, a 422
 * refusal maps to a specific exception only on its exact message, and add and delete check record
 * ids before any request is sent.
 */
package com.raldafen.services

import com.google.common.base.Optional
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest
import com.raldafen.models.enumz.MdlFamilyHealthConditionRelationship
import com.raldafen.models.enumz.MdlPatientMedicationStatus
import com.raldafen.models.model.MdlBehavioralHealthAssessmentResultRequest
import com.raldafen.models.model.MdlMedicalHistory
import com.raldafen.models.model.MdlPatientAllergy
import com.raldafen.models.model.MdlPatientBehavioralHistory
import com.raldafen.models.model.MdlPatientFamilyHealthConditionHistory
import com.raldafen.models.model.MdlPatientLifestyleCondition
import com.raldafen.models.model.MdlPatientMedicalCondition
import com.raldafen.models.model.MdlPatientMedication
import com.raldafen.models.model.MdlPatientMedicationStatusRequest
import com.raldafen.models.model.MdlPatientNewDocument
import com.raldafen.models.model.MdlPatientProcedure
import com.raldafen.models.model.MdlPatientVitalEntryContainer
import com.raldafen.models.model.MdlPediatricProfile
import com.raldafen.models.model.MdlPersonalInfo
import com.raldafen.services.exception.MdlRunTimeException
import com.raldafen.services.exception.http.MdlHttpUnprocessableEntityException
import com.raldafen.services.exception.model.MdlMedicalConditionUpdateNotAllowedException
import com.raldafen.services.exception.model.MdlTherapyNotAllowedException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.util.Locale

/** Health records, each reached through MdlServiceFactory. */
class HealthRecordTest {
    /**
     * Patient 7's v1 base path, reused in stub keys and in the expected requests.
     */
    private val patient = "/api/v1/patients/7"
    /**
     * The behavioral history lives under the v2 patient path, not under patient.
     */
    private val histories = "/api/v2/patients/7/behavioral_histories"
    /**
     * The POST target that both health-history updates share; the stub backend's document for this
     * path shows the last body written there.
     */
    private val healthHistory = "$patient/health_history"
    /**
     * Builds a stub answer that makes the backend reply 422 with a one-message errors list, the
     * form the refusal mappings read.
     */
    private fun error422(pMessage: String) = """{"status": 422, "body": {"errors": ["$pMessage"]}}"""

    @Test
    fun `allergies are searched by a query in the body`() {
        // The search is a POST with the query in the body, and the empty entry is kept as an item
        // with no name.
        StubbedStart("""{"POST /api/v1/allergies/search": {"allergies": [{"name": "Peanut"}, {}]}}""").use { start ->
            val found = start.factory.allergyService().searchAllergies("pea").blockingGet()
            assertEquals(listOf("Peanut", null), found.map { it.name.orNull() })
            assertEquals(listOf("""POST /api/v1/allergies/search {"query":"pea"}"""), start.requests)
        }
    }

    @Test
    fun `a patient's allergies are read, added and deleted`() {
        // The single path key answers the GET; add and delete are expected to give back records
        // equal to what was passed, not records read from this answer.
        StubbedStart("""{"$patient/allergies": {"allergies": [{"id": 1, "name": "Peanut"}]}}""").use { start ->
            val service = start.factory.patientAllergyService()
            val peanut = MdlPatientAllergy(name = Optional.of("Peanut"))
            // The stored entry differs from peanut only by its id, which is Optional like every
            // model field here.
            assertEquals(listOf(peanut.copy(id = Optional.of(1))), service.get(7).blockingGet())
            assertEquals(peanut, service.add(7, peanut).blockingGet())
            // delete needs only the id, and sends it in the DELETE path.
            assertEquals(1, service.delete(7, MdlPatientAllergy(Optional.of(1))).blockingGet().id.get())
            // add wraps the record under allergy, and the absent id is left out of the body.
            assertEquals(
                listOf("GET $patient/allergies", """POST $patient/allergies {"allergy":{"name":"Peanut"}}""", "DELETE $patient/allergies/1"),
                start.requests
            )
        }
    }

    @Test
    fun `the behavioral history questions are read`() {
        // The questions come wrapped one level deeper, inside behavioral_history_questions.
        StubbedStart("""{"/api/v1/behavioral_history_questions": {"behavioral_history_questions": {"questions": ["Q1"]}}}""").use { start ->
            assertEquals(listOf("Q1"), start.factory.behavioralHistoryService().getQuestions().blockingGet().questions.orNull())
        }
    }

    @Test
    fun `a patient's behavioral history is read and saved`() {
        StubbedStart("""{"$histories": {"behavioral_history": {"reasons": ["stress"]}}}""").use { start ->
            val service = start.factory.patientBehavioralHistoryService()
            assertEquals(listOf("stress"), service.get(7).blockingGet().reasons.orNull())
            assertNotNull(service.add(7, MdlPatientBehavioralHistory(reasons = Optional.of(listOf("grief")))).blockingGet())
            // The saved history is posted under the behavioral_history key.
            assertEquals("""POST $histories {"behavioral_history":{"reasons":["grief"]}}""", start.requests.last())
        }
    }

    @Test
    fun `behavioral health assessments are read in both forms, assigned screenings listed and a result posted`() {
        // Four answers cover the two forms of assessment read, the assigned screenings and the
        // posted result.
        StubbedStart(
            """{"/api/v1/assessments": {"assessments": [{"id": "a1"}]}, "/api/v1/assessments/a1": {"name": "PHQ-9"},
            "$patient/assessment_assignments": {"assessment_assignments": [{"id": "a1"}]}, "POST $patient/assessment_responses": {"score": 4}}"""
        ).use { start ->
            val service = start.factory.behavioralHealthAssessmentService()
            assertEquals("a1", service.getBehavioralHealthAssessment().blockingGet().assessments.get()[0].id.orNull())
            // The overload that takes an id reads one assessment directly instead of the list.
            assertEquals("PHQ-9", service.getBehavioralHealthAssessment("a1").blockingGet().name.orNull())
            assertEquals("a1", service.getAssignedAssessmentScreeningList(7).blockingGet().assessmentAssignments.get()[0].id.orNull())
            val result = MdlBehavioralHealthAssessmentResultRequest("a1", listOf("2"))
            // The result goes out as assessment_response with assessment_id and answers, and the
            // score in the answer is returned.
            assertEquals(4, service.postBehavioralHealthAssessmentResult(7, result).blockingGet().score.orNull())
            assertEquals(
                listOf(
                    "GET /api/v1/assessments", "GET /api/v1/assessments/a1", "GET $patient/assessment_assignments",
                    """POST $patient/assessment_responses {"assessment_response":{"assessment_id":"a1","answers":["2"]}}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `chief complaints are searched with the language code in capitals`() {
        StubbedStart("""{"/api/v1/patients/chief_complaints": {"patient_chief_complaints": [{"name": "Tos"}]}}""").use { start ->
            val found = start.factory.patientChiefComplaintService().search("cough", Locale("es"), 5).blockingGet()
            assertEquals(listOf("Tos"), found.map { it.name.orNull() })
            // The bracketed search keys are URL-encoded, as %5B and %5D.
            assertEquals(
                listOf("GET /api/v1/patients/chief_complaints?search%5Bterm%5D=cough&search%5Blanguage%5D=ES&search%5Blimit%5D=5"),
                start.requests
            )
        }
    }

    @Test
    fun `clinical concepts are searched`() {
        StubbedStart("""{"/api/v1/clinical_concepts": {"clinical_concept_list": [{"name": "Influenza"}, {}]}}""").use { start ->
            val found = start.factory.clinicalConceptService().searchClinicalConceptList("flu", 3).blockingGet()
            assertEquals(listOf("Influenza", null), found.map { it.name.orNull() })
            assertEquals(listOf("GET /api/v1/clinical_concepts?search%5Bterm%5D=flu&search%5Blimit%5D=3"), start.requests)
        }
    }

    @Test
    fun `the lifestyle questions are read`() {
        StubbedStart("""{"/api/v1/lifestyle": {"lifestyle_questions": [{"id": 1, "question": "Do you smoke?"}, {}]}}""").use { start ->
            val questions = start.factory.lifestyleService().getLifestyleQuestions().blockingGet()
            // The empty entry is kept, and its question reads as null.
            assertEquals(listOf("Do you smoke?", null), questions.map { it.question.orNull() })
        }
    }

    @Test
    fun `a patient's lifestyle is read and updated in its payload`() {
        StubbedStart("""{"$patient/lifestyle": {"patient_lifestyle_condition": {"answers": {"1": "yes"}}}}""").use { start ->
            val service = start.factory.patientLifestyleService()
            // Answers map question ids to answer strings.
            assertEquals(mapOf("1" to "yes"), service.get(7).blockingGet().answers.orNull())
            val answers = MdlPatientLifestyleCondition(Optional.of(mapOf("1" to "no")))
            // update sends a PUT with the patient_lifestyle_condition wrapper and returns a value
            // equal to what was sent.
            assertEquals(answers, service.update(7, answers).blockingGet())
            assertEquals("""PUT $patient/lifestyle {"patient_lifestyle_condition":{"answers":{"1":"no"}}}""", start.requests.last())
        }
    }

    @Test
    fun `medications are searched by a query in the body`() {
        StubbedStart("""{"POST /api/v1/medications/search": {"medications": [{"name": "Aspirin"}]}}""").use { start ->
            assertEquals(listOf("Aspirin"), start.factory.medicationService().search("asp").blockingGet().map { it.name.orNull() })
            assertEquals(listOf("""POST /api/v1/medications/search {"query":"asp"}"""), start.requests)
        }
    }

    @Test
    fun `a patient's medications are read, added, deleted and their status updated`() {
        StubbedStart("""{"$patient/medications": {"medications": [{"id": 3, "name": "Aspirin"}]}}""").use { start ->
            val service = start.factory.patientMedicationService()
            val stored = MdlPatientMedication(Optional.of(3), Optional.of("Aspirin"))
            // get returns a container, and its medications list is unwrapped here.
            assertEquals(listOf(stored), service.get(7).blockingGet().medications.orNull())
            val aspirin = MdlPatientMedication(name = Optional.of("Aspirin"))
            assertEquals(aspirin, service.add(7, aspirin).blockingGet())
            assertEquals(stored, service.delete(7, stored).blockingGet())
            // updateStatus is a Completable, and its request goes to evr_medications under the
            // stored id, with the status in lower case.
            service.updateStatus(7, stored, MdlPatientMedicationStatusRequest(MdlPatientMedicationStatus.INACTIVE)).blockingAwait()
            assertEquals(
                listOf(
                    "GET $patient/medications", """POST $patient/medications {"patient_medication":{"name":"Aspirin"}}""",
                    "DELETE $patient/medications/3", """POST $patient/evr_medications/3/update_status {"status":"inactive"}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `the procedure catalog is read`() {
        // The procedure catalog answer is a bare array with no wrapper key.
        StubbedStart("""{"/api/v1/evr_surgeries": [{"name": "Appendectomy"}, {}, {}]}""").use { start ->
            val procedures = start.factory.procedureService().get().blockingGet()
            assertEquals(listOf("Appendectomy", null, null), procedures.map { it.name.orNull() })
        }
    }

    @Test
    fun `a patient's procedures are read, added with the patient id and deleted`() {
        StubbedStart("""{"$patient/surgeries": [{"id": 4, "procedure_year": 2001, "name": "Appendectomy"}]}""").use { start ->
            val service = start.factory.patientProcedureService()
            // The fields are read in order as id, procedure year and name.
            val stored = MdlPatientProcedure(Optional.of(4), Optional.of(2001), Optional.of("Appendectomy"))
            assertEquals(listOf(stored), service.get(7).blockingGet())
            // The add body carries patient_id next to the patient_procedure wrapper.
            service.add(7, MdlPatientProcedure(procedureYear = Optional.of(2020), name = Optional.of("Tonsillectomy"))).blockingGet()
            assertEquals(stored, service.delete(7, stored).blockingGet())
            assertEquals(
                listOf(
                    "GET $patient/surgeries", """POST $patient/surgeries {"patient_id":7,"patient_procedure":{"procedure_year":2020,"name":"Tonsillectomy"}}""",
                    "DELETE $patient/surgeries/4"
                ), start.requests
            )
        }
    }

    @Test
    fun `a patient's medical conditions are read without empty entries, added as stored and deleted`() {
        // Each listed condition is nested inside its own medical_condition object; the empty entry
        // is dropped, so get yields one condition.
        StubbedStart(
            """{"$patient/medical_conditions": {"medical_condition": [{"medical_condition": {"id": 1, "name": "Asthma"}}, {}]},
            "POST $patient/medical_conditions": {"patient_medical_condition": {"id": 9}}}"""
        ).use { start ->
            val service = start.factory.patientMedicalConditionService()
            // Condition ids are Long, so the expected id is 1L.
            assertEquals(listOf(MdlPatientMedicalCondition(Optional.of(1L), Optional.of("Asthma"))), service.get(7).blockingGet())
            // Unlike allergy add, this add returns the record from the answer, so the new id 9
            // comes from the backend.
            val added = service.add(7, MdlPatientMedicalCondition(name = Optional.of("Gout"))).blockingGet()
            assertEquals(9L, added.id.get())
            // delete is a Completable and uses the id just returned.
            service.delete(7, added).blockingAwait()
            assertEquals(
                listOf(
                    "GET $patient/medical_conditions", """POST $patient/medical_conditions {"patient_medical_condition":{"name":"Gout"}}""",
                    "DELETE $patient/medical_conditions/9"
                ), start.requests
            )
        }
    }

    @Test
    fun `health conditions, personal info and medical history are read from one answer and updated`() {
        // One GET answer feeds three getters, each reading its own part.
        StubbedStart(
            """{"$patient/health_conditions": {"health_conditions": [{"name": "Asthma"}, {}], "personal_info": {"height_in_inches": 70}, "has_medical_conditions": true}}"""
        ).use { start ->
            val service = start.factory.patientHealthConditionService()
            assertEquals(listOf("Asthma", null), service.getHealthConditions(7).blockingGet().map { it.name.orNull() })
            // The height is read as a Double, so 70 comes back as 70.0.
            assertEquals(70.0, service.getPersonalInfo(7).blockingGet().heightInInches.orNull())
            assertEquals(true, service.getMedicalHistory(7).blockingGet().hasMedicalConditions.orNull())
            assertNotNull(service.updatePersonalInfo(7, MdlPersonalInfo(weightInPounds = Optional.of(150.5))).blockingGet())
            // Personal info is written wrapped in personal_info.
            assertEquals("""{"personal_info":{"weight_in_pounds":150.5}}""", start.backend.document(healthHistory))
            val updated = service.updateMedicalHistory(7, MdlMedicalHistory(Optional.of(false))).blockingGet()
            assertEquals(false, updated.hasMedicalConditions.orNull())
            // The medical history flag is written at top level with no wrapper, replacing the
            // previous document at the same path.
            assertEquals("""{"has_medical_conditions":false}""", start.backend.document(healthHistory))
        }
    }

    @Test
    fun `family health condition history is read, and updated as given or with a default relationship where one lacks it`() {
        StubbedStart(
            """{"$patient/family_health_conditions_history":
            {"family_health_condition_histories": [{"relationship": "mother", "condition": "diabetes"}]}}"""
        ).use { start ->
            val service = start.factory.patientFamilyHealthConditionHistoryService()
            val mother = MdlPatientFamilyHealthConditionHistory(Optional.of(MdlFamilyHealthConditionRelationship.MOTHER), Optional.of("diabetes"))
            val child = MdlPatientFamilyHealthConditionHistory(Optional.of(MdlFamilyHealthConditionRelationship.CHILD))
            assertEquals(listOf(mother), service.get(7).blockingGet())
            // An entry without a relationship gets CHILD, and entries that already have one are
            // sent unchanged.
            assertEquals(listOf(mother, child), service.update(7, listOf(mother, MdlPatientFamilyHealthConditionHistory())).blockingGet())
            assertEquals(
                """PUT $patient/family_health_conditions_history {"family_health_condition_histories":""" +
                    """[{"relationship":"mother","condition":"diabetes"},{"relationship":"child"}]}""",
                start.requests.last()
            )
        }
    }

    @Test
    fun `the vitals catalog is read with or without its flag, and a patient's vitals read and recorded`() {
        StubbedStart(
            """{"/api/v2/vitals": {"vitals": [{"id": 1, "name": "Weight"}]}, "/api/v2/patients/7/patient_vitals": {"vitals": [{"id": 5}, {}]},
            "POST /api/v2/patients/7/patient_vitals": {"vitals": {"id": 6}}}"""
        ).use { start ->
            val service = start.factory.patientVitalsService()
            // true adds health_profile=true to the catalog request, and null leaves the query out
            // entirely.
            assertEquals(listOf("Weight"), service.getCatalog(true).blockingGet().map { it.name.orNull() })
            service.getCatalog(null).blockingGet()
            // The flag true goes out as journal_request=true, and the empty entry gives a null id.
            assertEquals(listOf(5, null), service.get(7, true).blockingGet().map { it.id.orNull() })
            // The entry is posted as flat vital_id and value fields, and the answer's vitals
            // object is returned.
            assertEquals(6, service.update(7, MdlPatientVitalEntryContainer(1, "150")).blockingGet().id.orNull())
            assertEquals(
                listOf(
                    "GET /api/v2/vitals?health_profile=true", "GET /api/v2/vitals",
                    "GET /api/v2/patients/7/patient_vitals?journal_request=true", """POST /api/v2/patients/7/patient_vitals {"vital_id":1,"value":"150"}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `the pediatric profile is read and updated in its wrapper`() {
        StubbedStart("""{"$patient/pediatric_profile": {"pediatric_profile": {"born_premature": true}}}""").use { start ->
            val service = start.factory.patientPediatricProfileService()
            assertEquals(true, service.get(7).blockingGet().bornPremature.orNull())
            assertNotNull(service.update(7, MdlPediatricProfile(immunizationsUpToDate = Optional.of(true))).blockingGet())
            // The update is a PUT wrapped in pediatric_profile, and only the fields that are set
            // are sent.
            assertEquals("""PUT $patient/pediatric_profile {"pediatric_profile":{"immunizations_up_to_date":true}}""", start.requests.last())
        }
    }

    @Test
    fun `documents are listed by page, read one by one and added`() {
        StubbedStart(
            """{"/api/v2/patients/7/documents": {"documents": [{"id": 3}]}, "$patient/documents/3": {"name": "lab.pdf"},
            "POST /api/v2/patients/7/documents": {"id": 4}}"""
        ).use { start ->
            val service = start.factory.patientDocumentService()
            // Listing uses the v2 path with page and per; here page 2 with 10 per page.
            assertEquals(3, service.get(7, 2, 10).blockingGet().documents.get()[0].id.orNull())
            // A single document is read from the v1 patient path.
            assertEquals("lab.pdf", service.get(7, 3).blockingGet().name.orNull())
            // The new document is posted under patient_document to the v2 path.
            assertEquals(4, service.add(7, MdlPatientNewDocument("note.txt", "aGVsbG8")).blockingGet().id.orNull())
            assertEquals(
                listOf(
                    "GET /api/v2/patients/7/documents?page=2&per=10", "GET $patient/documents/3",
                    """POST /api/v2/patients/7/documents {"patient_document":{"name":"note.txt","content":"aGVsbG8"}}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `the health risk assessment is read and answered`() {
        StubbedStart("""{"/api/v2/patients/7/hra": {"questions": ["Do you smoke?"]}}""").use { start ->
            val service = start.factory.healthRiskAssessmentService()
            assertEquals(listOf("Do you smoke?"), service.get(7).blockingGet().questions.orNull())
            val answers = listOf("no")
            // The canned answer holds only questions, yet put is expected to give back the answers
            // that were sent.
            assertEquals(answers, service.put(7, MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest(answers)).blockingGet().answers.orNull())
            assertEquals(listOf("GET /api/v2/patients/7/hra", """PUT /api/v2/patients/7/hra {"answers":["no"]}"""), start.requests)
        }
    }

    @Test
    fun `an answer without its list gives an empty list, and one without its record gives nothing`() {
        // Each path is answered with {}; keys without a method serve GETs, while the two searches
        // need their POST keys.
        val paths = listOf(
            "POST /api/v1/allergies/search", "$patient/allergies", "/api/v1/patients/chief_complaints", "/api/v1/clinical_concepts",
            "/api/v1/lifestyle", "POST /api/v1/medications/search", "$patient/medical_conditions", "$patient/health_conditions",
            "$patient/family_health_conditions_history", "/api/v1/behavioral_history_questions", histories,
            "$patient/lifestyle", "$patient/pediatric_profile"
        )
        StubbedStart(paths.joinToString(", ", "{", "}") { "\"$it\": {}" }).use { start ->
            val f = start.factory
            // Every call here returns a list, and each is expected to be empty rather than null or
            // an error.
            listOf(
                f.allergyService().searchAllergies("x"), f.patientAllergyService().get(7),
                f.patientChiefComplaintService().search("x", Locale.US, 1), f.clinicalConceptService().searchClinicalConceptList("x", 1),
                f.lifestyleService().getLifestyleQuestions(), f.medicationService().search("x"),
                f.patientMedicalConditionService().get(7), f.patientHealthConditionService().getHealthConditions(7),
                f.patientFamilyHealthConditionHistoryService().get(7)
            ).forEach { assertEquals(emptyList<Any>(), it.blockingGet()) }
            // Every call here returns one record, and each completes empty, which blockingGet
            // shows as null.
            listOf(
                f.behavioralHistoryService().getQuestions(), f.patientBehavioralHistoryService().get(7),
                f.patientHealthConditionService().getPersonalInfo(7), f.patientLifestyleService().get(7),
                f.patientPediatricProfileService().get(7)
            ).forEach { assertNull(it.blockingGet()) }
        }
    }

    @Test
    fun `a refused behavioral history is mapped only by its exact message`() {
        // The GET is refused with the exact message, and the POST with the same message plus a
        // period.
        val therapy = "Not authorized or allowed for therapy"
        StubbedStart("""{"GET $histories": ${error422(therapy)}, "POST $histories": ${error422("$therapy.")}}""").use { start ->
            val service = start.factory.patientBehavioralHistoryService()
            // The exact message maps to the therapy exception, which keeps the message.
            assertEquals(therapy, assertThrows<MdlTherapyNotAllowedException> { service.get(7).blockingGet() }.message)
            val other = assertThrows<MdlRunTimeException> { service.add(7, MdlPatientBehavioralHistory()).blockingGet() }
            // The added period is enough to defeat the match, so the POST gives the plain runtime
            // exception with its message intact.
            assertEquals(MdlRunTimeException::class.java, other.javaClass)
            assertEquals("$therapy.", other.message)
        }
    }

    @Test
    fun `a refused medical history update is mapped, a refused personal info update is not`() {
        // This exact refusal text is what the medical-history mapping recognizes.
        val refusal = "You cannot update has_medical_conditions to false. Please delete the condition instead"
        StubbedStart("""{"POST $healthHistory": ${error422(refusal)}}""").use { start ->
            val service = start.factory.patientHealthConditionService()
            // updateMedicalHistory maps the refusal to its own exception.
            assertThrows<MdlMedicalConditionUpdateNotAllowedException> {
                service.updateMedicalHistory(7, MdlMedicalHistory(Optional.of(false))).blockingGet()
            }
            // updatePersonalInfo posts to the same path but leaves the 422 unmapped, so the raw
            // HTTP exception comes through.
            assertThrows<MdlHttpUnprocessableEntityException> { service.updatePersonalInfo(7, MdlPersonalInfo()).blockingGet() }
        }
    }

    @Test
    fun `records are added only without an id and deleted only with one, before any request`() {
        // No answers are seeded, so any request that reached the backend would show up in
        // requests.
        StubbedStart().use { start ->
            val f = start.factory
            // No blockingGet is used, so the checks fail when the call is made, before any Single
            // exists.
            assertThrows<IllegalArgumentException> { f.patientAllergyService().add(7, MdlPatientAllergy(Optional.of(1))) }
            assertThrows<IllegalArgumentException> { f.patientAllergyService().delete(7, MdlPatientAllergy()) }
            assertThrows<IllegalArgumentException> { f.patientMedicationService().add(7, MdlPatientMedication(Optional.of(3))) }
            assertThrows<IllegalArgumentException> { f.patientMedicationService().delete(7, MdlPatientMedication()) }
            assertThrows<IllegalArgumentException> {
                f.patientMedicationService().updateStatus(7, MdlPatientMedication(), MdlPatientMedicationStatusRequest())
            }
            // A procedure with an id is refused, and so is one with no fields at all.
            assertThrows<IllegalArgumentException> { f.patientProcedureService().add(7, MdlPatientProcedure(Optional.of(4), Optional.of(2001))) }
            assertThrows<IllegalArgumentException> { f.patientProcedureService().add(7, MdlPatientProcedure()) }
            assertThrows<IllegalArgumentException> { f.patientProcedureService().delete(7, MdlPatientProcedure()) }
            // Deleting a medical condition without an id fails with IllegalStateException instead
            // of IllegalArgumentException.
            assertThrows<IllegalStateException> { f.patientMedicalConditionService().delete(7, MdlPatientMedicalCondition()) }
            // None of the refused calls reached the backend.
            assertTrue(start.requests.isEmpty())
        }
    }
}
