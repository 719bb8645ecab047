/*
 * Carries a complex's id, name, coordinates, flat counts by room number and city, with a
 * hand-written Parcelable implementation. writeToParcel writes the fields in a fixed order. Each
 * nullable field other than the strings gets an int flag first (0 absent, 1 present) and is
 * followed by its value only when present. Creator.createFromParcel, reached through CREATOR,
 * reads them back in the same order, so any field added, removed or reordered must change both
 * methods together.
 */
package com.core.models.data.newcomplex.builder

import android.os.Parcel
import android.os.Parcelable

import com.core.models.data.coordinates.LatLng

data class NewComplexesInBuilder(
    val id: Long,
    var name: String?,
    val coordinates: LatLng?,
    val oneRoomFlatsCount: Int?,
    val twoRoomsFlatsCount: Int?,
    val threeRoomsFlatsCount: Int?,
    val fourRoomsFlatsCount: Int?,
    val cityId: Long?,
    val city: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Coordinates are written inline with LatLng's own writeToParcel after the flag and read
        // back with LatLng.CREATOR, so both sides depend on LatLng's layout.
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coordinates.writeToParcel(parcel, flags)
        }
        // Each count follows the same pattern: a null count writes a single 0, while a count of 3
        // writes 1 and then 3.
        if (oneRoomFlatsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oneRoomFlatsCount)
        }
        if (twoRoomsFlatsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(twoRoomsFlatsCount)
        }
        if (threeRoomsFlatsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(threeRoomsFlatsCount)
        }
        if (fourRoomsFlatsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fourRoomsFlatsCount)
        }
        // cityId is written with writeLong after its flag, matching readLong on the read side.
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cityId)
        }
        // Parcel.writeString accepts null, so name and city need no presence flag.
        parcel.writeString(city)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewComplexesInBuilder> {
        override fun createFromParcel(parcel: Parcel): NewComplexesInBuilder {
            // Kotlin evaluates the arguments left to right, so each readInt flag is consumed
            // before the value it guards, matching the write order field for field.
            return NewComplexesInBuilder(
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewComplexesInBuilder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewComplexesInBuilder> = Creator()
    }
}
