/*
 * Lists the questionnaire fields that are filled in as tables, giving each an attribute id, a
 * catalog id, a section and its required rules.
 */
package com.core.models.data.mortgageonline.domain.fields.table

import com.core.models.data.mortgageonline.domain.fields.BaseQuestionnaireFieldType
import com.core.models.data.mortgageonline.domain.fields.QuestionnaireFieldRequired
import com.core.models.data.mortgageonline.domain.section.QuestionnaireSectionType

/**
 * Список полей блока которые идут с таблицей.
 */
enum class QuestionnaireTableFieldType(
    val attrId: Long,
    override val catalogId: Long,
    val sectionType: QuestionnaireSectionType,
    val isRequired: List<QuestionnaireFieldRequired>,
) : BaseQuestionnaireFieldType {
    /**
     * Estate and transport both belong to the PROPERTY section; every entry here has catalogId 0
     * and lists only the Required rule.
     */
    ESTATE_PROPERTY(
        attrId = 449L,
        catalogId = 0L,
        sectionType = QuestionnaireSectionType.PROPERTY,
        isRequired = listOf(
            QuestionnaireFieldRequired.Required,
        ),
    ),
    TRANSPORT_PROPERTY(
        attrId = 429L,
        catalogId = 0L,
        sectionType = QuestionnaireSectionType.PROPERTY,
        isRequired = listOf(
            QuestionnaireFieldRequired.Required,
        ),
    ),
    RELATIVES_FAMILY_STATUS(
        attrId = 384L,
        catalogId = 0L,
        sectionType = QuestionnaireSectionType.FAMILY_STATUS,
        isRequired = listOf(
            QuestionnaireFieldRequired.Required,
        ),
    ),
    /**
     * The semicolon ends the entry list so that the companion object can follow it.
     */
    ;

    /**
     * The companion object is empty and gives the type a place for extension functions.
     */
    companion object
}
