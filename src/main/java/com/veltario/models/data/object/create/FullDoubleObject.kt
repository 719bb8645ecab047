/*
 * Domain form of a duplicate ticket found while creating an object, together with its responsible
 * realtor, made Parcelable by hand. writeToParcel and CREATOR.createFromParcel must keep one field
 * order: id, status name, type name, createdAt, object class name, then the realtor's own fields.
 */
package com.veltario.models.data.`object`.create

import android.os.Parcel
import android.os.Parcelable
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import java.util.Date

class FullDoubleObject(
    val id: Long,
    val status: TicketStatus,
    val type: TicketType,
    val createdAt: Date,
    private val objectClass: ObjectClass,
    val realtor: ObjectResponsible
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(status.name)
        parcel.writeString(type.name)
        parcel.writeSerializable(createdAt)
        parcel.writeString(objectClass.name)
        // The realtor is written inline with no class marker, so createFromParcel reads it by
        // calling ObjectResponsible.CREATOR directly after the object class.
        realtor.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ObjectResponsible(
        val id: Long,
        val fullName: String?,
        val photo: String?,
        val position: String?,
        val phones: List<String>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(fullName)
            parcel.writeString(photo)
            parcel.writeString(position)
            // phones is a non-null list, so createStringArrayList reads back a non-null list and
            // the !! below holds.
            parcel.writeStringList(phones)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ObjectResponsible> {
            override fun createFromParcel(parcel: Parcel): ObjectResponsible {
                return ObjectResponsible(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<ObjectResponsible?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FullDoubleObject> {
        /**
         * Enums are restored by name with valueOf, which throws IllegalArgumentException if the
         * stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): FullDoubleObject {
            return FullDoubleObject(
                parcel.readLong(),
                TicketStatus.valueOf(parcel.readString()!!),
                TicketType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date,
                ObjectClass.valueOf(parcel.readString()!!),
                ObjectResponsible.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FullDoubleObject?> {
            return arrayOfNulls(size)
        }
    }
}
