/*
 * Carries the letter template picker's inputs (object type, preselected ids, result code, query
 * event name) through a Parcel. writeToParcel and createFromParcel must use the same field order:
 * object type, then the id count followed by each id, then the result code, then the event name.
 */
package com.quararo.ticketsries.compilationold.template

import android.os.Parcel
import android.os.Parcelable
import com.core.models.data.estate.ObjectTypeParcelable
import com.fenritro.configuration.ConfigurationParams

class LetterTemplateParams(
    val objectsType: ObjectTypeParcelable,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    with(parcel) {

      writeParcelable(objectsType, flags)

      // Count prefix so the reader knows how many longs follow; ids [3, 7] are written as 2, 3, 7.
      writeInt(selectedIds.size)
      selectedIds.forEach {

        writeLong(it)
      }

      writeInt(resultCode)
      writeString(onQueryChangedEventName)
    }
  }

  companion object CREATOR : Parcelable.Creator<LetterTemplateParams> {

    override fun createFromParcel(parcel: Parcel): LetterTemplateParams {

      return with(parcel) {

        val objectsType = readParcelable<ObjectTypeParcelable>(LetterTemplateParams::class.java.classLoader)!!

        val selectedIdsSize = readInt()
        val selectedIds = mutableListOf<Long>()
        for (i in 0 until selectedIdsSize) {

          selectedIds.add(readLong())
        }

        val resultCode = readInt()

        // The !! throws if null is read back; writeToParcel writes this non-null String property,
        // so a matching parcel holds a value.
        val onQueryChangedEventName = readString()!!

        LetterTemplateParams(objectsType, selectedIds, resultCode, onQueryChangedEventName)
      }
    }

    override fun newArray(size: Int): Array<LetterTemplateParams?> {

      return arrayOfNulls(size)
    }
  }
}
