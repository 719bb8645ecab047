/*
 * Named date format choices, held as bare constants with no patterns attached.
 */
package com.core.stuffs.date

enum class DateFormatVariables {
    FULL_DATE_TIME,
    DEFAULT,
    WEEK_OR_DAY,
    MONTH_YEAR,
    SIMPLE_DAY,
    DAY_MONTH_YEAR
}
