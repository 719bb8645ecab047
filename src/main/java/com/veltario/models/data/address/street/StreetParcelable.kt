package com.veltario.models.data.address.street

import android.os.Parcel
import android.os.Parcelable

class StreetParcelable(
        val id: Long,
        val title: String,
        val cityName: String?,
        val streetType: StreetType
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The type is restored by enum name, so a
     * name not in StreetType makes valueOf throw.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readString(),
            StreetType.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
        writeString(cityName)
        // Writes the enum name, such as STREET, not its key, so that valueOf in the reading
        // constructor matches it.
        writeString(streetType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreetParcelable> = object : Parcelable.Creator<StreetParcelable> {
            override fun createFromParcel(source: Parcel): StreetParcelable = StreetParcelable(source)
            override fun newArray(size: Int): Array<StreetParcelable?> = arrayOfNulls(size)
        }
    }

    fun toDomain() = Street(id, title, cityName, streetType)
}
