package com.raldafen.models.model

class MdlFrequentlyAskedQuestionsResponse
