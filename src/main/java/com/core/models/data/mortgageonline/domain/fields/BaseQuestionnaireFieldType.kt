package com.core.models.data.mortgageonline.domain.fields

/**
 * Интерфейс, включающий в себя базовую информацию для остальных типов полей.
 */
interface BaseQuestionnaireFieldType {
    /**
     * Id каталога.
     */
    val catalogId: Long
}
