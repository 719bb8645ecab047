package com.fenritro.screens.deadline

import com.core.models.data.deadline.Deadline
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement
import com.fenritro.R

// Each year header takes one id, and its quarters take the ids that follow it.
internal fun List<Deadline>.toCheckableGroups(resources: ResourceManager): List<CheckableGroupElement> {
   val result: MutableList<CheckableGroupElement> = ArrayList()
   var id = 0L
   for (deadline in this) {
      val quarterIds = IntArray(deadline.quarters.size) { index -> (id + 1).toInt() + index }
      val header =
         CheckableGroupElement.Header(
            title = resources.getString(R.string.shared_year, deadline.year),
            id = id,
            childrenIds = quarterIds.map { it.toLong() }
         )
      result.add(header)

      id++
      for (quarter in deadline.quarters) {
         val quarterElement = CheckableGroupElement.Value(
            title = resources.getString(R.string.shared_quarter, quarter),
            id = id,
            parentId = header.id,
         )
         result.add(quarterElement)

         id++
      }
   }
   return result
}

/**
 * Returns the ids of the quarters in this list that also appear under the same year in deadlines.
 * The ids are counted as in toCheckableGroups, so header ids are never returned.
 */
internal fun List<Deadline>.getIdsByDeadlines(deadlines: List<Deadline>): List<Long> {
   val list = mutableListOf<Long>()
   var id = 0L
   for (deadline in this) {
      // Skips the header id, so the first quarter gets the header id plus one.
      id++
      val deadlineExist = deadlines.firstOrNull { it.year == deadline.year }
      val quartersExist = deadlineExist?.quarters ?: emptyList()

      for (q in deadline.quarters) {
         if (q in quartersExist) list += id
         id++
      }
   }
   return list
}

/**
 * Reverses getIdsByDeadlines. Years with no selected quarter are left out, and header ids select
 * nothing.
 */
internal fun List<Deadline>.getDeadlinesByIds(ids: List<Long>): List<Deadline> {
   val result = mutableListOf<Deadline>()
   var id = 0
   val quarters = mutableListOf<Int>()
   for (deadline in this) {
      id++

      quarters.clear()
      for (quarter in deadline.quarters) {
         if (id.toLong() in ids) quarters += quarter
         id++
      }
      if (quarters.isNotEmpty()) {
         // toList copies the list, since quarters is cleared and reused for the next year.
         result += deadline.copy(quarters = quarters.toList())
      }
   }
   return result
}
