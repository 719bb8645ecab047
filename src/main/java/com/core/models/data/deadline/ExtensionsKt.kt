/*
 * Builds a city's Deadlines from a SparseArray keyed by year, turning each key and its quarter
 * list into one Deadline through the project's collection helpers.
 */
package com.core.models.data.deadline

import android.util.SparseArray
import com.core.stuffs.collections.map
import com.core.stuffs.collections.toList

fun SparseArray<List<Int>>.toDeadlines(cityId: Long) = Deadlines(
    cityId = cityId,
    deadlinesByYear = map { year, quarters -> Deadline(year, quarters) }.toList()
)
