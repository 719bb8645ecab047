/*
 * Carries the deadline picker's arguments through a Parcel and converts between Deadline lists,
 * flat header-and-quarter elements, and selected ids. All three converters number elements the
 * same way: ids start at 0 and rise by one per element in list order, with each year header coming
 * before its quarters.
 */
package com.fenritro.screens.deadline

import android.os.Parcel
import android.os.Parcelable

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement
import com.fenritro.configuration.ConfigurationParams
import com.core.models.data.deadline.Deadline
import com.core.stuffs.resources.ResourceManager
import com.fenritro.R

class DeadlinesParams(
    val allDeadlines: List<CheckableGroupElement>,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items, which the Creator reads back in
        // the same order.
        parcel.writeInt(allDeadlines.size)
        allDeadlines.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<DeadlinesParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeadlinesParams {
            val allDeadlines = (0 until parcel.readInt()).map {
                parcel.readParcelable<CheckableGroupElement>(DeadlinesParams::class.java.classLoader)
            }
            val selectedIds = (0 until parcel.readInt()).map {
                parcel.readLong()
            }
            return DeadlinesParams(
                allDeadlines as List<CheckableGroupElement>,
                selectedIds,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeadlinesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeadlinesParams> = Creator()
    }
}

// Each year header takes one id, and its quarters take the ids that follow it.
internal fun List<Deadline>.toCheckableGroups(resources: ResourceManager): List<CheckableGroupElement> {
   val result: MutableList<CheckableGroupElement> = ArrayList()
   var id = 0L
   for (deadline in this) {
      // The child ids are the quarters.size ids right after the header's own id, which are the ids
      // its quarter elements get below; for example, header 0 with two quarters gives [1, 2].
      val quarterIds = IntArray(deadline.quarters.size) { index -> (id + 1).toInt() + index }
      val header =
         CheckableGroupElement.Header(
            _text = resources.getString(R.string.shared_year, deadline.year),
            _id = id,
            childIds = quarterIds.map { it.toLong() }
         )
      result.add(header)

      id++
      for (quarter in deadline.quarters) {
         val quarterElement = CheckableGroupElement.Value(
            _text = resources.getString(R.string.shared_quarter, quarter),
            _id = id,
            parentId = header.id,
         )
         result.add(quarterElement)

         id++
      }
   }
   return result
}

/**
 * Returns the ids of this list's quarters that also appear, by year and quarter value, in
 * deadlines. Example: [2023: 1, 2; 2024: 3] numbers as 0 to 4, so selecting 2024 quarter 3 yields
 * [4].
 */
internal fun List<Deadline>.getIdsByDeadlines(deadlines: List<Deadline>): List<Long> {
   val list = mutableListOf<Long>()
   var id = 0L
   for (deadline in this) {
      // Steps past the header's id so that the first quarter takes the next one.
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
 * Reverses getIdsByDeadlines: it keeps each deadline trimmed to the quarters whose ids are in ids
 * and drops deadlines that have none, so [4] on the list above gives [2024: 3].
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
         // toList copies the quarters because the same mutable list is cleared for the next
         // deadline.
         result += deadline.copy(quarters = quarters.toList())
      }
   }
   return result
}
