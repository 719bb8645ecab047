package com.core.models.data.mortgageonline.domain.fields

import com.core.models.data.mortgageonline.domain.section.QuestionnaireSectionType

/**
 * Fields of the online mortgage questionnaire whose values come from a catalog. As with
 * QuestionnaireTableFieldType, the catalog ids are not known in this code and stay 0.
 */
enum class QuestionnaireFieldType(
    override val catalogId: Long,
    val sectionType: QuestionnaireSectionType,
) : BaseQuestionnaireFieldType {
    MORTGAGE_PURPOSE(catalogId = 0L, sectionType = QuestionnaireSectionType.MORTGAGE_PARAMS),
    EDUCATION(catalogId = 0L, sectionType = QuestionnaireSectionType.PERSONAL_DATA),
    SOCIAL_STATUS(catalogId = 0L, sectionType = QuestionnaireSectionType.PERSONAL_DATA),
    REGISTRATION_REASON(catalogId = 0L, sectionType = QuestionnaireSectionType.PERSONAL_DATA),
    WORK_TYPE(catalogId = 0L, sectionType = QuestionnaireSectionType.JOB_INFO),
    ACTIVITY_SPHERE(catalogId = 0L, sectionType = QuestionnaireSectionType.JOB_INFO),
    EMPLOYEES_NUMBER(catalogId = 0L, sectionType = QuestionnaireSectionType.JOB_INFO),
    PROPERTY_FORM(catalogId = 0L, sectionType = QuestionnaireSectionType.JOB_INFO),
    CONDITION_INCOME(catalogId = 0L, sectionType = QuestionnaireSectionType.JOB_INFO),
    FAMILY_STATUS_SPOUSE(catalogId = 0L, sectionType = QuestionnaireSectionType.FAMILY_STATUS),
    ;

    companion object
}
