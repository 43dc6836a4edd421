package com.raldafen.models.api

class MdlPatientChronicCarePlan
