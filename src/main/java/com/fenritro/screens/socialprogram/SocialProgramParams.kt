/*
 * Parcelable arguments for the social program screen: city id, preselected ids, result code and
 * query-event name. writeToParcel and createFromParcel must keep the same field order, because the
 * parcel carries bare values and no names.
 */
package com.fenritro.screens.socialprogram

import android.os.Parcel
import android.os.Parcelable

import com.fenritro.configuration.ConfigurationParams

class SocialProgramParams(
        private val cityId: Long,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String

) : ConfigurationParams, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(cityId)
            // The count goes first so the reader knows how many longs follow. For the list [5, 9]
            // this writes 2, then 5 and 9.
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object CREATOR : Parcelable.Creator<SocialProgramParams> {
        /**
         * Named arguments are evaluated in the order written here, which mirrors writeToParcel. A
         * null string read back throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): SocialProgramParams = SocialProgramParams(
         cityId = parcel.readLong(),
         selectedIds = (0 until parcel.readInt()).map { parcel.readLong() },
         resultCode = parcel.readInt(),
         onQueryChangedEventName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SocialProgramParams?> = arrayOfNulls(size)
    }
}
