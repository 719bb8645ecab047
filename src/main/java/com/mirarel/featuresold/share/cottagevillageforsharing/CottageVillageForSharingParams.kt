/*
 * Parcelable arguments for the cottage village sharing list. writeToParcel and Creator must handle
 * the fields in the same order: cityId, uri, the count of selectedIds followed by each id,
 * resultCode, then the event name. Any change to one side must be mirrored on the other.
 */
package com.mirarel.featuresold.share.cottagevillageforsharing

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class CottageVillageForSharingParams(
    val cityId: Long,
    val uri: String,
    override val selectedIds: List<Long> = emptyList(),
    override val resultCode: Int = -1,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CottageVillageForSharingParams> = Creator()
    }

    class Creator : Parcelable.Creator<CottageVillageForSharingParams> {
        override fun createFromParcel(source: Parcel): CottageVillageForSharingParams {
            val cityId = source.readLong()
            // writeToParcel always writes a non-null uri, so this read only fails on a parcel
            // written some other way.
            val uri = source.readString()!!
            val selectedIds = mutableListOf<Long>().apply {
                // The list is length-prefixed, so selectedIds [3, 7] is written as 2, 3, 7 and
                // read back as two longs. An empty list is written as a single 0.
                repeat(source.readInt()) {
                    add(source.readLong())
                }
            }
            val resultCode = source.readInt()
            val onQueryChangedEventName = source.readString()!!

            return CottageVillageForSharingParams(
                cityId = cityId,
                uri = uri,
                selectedIds = selectedIds,
                resultCode = resultCode,
                onQueryChangedEventName = onQueryChangedEventName
            )
        }

        override fun newArray(size: Int): Array<CottageVillageForSharingParams?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cityId)
        dest.writeString(uri)

        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }

        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

}
