/*
 * Models four parcelable argument variants: a chat id, an internal user id with chat type, an
 * external user origin with id and type, and a ticket chat. Each subclass writes its fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in that same order, so the two must
 * change together. Enum values travel as their name strings and are rebuilt with valueOf. Equality
 * and hashing compare every constructor field, so instances holding equal values are
 * interchangeable as map keys.
 */
package com.veltario.echat.chats

import android.os.Parcel
import android.os.Parcelable
import com.core.models.data.chat.echat.Chat.ChatType
import com.core.models.data.chat.echat.UserInfo.UserFrom
import com.core.models.mnemonics.ticket.TicketName

/**
 * Sealed, so a when over ChatArg can be exhaustive across the four subclasses; each subclass
 * carries its own CREATOR because Android looks the creator up on the concrete class written into
 * the parcel.
 */
sealed class ChatArg : Parcelable {
    class ChatId(val id: Long) : ChatArg() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A single long is the whole payload, and createFromParcel reads it back with
            // readLong, so this write and that read must stay in step.
            out.writeLong(id)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChatId> {
                override fun createFromParcel(parcel: Parcel): ChatId {
                    return ChatId(parcel.readLong())
                }

                override fun newArray(size: Int): Array<ChatId?> = arrayOfNulls(size)
            }
        }

        /**
         * Equality needs the exact subclass, so a ChatId never equals another ChatArg variant,
         * even when the numbers match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatId) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ChatId(id=$id)"
        }
    }
    class InternalUserId(val innerUserId: Long, val type: ChatType) : ChatArg() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(innerUserId)
            // The enum is stored by name, so renaming a ChatType constant breaks reading parcels
            // already written, while reordering constants does not.
            out.writeString(type.name)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InternalUserId> {
                override fun createFromParcel(parcel: Parcel): InternalUserId {
                    // readString()!! throws if no string is present, and valueOf throws
                    // IllegalArgumentException for a name with no matching constant.
                    return InternalUserId(parcel.readLong(), ChatType.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<InternalUserId?> = arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InternalUserId) return false

            if (innerUserId != other.innerUserId) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = innerUserId.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "InternalUserId(innerUserId=$innerUserId, type=$type)"
        }
    }
    class ExternalUserId(val userFrom: UserFrom, val userId: Long, val type: ChatType) : ChatArg() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes go userFrom, userId, type, and the CREATOR below reads them in exactly that
            // order; swapping two writes would misread every field after them.
            out.writeString(userFrom.name)
            out.writeLong(userId)
            out.writeString(type.name)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExternalUserId> {
                override fun createFromParcel(parcel: Parcel): ExternalUserId {
                    return ExternalUserId(
                        UserFrom.valueOf(parcel.readString()!!),
                        parcel.readLong(),
                        ChatType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<ExternalUserId?> = arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExternalUserId) return false

            if (userFrom != other.userFrom) return false
            if (userId != other.userId) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userFrom.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "ExternalUserId(userFrom=$userFrom, userId=$userId, type=$type)"
        }

    }
    /**
     * userFrom is private here, so outside code cannot read it, yet it still takes part in the
     * parcel, equals, hashCode and toString.
     */
    class TicketChat(private val userFrom: UserFrom, val userId: Long, val ticketId: Long, val ticketName: TicketName? = null, val cityId: Long? = null) : ChatArg() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userFrom.name)
            out.writeLong(userId)
            out.writeLong(ticketId)
            // Nullable fields are preceded by a presence flag (0 = null, 1 = value follows)
            if (ticketName == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(ticketName.name)
            }

            if (cityId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(cityId)
            }
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TicketChat> {
                override fun createFromParcel(parcel: Parcel): TicketChat {
                    return TicketChat(
                        UserFrom.valueOf(parcel.readString()!!),
                        parcel.readLong(),
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else TicketName.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<TicketChat?> = arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TicketChat) return false

            if (userFrom != other.userFrom) return false
            if (userId != other.userId) return false
            if (ticketId != other.ticketId) return false
            if (ticketName != other.ticketName) return false
            if (cityId != other.cityId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userFrom.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + ticketId.hashCode()
            // A null field contributes 0, so cityId null and cityId 0 give the same hash, while
            // equals still tells the two apart.
            result = 31 * result + (ticketName?.hashCode() ?: 0)
            result = 31 * result + (cityId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TicketChat(userFrom=$userFrom, userId=$userId, ticketId=$ticketId, ticketName=$ticketName, cityId=$cityId)"
        }

    }
}
