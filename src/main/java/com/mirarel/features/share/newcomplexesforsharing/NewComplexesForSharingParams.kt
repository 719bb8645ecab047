/*
 * Carries the inputs for the new complexes sharing list, which are the office ids and the shared
 * uri, plus selection settings, and moves them through Android parcels. Lists are written as a
 * count followed by each value. The creator reads the fields back in the same order, so
 * writeToParcel and createFromParcel must change together.
 */
package com.mirarel.features.share.newcomplexesforsharing

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

/**
 * With the defaults nothing is preselected, resultCode is -1 and the query event name is empty.
 */
class NewComplexesForSharingParams(val officeIds: List<Long>,
                                   val uri: String,
                                   override val selectedIds: List<Long> = emptyList(),
                                   override val resultCode: Int = -1,
                                   override val onQueryChangedEventName: String = "") : ConfigurationParams, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(officeIds.size)
            officeIds.forEach { writeLong(it) }
            writeString(uri)
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewComplexesForSharingParams>
                = object : Parcelable.Creator<NewComplexesForSharingParams> {
            override fun createFromParcel(parcel: Parcel): NewComplexesForSharingParams {
                return with(parcel) {
                    // MutableList(readInt()){readLong()} reads the count first, then that many
                    // longs; for two office ids it takes an int 2 followed by two longs.
                    NewComplexesForSharingParams(
                            officeIds = MutableList(readInt()){readLong()},
                            uri = readString(),
                            selectedIds = MutableList(readInt()){readLong()},
                            resultCode = readInt(),
                            onQueryChangedEventName = readString()
                    )
                }
            }

            // Returns an array of nulls that the platform fills.
            override fun newArray(size: Int): Array<NewComplexesForSharingParams?>
                    = Array(size){ null }

        }
    }


}
