package com.raldafen.models.api.sexassignedatbirth

class SexesAssignedAtBirthResponse
