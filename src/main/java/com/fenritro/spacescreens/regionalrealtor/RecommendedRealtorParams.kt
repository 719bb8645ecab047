/*
 * Carries the picker's inputs (selection, result code, return type, preset realtors and search
 * keys) and makes them Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR uses it to rebuild instances.
 */
package com.fenritro.spacescreens.regionalrealtor

import android.os.Parcel
import android.os.Parcelable
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.configuration.ConfigurationParams.ReturnType

class RecommendedRealtorParams(
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = "",
    val returnType: ReturnType = ReturnType.ID,
    val realtorsForSelect: List<RecommendedSpecialist> = listOf(),

    val ticketOfficeId: Long,
    val ticketTypeId: Long,
    val estateTypeId: Long? = null,
    val isNewBuilding: Boolean
) : ConfigurationParams, Parcelable {

    /**
     * Each list is read as a count followed by that many elements; any change to the field order
     * must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Long>().apply { repeat(parcel.readInt()) { add(parcel.readLong()) } },
        parcel.readInt(),
        parcel.readString()!!,
        ReturnType.valueOf(parcel.readString()!!),
        mutableListOf<RecommendedSpecialist>().apply {
            // The specialists are resolved with this class's class loader.
            repeat(parcel.readInt()) {
                add(
                    parcel.readParcelable(RecommendedRealtorParams::class.java.classLoader) as RecommendedSpecialist
                )
            }
        },
        parcel.readLong(),
        parcel.readLong(),
        estateTypeId = if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeLong(it) }
        parcel.writeInt(resultCode)
        // This is never null here, which the reader's readString()!! relies on.
        parcel.writeString(onQueryChangedEventName)
        // The enum is stored by name and restored with valueOf, so the written name must exist in
        // ReturnType.
        parcel.writeString(returnType.name)
        parcel.writeInt(realtorsForSelect.size)
        realtorsForSelect.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeLong(ticketOfficeId)
        parcel.writeLong(ticketTypeId)
        // A flag comes before the optional estate type: 5 is written as 1 then 5, and null as a
        // single 0, which matches the reader's check.
        if (estateTypeId != null) {
            parcel.writeInt(1)
            parcel.writeLong(estateTypeId)
        }
        else {
            parcel.writeInt(0)
        }
        // The flag is written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isNewBuilding == true) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion through its CREATOR name when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RecommendedRealtorParams> {
        override fun createFromParcel(parcel: Parcel): RecommendedRealtorParams =
            RecommendedRealtorParams(parcel)

        override fun newArray(size: Int): Array<RecommendedRealtorParams?> = arrayOfNulls(size)
    }

}
