/*
 * Carries the city, the already selected ids, a result code and a query event name for the
 * multi-choice series screen through a Parcel. writeToParcel and Creator must keep the same field
 * order: city, id count, ids, result code, then event name.
 */
package com.fenritro.screens.series

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class SeriesMultiParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeLong(cityId)
    // The count tells the reader how many longs follow; an empty list writes only 0.
    writeInt(selectedIds.size)
    selectedIds.forEach {
      writeLong(it)
    }
    writeInt(resultCode)
    writeString(onQueryChangedEventName)
  }

  class Creator : Parcelable.Creator<SeriesMultiParams> {
    override fun createFromParcel(source: Parcel): SeriesMultiParams = SeriesMultiParams(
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

    override fun newArray(size: Int): Array<SeriesMultiParams?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SeriesMultiParams> = Creator()
  }
}
