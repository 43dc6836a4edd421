package com.raldafen.models.model

class MdlSophieWorkflow
