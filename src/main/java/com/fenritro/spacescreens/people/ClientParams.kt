/*
 * Carries the settings for the client picker and moves them through an Android Parcel.
 * writeToParcel writes fields in a fixed order, and createFromParcel reads them back in exactly
 * that order, so the two must change together. Each nullable field is preceded by an int flag, 0
 * for null and 1 for present. Each list is written as a count followed by its longs.
 */
package com.fenritro.spacescreens.people

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams

class ClientParams(
        val titleRes: Int? = null,
        val returnType: ReturnType = ReturnType.USER,
        val choiceMode: ChoiceMode = ChoiceMode.MULTI,
        val clientsIds: List<Long>? = null,
        override val selectedIds: List<Long>,
        override val resultCode: Int,
        override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents(): Int = 0

    /**
     * Example: titleRes null, clientsIds [5, 7] and no selected ids write 0, two enum names, 1, 2,
     * 5L, 7L, 0, resultCode and the event name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (titleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        }
        parcel.writeString(returnType.name)
        parcel.writeString(choiceMode.name)
        if (clientsIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clientsIds.size)
            clientsIds.forEach {
                parcel.writeLong(it)
            }
        }
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { id ->
            parcel.writeLong(id)
        }
        parcel.writeInt(resultCode)
        parcel.writeString(onQueryChangedEventName)
    }

    companion object CREATOR : Parcelable.Creator<ClientParams> {
        override fun createFromParcel(parcel: Parcel): ClientParams {
            val res = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // valueOf throws if the stored name matches no constant, so renaming an enum entry
            // breaks reading parcels written with the old name.
            val returnType = ReturnType.valueOf(parcel.readString())
            val choiceMode = ChoiceMode.valueOf(parcel.readString())
            val clientIds = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tmpClientIds = mutableListOf<Long>()

                for (i in 0 until size) {
                    tmpClientIds.add(parcel.readLong())
                }
                tmpClientIds
            }
            // selectedIds has no null flag because the property is non-null; only its count
            // precedes the values.
            val selectedIds = mutableListOf<Long>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                selectedIds.add(parcel.readLong())
            }
            val resultCode = parcel.readInt()
            val onQueryChangedEventName = parcel.readString()
            return ClientParams(
                    res,
                    returnType,
                    choiceMode,
                    clientIds,
                    selectedIds,
                    resultCode,
                    onQueryChangedEventName
            )
        }

        override fun newArray(size: Int): Array<ClientParams?> = arrayOfNulls(size)
    }
}
