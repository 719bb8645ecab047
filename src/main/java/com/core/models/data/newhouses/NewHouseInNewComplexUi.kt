/*
 * Carries one house of a new complex to the UI as a Parcelable, so it can pass between Android
 * components. writeToParcel flattens the ten fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, with a presence int ahead of the optional coordinates.
 * equals and hashCode both cover all ten fields, so two instances rebuilt from the same parcel
 * compare equal.
 */
package com.core.models.data.newhouses

import android.os.Parcel
import android.os.Parcelable
import com.core.models.data.coordinates.LatLng

class NewHouseInNewComplexUi(
    val id: Long,
    val name: String,
    private val flatsValidCount: Int,
    private val flatsTotalCount: Int,
    private val deadline: String?,
    val coordinates: LatLng?,
    val isEnable: Boolean,
    private val hasInvisibleFlats: Boolean,
    private val isShowStartSaleLabel: Boolean,
    private val showOnSite: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NewHouseInNewComplexUi> {
        /**
         * Reads must follow writeToParcel's order exactly, or every later field is misassigned.
         * The !! on name throws NullPointerException if the parcel holds a null string there.
         */
        override fun createFromParcel(parcel: Parcel): NewHouseInNewComplexUi {
            return NewHouseInNewComplexUi(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                flatsValidCount = parcel.readInt(),
                flatsTotalCount = parcel.readInt(),
                deadline = parcel.readString(),
                coordinates = if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
                isEnable = parcel.readInt() != 0,
                hasInvisibleFlats = parcel.readInt() != 0,
                isShowStartSaleLabel = parcel.readInt() != 0,
                showOnSite = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<NewHouseInNewComplexUi?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all ten fields, private ones included; coordinates relies on LatLng's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewHouseInNewComplexUi) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (flatsValidCount != other.flatsValidCount) return false
        if (flatsTotalCount != other.flatsTotalCount) return false
        if (deadline != other.deadline) return false
        if (coordinates != other.coordinates) return false
        if (isEnable != other.isEnable) return false
        if (hasInvisibleFlats != other.hasInvisibleFlats) return false
        if (isShowStartSaleLabel != other.isShowStartSaleLabel) return false
        if (showOnSite != other.showOnSite) return false

        return true
    }

    /**
     * Folds the same fields as equals with multiplier 31, so equal instances hash alike. A null
     * deadline or null coordinates adds 0, and each boolean adds 1 or 0. For example, with id 1
     * the running value starts at 1 and then becomes 31 + name.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + flatsValidCount.hashCode()
        result = 31 * result + flatsTotalCount.hashCode()
        result = 31 * result + (deadline?.hashCode() ?: 0)
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + (if (isEnable) 1 else 0)
        result = 31 * result + (if (hasInvisibleFlats) 1 else 0)
        result = 31 * result + (if (isShowStartSaleLabel) 1 else 0)
        result = 31 * result + (if (showOnSite) 1 else 0)
        return result
    }


    override fun toString(): String {
        return "NewHouseInNewComplexUi(id=$id, name=$name, flatsValidCount=$flatsValidCount, flatsTotalCount=$flatsTotalCount, deadline=$deadline, coordinates=$coordinates, isEnable=$isEnable, hasInvisibleFlats=$hasInvisibleFlats, isShowStartSaleLabel=$isShowStartSaleLabel, showOnSite=$showOnSite)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(flatsValidCount)
        dest.writeInt(flatsTotalCount)
        dest.writeString(deadline)
        // A 0 or 1 marker precedes the LatLng so createFromParcel knows whether to read one; when
        // coordinates is null, only the 0 is written.
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isEnable) 1 else 0)
        dest.writeInt(if (hasInvisibleFlats) 1 else 0)
        dest.writeInt(if (isShowStartSaleLabel) 1 else 0)
        dest.writeInt(if (showOnSite) 1 else 0)
    }
}
