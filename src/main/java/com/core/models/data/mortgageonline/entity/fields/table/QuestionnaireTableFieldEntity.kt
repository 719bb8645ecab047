package com.core.models.data.mortgageonline.entity.fields.table

import io.objectbox.annotation.Entity

/**
 * Entity таблицы, в которой записываются значения полей
 * и сохраняются конкретно для [borrowerId].
 */
@Entity
class QuestionnaireTableFieldEntity(
    var id: Long = 0,
    val borrowerId: Long = 0,
    val typeId: Long = 0,
    val itemNumber: Int = 0,
    val fields: List<Any> = listOf(),
)
