package com.raldafen.services

import com.google.common.base.Optional
import com.raldafen.models.api.MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest
import com.raldafen.models.enumz.MdlFamilyHealthConditionRelationship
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

/** Area H: health records, each reached through the start. */
class HealthRecordJobsTest {
    private val patient = "/api/v1/patients/7"
    private val histories = "/api/v2/patients/7/behavioral_histories"
    private val healthHistory = "$patient/health_history"
    private fun error422(pMessage: String) = """{"status": 422, "body": {"errors": ["$pMessage"]}}"""

    @Test
    fun `allergies are searched by a query in the body`() {
        StubbedStart("""{"POST /api/v1/allergies/search": {"allergies": [{}, {}]}}""").use { start ->
            assertEquals(2, start.factory.allergyService().searchAllergies("pea").blockingGet().size)
            assertEquals(listOf("""POST /api/v1/allergies/search {"query":"pea"}"""), start.requests)
        }
    }

    @Test
    fun `a patient's allergies are read, added and deleted`() {
        StubbedStart("""{"$patient/allergies": {"allergies": [{"id": 1}]}}""").use { start ->
            val service = start.factory.patientAllergyService()
            assertEquals(listOf(MdlPatientAllergy(Optional.of(1))), service.get(7).blockingGet())
            assertEquals(MdlPatientAllergy(), service.add(7, MdlPatientAllergy()).blockingGet())
            assertEquals(1, service.delete(7, MdlPatientAllergy(Optional.of(1))).blockingGet().id.get())
            assertEquals(
                listOf("GET $patient/allergies", """POST $patient/allergies {"allergy":{}}""", "DELETE $patient/allergies/1"),
                start.requests
            )
        }
    }

    @Test
    fun `the behavioral history questions are read`() {
        StubbedStart("""{"/api/v1/behavioral_history_questions": {"behavioral_history_questions": {}}}""").use { start ->
            assertNotNull(start.factory.behavioralHistoryService().getQuestions().blockingGet())
        }
    }

    @Test
    fun `a patient's behavioral history is read and saved`() {
        StubbedStart("""{"$histories": {"behavioral_history": {}}}""").use { start ->
            val service = start.factory.patientBehavioralHistoryService()
            assertNotNull(service.get(7).blockingGet())
            assertNotNull(service.add(7, MdlPatientBehavioralHistory()).blockingGet())
            assertEquals("""POST $histories {"behavioral_history":{}}""", start.requests.last())
        }
    }

