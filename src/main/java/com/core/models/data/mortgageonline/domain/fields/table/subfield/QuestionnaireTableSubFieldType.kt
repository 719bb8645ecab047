package com.core.models.data.mortgageonline.domain.fields.table.subfield

import com.core.models.data.mortgageonline.domain.fields.BaseQuestionnaireFieldType
import com.core.models.data.mortgageonline.domain.fields.table.QuestionnaireTableFieldType

/**
 * Catalog-backed columns of the questionnaire's tables. As with QuestionnaireTableFieldType, the
 * catalog ids are not known in this code and stay 0.
 */
enum class QuestionnaireTableSubFieldType(
    override val catalogId: Long,
    val tableType: QuestionnaireTableFieldType,
) : BaseQuestionnaireFieldType {
    ESTATE_TYPE(catalogId = 0L, tableType = QuestionnaireTableFieldType.ESTATE_PROPERTY),
    ESTATE_PROPERTY_TYPE(catalogId = 0L, tableType = QuestionnaireTableFieldType.ESTATE_PROPERTY),
    ESTATE_BASIS_OF_OWNERSHIP(catalogId = 0L, tableType = QuestionnaireTableFieldType.ESTATE_PROPERTY),
    TRANSPORT_TYPE(catalogId = 0L, tableType = QuestionnaireTableFieldType.TRANSPORT_PROPERTY),
    ;

    companion object
}
