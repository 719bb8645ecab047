/*
 * One year and quarter pair, with data-class equality on both values.
 */
package com.core.models.data.deadline

data class DeadlineFilterData(val year: Int, val quarter: Int)