    @Test
    fun `behavioral health assessments are read in both forms, assigned screenings listed and a result posted`() {
        StubbedStart(
            """{"/api/v1/assessments": {}, "/api/v1/assessments/a1": {}, "$patient/assessment_assignments": {}}"""
        ).use { start ->
            val service = start.factory.behavioralHealthAssessmentService()
            assertNotNull(service.getBehavioralHealthAssessment().blockingGet())
            assertNotNull(service.getBehavioralHealthAssessment("a1").blockingGet())
            assertNotNull(service.getAssignedAssessmentScreeningList(7).blockingGet())
            assertNotNull(service.postBehavioralHealthAssessmentResult(7, MdlBehavioralHealthAssessmentResultRequest()).blockingGet())
            assertEquals(
                listOf(
                    "GET /api/v1/assessments", "GET /api/v1/assessments/a1", "GET $patient/assessment_assignments",
                    """POST $patient/assessment_responses {"assessment_response":{}}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `chief complaints are searched with the language code in capitals`() {
        StubbedStart("""{"/api/v1/patients/chief_complaints": {"patient_chief_complaints": [{}]}}""").use { start ->
            assertEquals(1, start.factory.patientChiefComplaintService().search("cough", Locale("es"), 5).blockingGet().size)
            assertEquals(
                listOf("GET /api/v1/patients/chief_complaints?search%5Bterm%5D=cough&search%5Blanguage%5D=ES&search%5Blimit%5D=5"),
                start.requests
            )
        }
    }

    @Test
    fun `clinical concepts are searched`() {
        StubbedStart("""{"/api/v1/clinical_concepts": {"clinical_concept_list": [{}, {}]}}""").use { start ->
            assertEquals(2, start.factory.clinicalConceptService().searchClinicalConceptList("flu", 3).blockingGet().size)
            assertEquals(listOf("GET /api/v1/clinical_concepts?search%5Bterm%5D=flu&search%5Blimit%5D=3"), start.requests)
        }
    }

    @Test
    fun `the lifestyle questions are read`() {
        StubbedStart("""{"/api/v1/lifestyle": {"lifestyle_questions": [{}, {}]}}""").use { start ->
            assertEquals(2, start.factory.lifestyleService().getLifestyleQuestions().blockingGet().size)
        }
    }

    @Test
    fun `a patient's lifestyle is read and updated in its payload`() {
        StubbedStart("""{"$patient/lifestyle": {"patient_lifestyle_condition": {}}}""").use { start ->
            val service = start.factory.patientLifestyleService()
            assertNotNull(service.get(7).blockingGet())
            assertNotNull(service.update(7, MdlPatientLifestyleCondition()).blockingGet())
            assertEquals("""PUT $patient/lifestyle {"patient_lifestyle_condition":{}}""", start.requests.last())
        }
    }

    @Test
    fun `medications are searched by a query in the body`() {
        StubbedStart("""{"POST /api/v1/medications/search": {"medications": [{}]}}""").use { start ->
            assertEquals(1, start.factory.medicationService().search("asp").blockingGet().size)
            assertEquals(listOf("""POST /api/v1/medications/search {"query":"asp"}"""), start.requests)
        }
    }

    @Test
    fun `a patient's medications are read, added, deleted and their status updated`() {
        StubbedStart("""{"$patient/health_conditions": {}}""").use { start ->
            val service = start.factory.patientMedicationService()
            val stored = MdlPatientMedication(Optional.of(3))
            assertNotNull(service.get(7).blockingGet())
            assertEquals(MdlPatientMedication(), service.add(7, MdlPatientMedication()).blockingGet())
            assertEquals(stored, service.delete(7, stored).blockingGet())
            service.updateStatus(7, stored, MdlPatientMedicationStatusRequest()).blockingAwait()
            assertEquals(
                listOf(
                    "GET $patient/health_conditions", """POST $patient/medications {"patient_medication":{}}""",
                    "DELETE $patient/medications/3", "POST $patient/evr_medications/3/update_status {}"
                ), start.requests
            )
        }
    }

    @Test
    fun `the procedure catalog is read`() {
        StubbedStart("""{"/api/v1/evr_surgeries": [{}, {}, {}]}""").use { start ->
            assertEquals(3, start.factory.procedureService().get().blockingGet().size)
        }
    }

    @Test
    fun `a patient's procedures are read, added with the patient id and deleted`() {
        StubbedStart("""{"$patient/surgeries": [{"id": 4, "procedure_year": 2001}]}""").use { start ->
            val service = start.factory.patientProcedureService()
            val stored = MdlPatientProcedure(Optional.of(4), Optional.of(2001))
            assertEquals(listOf(stored), service.get(7).blockingGet())
            service.add(7, MdlPatientProcedure(procedureYear = Optional.of(2020))).blockingGet()
            assertEquals(stored, service.delete(7, stored).blockingGet())
            assertEquals(
                listOf(
                    "GET $patient/surgeries", """POST $patient/surgeries {"patient_id":7,"patient_procedure":{"procedure_year":2020}}""",
                    "DELETE $patient/surgeries/4"
                ), start.requests
            )
        }
    }

    @Test
    fun `a patient's medical conditions are read without empty entries, added as stored and deleted`() {
        StubbedStart(
            """{"$patient/medical_conditions": {"medical_condition": [{"medical_condition": {"id": 1}}, {}]},
            "POST $patient/medical_conditions": {"patient_medical_condition": {"id": 9}}}"""
        ).use { start ->
            val service = start.factory.patientMedicalConditionService()
            assertEquals(listOf(MdlPatientMedicalCondition(Optional.of(1L))), service.get(7).blockingGet())
            val added = service.add(7, MdlPatientMedicalCondition()).blockingGet()
            assertEquals(9L, added.id.get())
            service.delete(7, added).blockingAwait()
            assertEquals(
                listOf(
                    "GET $patient/medical_conditions", """POST $patient/medical_conditions {"patient_medical_condition":{}}""",
                    "DELETE $patient/medical_conditions/9"
                ), start.requests
            )
        }
    }

    @Test
    fun `health conditions, personal info and medical history are read from one answer and updated`() {
        StubbedStart(
            """{"$patient/health_conditions": {"health_conditions": [{}, {}], "personal_info": {}, "has_medical_conditions": true}}"""
        ).use { start ->
            val service = start.factory.patientHealthConditionService()
            assertEquals(2, service.getHealthConditions(7).blockingGet().size)
            assertNotNull(service.getPersonalInfo(7).blockingGet())
            assertEquals(true, service.getMedicalHistory(7).blockingGet().hasMedicalConditions.orNull())
            assertNotNull(service.updatePersonalInfo(7, MdlPersonalInfo()).blockingGet())
            assertEquals("""{"personal_info":{}}""", start.backend.document(healthHistory))
            val updated = service.updateMedicalHistory(7, MdlMedicalHistory(Optional.of(false))).blockingGet()
            assertEquals(false, updated.hasMedicalConditions.orNull())
            assertEquals("""{"has_medical_conditions":false}""", start.backend.document(healthHistory))
        }
    }

    @Test
    fun `family health condition history is read, and updated with a default relationship where one lacks it`() {
        StubbedStart(
            """{"$patient/family_health_conditions_history": {"family_health_condition_histories": [{"relationship": "child"}]}}"""
        ).use { start ->
            val service = start.factory.patientFamilyHealthConditionHistoryService()
            val child = MdlPatientFamilyHealthConditionHistory(Optional.of(MdlFamilyHealthConditionRelationship.CHILD))
            assertEquals(listOf(child), service.get(7).blockingGet())
            assertEquals(listOf(child), service.update(7, listOf(MdlPatientFamilyHealthConditionHistory())).blockingGet())
            assertEquals(
                """PUT $patient/family_health_conditions_history {"family_health_condition_histories":[{"relationship":"child"}]}""",
                start.requests.last()
            )
        }
    }

    @Test
    fun `the vitals catalog is read with or without its flag, and a patient's vitals read and recorded`() {
        StubbedStart(
            """{"/api/v2/vitals": {"vitals": [{}]}, "/api/v2/patients/7/patient_vitals": {"vitals": [{}, {}]},
            "POST /api/v2/patients/7/patient_vitals": {"vitals": {}}}"""
        ).use { start ->
            val service = start.factory.patientVitalsService()
            assertEquals(1, service.getCatalog(true).blockingGet().size)
            service.getCatalog(null).blockingGet()
            assertEquals(2, service.get(7, true).blockingGet().size)
            assertNotNull(service.update(7, MdlPatientVitalEntryContainer()).blockingGet())
            assertEquals(
                listOf(
                    "GET /api/v2/vitals?health_profile=true", "GET /api/v2/vitals",
                    "GET /api/v2/patients/7/patient_vitals?journal_request=true", "POST /api/v2/patients/7/patient_vitals {}"
                ), start.requests
            )
        }
    }

    @Test
    fun `the pediatric profile is read and updated in its wrapper`() {
        StubbedStart("""{"$patient/pediatric_profile": {"pediatric_profile": {}}}""").use { start ->
            val service = start.factory.patientPediatricProfileService()
            assertNotNull(service.get(7).blockingGet())
            assertNotNull(service.update(7, MdlPediatricProfile()).blockingGet())
            assertEquals("""PUT $patient/pediatric_profile {"pediatric_profile":{}}""", start.requests.last())
        }
    }

    @Test
    fun `documents are listed by page, read one by one and added`() {
        StubbedStart("""{"/api/v2/patients/7/documents": {}, "$patient/documents/3": {}}""").use { start ->
            val service = start.factory.patientDocumentService()
            assertNotNull(service.get(7, 2, 10).blockingGet())
            assertNotNull(service.get(7, 3).blockingGet())
            assertNotNull(service.add(7, MdlPatientNewDocument()).blockingGet())
            assertEquals(
                listOf(
                    "GET /api/v2/patients/7/documents?page=2&per=10", "GET $patient/documents/3",
                    """POST /api/v2/patients/7/documents {"patient_document":{}}"""
                ), start.requests
            )
        }
    }

    @Test
    fun `the health risk assessment is read and answered`() {
        StubbedStart("""{"/api/v2/patients/7/hra": {}}""").use { start ->
            val service = start.factory.healthRiskAssessmentService()
            assertNotNull(service.get(7).blockingGet())
            assertNotNull(service.put(7, MdlPutHealthRiskAssessmentQuestionnaireAnswerRequest()).blockingGet())
            assertEquals(listOf("GET /api/v2/patients/7/hra", "PUT /api/v2/patients/7/hra {}"), start.requests)
        }
    }

    @Test
    fun `an answer without its list gives an empty list, and one without its record gives nothing`() {
        val paths = listOf(
            "POST /api/v1/allergies/search", "$patient/allergies", "/api/v1/patients/chief_complaints", "/api/v1/clinical_concepts",
            "/api/v1/lifestyle", "POST /api/v1/medications/search", "$patient/medical_conditions", "$patient/health_conditions",
            "$patient/family_health_conditions_history", "/api/v1/behavioral_history_questions", histories,
            "$patient/lifestyle", "$patient/pediatric_profile"
        )
        StubbedStart(paths.joinToString(", ", "{", "}") { "\"$it\": {}" }).use { start ->
            val f = start.factory
            listOf(
                f.allergyService().searchAllergies("x"), f.patientAllergyService().get(7),
                f.patientChiefComplaintService().search("x", Locale.US, 1), f.clinicalConceptService().searchClinicalConceptList("x", 1),
                f.lifestyleService().getLifestyleQuestions(), f.medicationService().search("x"),
                f.patientMedicalConditionService().get(7), f.patientHealthConditionService().getHealthConditions(7),
                f.patientFamilyHealthConditionHistoryService().get(7)
            ).forEach { assertEquals(emptyList<Any>(), it.blockingGet()) }
            listOf(
                f.behavioralHistoryService().getQuestions(), f.patientBehavioralHistoryService().get(7),
                f.patientHealthConditionService().getPersonalInfo(7), f.patientLifestyleService().get(7),
                f.patientPediatricProfileService().get(7)
            ).forEach { assertNull(it.blockingGet()) }
        }
    }

    @Test
    fun `a refused behavioral history is mapped only by its exact message`() {
        val therapy = "Not authorized or allowed for therapy"
        StubbedStart("""{"GET $histories": ${error422(therapy)}, "POST $histories": ${error422("$therapy.")}}""").use { start ->
            val service = start.factory.patientBehavioralHistoryService()
            assertEquals(therapy, assertThrows<MdlTherapyNotAllowedException> { service.get(7).blockingGet() }.message)
            val other = assertThrows<MdlRunTimeException> { service.add(7, MdlPatientBehavioralHistory()).blockingGet() }
            assertEquals(MdlRunTimeException::class.java, other.javaClass)
            assertEquals("$therapy.", other.message)
        }
    }

    @Test
    fun `a refused medical history update is mapped, a refused personal info update is not`() {
        val refusal = "You cannot update has_medical_conditions to false. Please delete the condition instead"
        StubbedStart("""{"POST $healthHistory": ${error422(refusal)}}""").use { start ->
            val service = start.factory.patientHealthConditionService()
            assertThrows<MdlMedicalConditionUpdateNotAllowedException> {
                service.updateMedicalHistory(7, MdlMedicalHistory(Optional.of(false))).blockingGet()
            }
            assertThrows<MdlHttpUnprocessableEntityException> { service.updatePersonalInfo(7, MdlPersonalInfo()).blockingGet() }
        }
    }

    @Test
    fun `records are added only without an id and deleted only with one, before any request`() {
        StubbedStart().use { start ->
            val f = start.factory
            assertThrows<IllegalArgumentException> { f.patientAllergyService().add(7, MdlPatientAllergy(Optional.of(1))) }
            assertThrows<IllegalArgumentException> { f.patientAllergyService().delete(7, MdlPatientAllergy()) }
            assertThrows<IllegalArgumentException> { f.patientMedicationService().add(7, MdlPatientMedication(Optional.of(3))) }
            assertThrows<IllegalArgumentException> { f.patientMedicationService().delete(7, MdlPatientMedication()) }
            assertThrows<IllegalArgumentException> {
                f.patientMedicationService().updateStatus(7, MdlPatientMedication(), MdlPatientMedicationStatusRequest())
            }
            assertThrows<IllegalArgumentException> { f.patientProcedureService().add(7, MdlPatientProcedure(Optional.of(4), Optional.of(2001))) }
            assertThrows<IllegalArgumentException> { f.patientProcedureService().add(7, MdlPatientProcedure()) }
            assertThrows<IllegalArgumentException> { f.patientProcedureService().delete(7, MdlPatientProcedure()) }
            assertThrows<IllegalStateException> { f.patientMedicalConditionService().delete(7, MdlPatientMedicalCondition()) }
            assertTrue(start.requests.isEmpty())
        }
    }
}
