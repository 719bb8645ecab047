/*
 * Stored ObjectBox entity holding an untyped list of questionnaire fields; the id defaults to 0.
 */
package com.core.models.data.mortgageonline.entity.fields

import io.objectbox.annotation.Entity

@Entity
class QuestionnaireFieldsEntity(
    var id: Long = 0,
    val fields: List<Any> = listOf()
)
