/*
 * Carries the street picker's input across a Parcel: the address components to search, the
 * preselected streets with their ids, the result code and an event name. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order and form.
 */
package com.fenritro.spacescreens.address.streets

import android.os.Parcel
import android.os.Parcelable
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.street.StreetParcelable
import com.fenritro.configuration.ConfigurationParams

class StreetsParams(
    val addressComponents: GetAddressComponents,
    val selectedStreets: List<StreetParcelable>,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(addressComponents, flags)
        // Each list is written as a count followed by its elements, so the reader knows how many
        // to read back. For example, two streets give 2, then two parcelables.
        selectedStreets.run {
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(it, flags) }
        }
        selectedIds.run {
            parcel.writeInt(size)
            forEach { parcel.writeLong(it) }
        }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<StreetsParams> {

        override fun createFromParcel(parcel: Parcel) = StreetsParams(
            addressComponents = parcel.readParcelable(StreetsParams::class.java.classLoader)!!,
            selectedStreets = List(parcel.readInt()) {
                // Reads exactly as many streets as the count just read, using this class's loader.
                parcel.readParcelable<StreetParcelable>(StreetsParams::class.java.classLoader)!!
            },
            selectedIds = List(parcel.readInt()) { parcel.readLong() },
            resultCode = parcel.readInt(),
            onQueryChangedEventName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StreetsParams?> = arrayOfNulls(size)
    }
}
