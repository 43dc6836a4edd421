package com.raldafen.models.model

class MdlPrimaryCarePhysicianQuestionnaire
