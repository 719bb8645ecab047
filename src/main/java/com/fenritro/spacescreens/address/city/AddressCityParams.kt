/*
 * Carries the office id, the preselected city ids, their names at matching positions and the
 * result code to the city screen. It writes and reads them through a Parcel in one fixed order.
 */
package com.fenritro.spacescreens.address.city

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

data class AddressCityParams(
    val officeId: Long,
    val selectedNames: List<String>,
    override val selectedIds: List<Long>,
    override val resultCode: Int
) : ConfigurationParams {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressCityParams> {
            // Reads the fields in exactly the order writeToParcel writes them. Changing one side
            // without the other misreads every later field.
            override fun createFromParcel(parcel: Parcel): AddressCityParams {
                return AddressCityParams(
                    parcel.readLong(),
                    parcel.createStringArrayList()!!,
                    List(parcel.readInt()) { parcel.readLong() },
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AddressCityParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(officeId)
        parcel.writeStringList(selectedNames)
        // The size goes first so the reader knows how many longs to read back.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
    }

    override fun describeContents(): Int {
        return 0
    }

}
