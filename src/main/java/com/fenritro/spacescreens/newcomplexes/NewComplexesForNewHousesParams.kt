/*
 * Holds the inputs for the new-complex picker and converts them to and from a Parcel. returnType
 * defaults to ID, choiceMode to MULTI and the event name to an empty string. officeIds,
 * selectedIds, resultCode and forNewComplex must be passed every time.
 */
package com.fenritro.spacescreens.newcomplexes

import android.os.Parcel
import android.os.Parcelable
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.ConfigurationParams

class NewComplexesForNewHousesParams(
    val officeIds: List<Long>,
    val returnType: ConfigurationParams.ReturnType = ConfigurationParams.ReturnType.ID,
    selectedIds: List<Long>,
    resultCode: Int,
    onQueryChangedEventName: String = "",
    val choiceMode: ChoiceMode = ChoiceMode.MULTI,
    val forNewComplex: Boolean
) : ConfigurationParams {
    override val selectedIds = selectedIds
    override val resultCode = resultCode
    override val onQueryChangedEventName = onQueryChangedEventName



    override fun describeContents() = 0

    /**
     * Field order is officeIds (count, then values), the returnType name, selectedIds (count, then
     * values), resultCode, the event name, the choiceMode name, then forNewComplex.
     * createFromParcel must read the fields in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.officeIds.size)
        for (address in this.officeIds) {
            out.writeLong(address)
        }
        // Enums are written by name, and createFromParcel rebuilds them with valueOf, which throws
        // if the name does not match a constant.
        out.writeString(this.returnType.name)
        out.writeInt(this.selectedIds.size)
        for (address in this.selectedIds) {
            out.writeLong(address)
        }
        out.writeInt(resultCode)
        out.writeString(onQueryChangedEventName)
        out.writeString(choiceMode.name)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (forNewComplex) 1 else 0)
    }

    class Creator : Parcelable.Creator<NewComplexesForNewHousesParams> {
        override fun createFromParcel(parcel: Parcel): NewComplexesForNewHousesParams {

            @Suppress("LocalVariableName")
            val officeIds_SIZE = parcel.readInt()
            val officeIds = ArrayList<Long>(officeIds_SIZE)
            var i = 0
            while (i < officeIds_SIZE) {
                officeIds.add(parcel.readLong())
                i += 1
            }

            val returnType = ConfigurationParams.ReturnType.valueOf(parcel.readString())

            @Suppress("LocalVariableName")
            val selectedIds_SIZE = parcel.readInt()
            val selectedIds = ArrayList<Long>(selectedIds_SIZE)
            // The counter from the officeIds loop is reused here, so it has to be reset to 0 first
            // or the selectedIds loop would skip values.
            i = 0
            while (i < selectedIds_SIZE) {
                selectedIds.add(parcel.readLong())
                i += 1
            }
            val resultCode = parcel.readInt()
            val onQueryChangedEventName = parcel.readString()
            val choiceMode = ChoiceMode.valueOf(parcel.readString())
            // Any non-zero int reads back as true.
            val forNewComplex = parcel.readInt() != 0
            return NewComplexesForNewHousesParams(officeIds, returnType, selectedIds, resultCode, onQueryChangedEventName, choiceMode, forNewComplex)
        }


        override fun newArray(size: Int): Array<NewComplexesForNewHousesParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewComplexesForNewHousesParams> = Creator()
    }
}
