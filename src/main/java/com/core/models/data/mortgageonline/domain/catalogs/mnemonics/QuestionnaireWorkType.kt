/*
 * Maps each applicant work type to a fixed catalog id, and groups the types that count as working.
 */
package com.core.models.data.mortgageonline.domain.catalogs.mnemonics

/**
 * Тип работы у заявителя на ипотеку.
 */
@Suppress("MagicNumber")
enum class QuestionnaireWorkType(val id: Long) {
    EMPLOYEE(4177L),
    OWN_BUSINESS(4178L),
    INDIVIDUAL_ENTREPRENEUR(8724L),
    PENSIONER(8725L),
    MATERNITY_LEAVE(8726L),
    NOT_WORKING(8727L),
    STUDENT(8728L),
    SAILOR(1578901L),
    FREELANCER(4595119L),
    MILITARY(4595141L) ;

    companion object {
        /**
         * Предоставляет список типов работ, при которых заявитель работает.
         */
        fun getWorkingWorkTypes(): List<QuestionnaireWorkType> {
            // Builds a new list on each call, with PENSIONER, MATERNITY_LEAVE, NOT_WORKING and
            // STUDENT left out.
            return listOf(
                EMPLOYEE,
                OWN_BUSINESS,
                INDIVIDUAL_ENTREPRENEUR,
                SAILOR,
                FREELANCER,
                MILITARY,
            )
        }
    }
}
