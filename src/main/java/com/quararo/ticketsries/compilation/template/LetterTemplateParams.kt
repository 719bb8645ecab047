/*
 * Carries the template picker's arguments across a Parcel, written by hand. writeToParcel and
 * Creator must keep exactly the same field order, because a Parcel is read back in sequence. Any
 * added, removed or reordered field has to change both methods together, or later fields are read
 * from the wrong positions.
 */
package com.quararo.ticketsries.compilation.template

import android.os.Parcel
import android.os.Parcelable
import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.models.mnemonic.ticket.SendCompilation
import com.fenritro.configuration.ConfigurationParams

class LetterTemplateParams (
    val objectType: List<ObjectType>,
    val sendType: SendCompilation,
    val objectClass: List<Long>,
    val officeId: Long,
    val typeId: Long,
    val withoutPdfPresentation: Boolean,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Each list is written as its size followed by its items, and the reader loops that many
        // times. For example, objectClass [5, 7] is written as int 2, long 5, long 7.
        dest.writeInt(objectType.size)
        objectType.forEach {
            // Enums travel by constant name and are restored with valueOf, so renaming a constant
            // makes valueOf throw for parcels written with the old name.
            dest.writeString(it.name)
        }
        dest.writeString(sendType.name)
        dest.writeInt(objectClass.size)
        objectClass.forEach {
            dest.writeLong(it)
        }
        dest.writeLong(officeId)
        dest.writeLong(typeId)
        // A Parcel has no boolean field here, so the flag is written as 1 or 0. On reading, any
        // nonzero value counts as true.
        dest.writeInt(if (withoutPdfPresentation) 1 else 0)
        dest.writeInt(selectedIds.size)
        selectedIds.forEach {
            dest.writeLong(it)
        }
        dest.writeInt(resultCode)
        dest.writeString(onQueryChangedEventName)
    }

    class Creator : Parcelable.Creator<LetterTemplateParams> {
        override fun createFromParcel(parcel: Parcel): LetterTemplateParams {
            val objectTypeSize = parcel.readInt()
            val objectType = mutableListOf<ObjectType>()
            for (i in 0 until objectTypeSize) {
                // The !! assumes the writer stored a non-null name, which it does for every
                // element.
                objectType.add(ObjectType.valueOf(parcel.readString()!!))
            }
            val sendType = SendCompilation.valueOf(parcel.readString()!!)
            val objectClassSize = parcel.readInt()
            val objectClass = mutableListOf<Long>()
            for (i in 0 until objectClassSize) {
                objectClass.add(parcel.readLong())
            }
            val officeId = parcel.readLong()
            val typeId = parcel.readLong()
            val withoutPdfPresentation = parcel.readInt() != 0
            val selectedIdsSize = parcel.readInt()
            val selectedIds = mutableListOf<Long>()
            for (i in 0 until selectedIdsSize) {
                selectedIds.add(parcel.readLong())
            }
            val resultCode = parcel.readInt()
            // Safe to assert because writeToParcel always writes a non-null string, which defaults
            // to empty.
            val onQueryChangedEventName = parcel.readString()!!

            return LetterTemplateParams(
                objectType,
                sendType,
                objectClass,
                officeId,
                typeId,
                withoutPdfPresentation,
                selectedIds,
                resultCode,
                onQueryChangedEventName
            )
        }

        override fun newArray(size: Int): Array<LetterTemplateParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LetterTemplateParams> = Creator()
    }
}
