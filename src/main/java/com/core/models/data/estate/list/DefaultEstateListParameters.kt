/*
 * Default estate list parameters that pass between Android components as a Parcelable.
 * writeToParcel writes the title, the button type name and the search id in that order, and
 * CREATOR must read them back in that same order.
 */
package com.core.models.data.estate.list

import android.os.Parcel
import android.os.Parcelable

import com.core.models.data.objectssearch.EstateSearchButtonType

class DefaultEstateListParameters(
    private val title: String? = null,
    override val buttonType: EstateSearchButtonType = EstateSearchButtonType.NEW_DOUBLE,
    override val searchId: Long = 0L,
) : EstateListParametersParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            // The enum is stored by its name and read back with valueOf.
            writeString(buttonType.name)
            writeLong(searchId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultEstateListParameters> =
            object : Parcelable.Creator<DefaultEstateListParameters> {
                override fun createFromParcel(parcel: Parcel) =
                    DefaultEstateListParameters(
                        title = parcel.readString(),
                        buttonType = EstateSearchButtonType.valueOf(parcel.readString()!!),
                        searchId = parcel.readLong(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<DefaultEstateListParameters?>(size)
            }
    }
}
