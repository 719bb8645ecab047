package com.core.models.data.mortgageonline.domain.fields

/**
 * Model проверки входит ли значения id в в список или нет.
 */
class QuestionnaireIdInList(
    private val id: Long,
)
