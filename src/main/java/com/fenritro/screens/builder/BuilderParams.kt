/*
 * Parcelable arguments for the single-builder screen, adding an optional title resource to the
 * shared city, selection and result fields; reading mirrors writing field for field.
 */
package com.fenritro.screens.builder

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class BuilderParams(val cityId: Long,
                    val titleRes: Int? = null,
                    override val selectedIds: List<Long>,
                    override val resultCode: Int,
                    override val onQueryChangedEventName: String = ""): ConfigurationParams {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cityId)
        // presence flag, followed by the value when present
        if (titleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        }
        parcel.writeInt(selectedIds.size)
        for (selectedId in selectedIds) {
            parcel.writeLong(selectedId)
        }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<BuilderParams> {
        override fun createFromParcel(parcel: Parcel): BuilderParams {
            val cityId = parcel.readLong()
            // The flag is read first, and the second readInt runs only when it is non-zero, so
            // null round-trips as 0 and a title of 42 as 1, 42.
            val titleRes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                // Kotlin evaluates constructor arguments left to right, so the count and ids are
                // read before resultCode and the string, matching the write order.
                val builderParams = BuilderParams(cityId, titleRes, ArrayList<Long>().also {
                    repeat(parcel.readInt()) { _ -> it.add(parcel.readLong()) }
                }, parcel.readInt(), parcel.readString()!!)
                return builderParams
        }

        override fun newArray(size: Int): Array<BuilderParams?> {
            return arrayOfNulls(size)
        }
    }
}
