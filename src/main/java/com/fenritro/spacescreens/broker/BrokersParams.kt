/*
 * Carries the broker picker's inputs and moves them through a Parcel; createFromParcel must read
 * the fields in exactly the order writeToParcel writes them.
 */
package com.fenritro.spacescreens.broker

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams

class BrokersParams(
    val cityId: Long,
    val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.VALUE,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(cityId)
            // The enum is stored by name and restored with valueOf, so writer and reader must
            // agree on the constant names.
            writeString(returnType.name)
            // The list is written as its length and then each id, so [5, 9] becomes 2, 5, 9; the
            // reader uses that length to know how many longs follow.
            writeInt(selectedIds.size)
            selectedIds.forEach { writeLong(it) }
            writeInt(resultCode)
            writeString(onQueryChangedEventName)
        }
    }

    class Creator : Parcelable.Creator<BrokersParams> {
        override fun createFromParcel(parcel: Parcel): BrokersParams {
            return BrokersParams(
                parcel.readLong(),
                ConfigurationParams.ReturnType.valueOf(parcel.readString()!!),
                parcel.readInt().let { size ->
                    ArrayList<Long>(size).also {
                        repeat(size) { _ ->
                            it.add(parcel.readLong())
                        }
                    }
                },
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BrokersParams?> = arrayOfNulls(size)
    }

    /**
     * The companion named CREATOR delegates to Creator, which provides the static CREATOR field
     * that Android requires for a Parcelable type.
     */
    companion object CREATOR : Parcelable.Creator<BrokersParams> by Creator()
}
