package com.core.models.data.mortgageonline.domain.fields

/**
 * Model списка id значений поля.
 */
class QuestionnaireFiledValueIds(
    private val ids: List<Long>,
)
