/*
 * Carries the city, the already selected ids, a result code and a query event name for the
 * single-choice series screen through a Parcel. writeToParcel and Creator must keep the same field
 * order: city, id count, ids, result code, then event name.
 */
package com.fenritro.screens.series

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class SeriesParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(cityId)
    dest.writeInt(selectedIds.size)
    selectedIds.forEach {
      dest.writeLong(it)
    }
    dest.writeInt(resultCode)
    dest.writeString(onQueryChangedEventName)
  }

  class Creator : Parcelable.Creator<SeriesParams> {
    /**
     * The readString()!! relies on writeToParcel always writing the non-null event name, and the
     * ids come back in a new ArrayList.
     */
    override fun createFromParcel(source: Parcel): SeriesParams = SeriesParams(
        source.readLong(),
        ArrayList<Long>().apply {
          val size = source.readInt()
          repeat(size) {
            add(source.readLong())
          }
        },
        source.readInt(),
        source.readString()!!
    )

    override fun newArray(size: Int): Array<SeriesParams?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeriesParams> = Creator()
  }
}
