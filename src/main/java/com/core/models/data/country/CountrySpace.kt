/*
 * Country space model that can be passed between Android components as a Parcelable, and that
 * converts to and from CountrySpaceEntity. writeToParcel and Creator.createFromParcel must write
 * and read the same sequence. That sequence is: a long id; an int flag, followed by a long only
 * when idFromCatalog is present; name; then the ISO code. Changing the order in one place without
 * the other corrupts every field read after the mismatch.
 */
package com.core.models.data.country

import android.os.Parcel
import android.os.Parcelable

class CountrySpace(
    private val id: Long,
    val idFromCatalog: Long?,
    val name: String,
    val countryIsoCode: String?,
) : Parcelable {

    fun toDb() = CountrySpaceEntity(
        id = id,
        idFromCatalog = idFromCatalog,
        name = name,
        countryIsoCode = countryIsoCode,
    )

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountrySpace) return false

        if (id != other.id) return false
        if (idFromCatalog != other.idFromCatalog) return false
        if (name != other.name) return false
        if (countryIsoCode != other.countryIsoCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idFromCatalog.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + countryIsoCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountrySpace(id=$id, idFromCatalog=$idFromCatalog, name=$name, countryIsoCode=$countryIsoCode)"
    }

    class Creator : Parcelable.Creator<CountrySpace> {
        override fun createFromParcel(parcel: Parcel) = CountrySpace(
            id = parcel.readLong(),
            idFromCatalog = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            name = parcel.readString()!!,
            countryIsoCode = parcel.readString()
        )

        override fun newArray(size: Int): Array<CountrySpace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountrySpace> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Copied to a local so the null check smart-casts the value for writeLong. For example,
        // 171 writes the int 1 and then 171, while null writes only the int 0.
        val idFromCatalog = this.idFromCatalog
        if (idFromCatalog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(idFromCatalog)
        }
        parcel.writeString(name)
        parcel.writeString(countryIsoCode)
    }
}
