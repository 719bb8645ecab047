/*
 * Parcelable parameters for the single-choice wall screen: a city id, the preselected ids, a
 * result code and a query-change event name. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order, or every later field would be read from the wrong
 * position.
 */
package com.fenritro.spacescreens.wall.commercecottages

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class WallCommerceCottagesParams(
    private val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String
): ConfigurationParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WallCommerceCottagesParams> = Creator()

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        // The count goes first so the reader knows how many longs follow. For example, [5, 9] is
        // written as 2, 5, 9.
        dest.writeInt(selectedIds.size)
        selectedIds.forEach { dest.writeLong(it) }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<WallCommerceCottagesParams> {
        override fun newArray(size: Int): Array<WallCommerceCottagesParams?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): WallCommerceCottagesParams {
            val cityId = source.readLong()
            val selectedIdsSize = source.readInt()
            val selectedIds = ArrayList<Long>(selectedIdsSize)
            // The list is pre-sized to the count that was read, and then exactly that many longs
            // are consumed.
            for (i in 0 until selectedIdsSize) selectedIds.add(source.readLong())
            val resultCode = source.readInt()
            // The !! throws on a null string, but the writer always supplies one because the
            // property type is non-null String.
            val onQueryChangedEventName = source.readString()!!
            return WallCommerceCottagesParams(cityId, selectedIds, resultCode, onQueryChangedEventName)
        }
    }

}
