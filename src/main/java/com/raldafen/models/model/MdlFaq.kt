package com.raldafen.models.model

class MdlFaq
