/*
 * Names the questionnaire sections, in declared order from borrower to documents.
 */
package com.core.models.data.mortgageonline.domain.section

/**
 * Список блоков анкеты.
 */
enum class QuestionnaireSectionType {
    BORROWER,
    MORTGAGE_PARAMS,
    PERSONAL_DATA,
    JOB_INFO,
    PROPERTY,
    FAMILY_STATUS,
    DOCUMENT,
}
