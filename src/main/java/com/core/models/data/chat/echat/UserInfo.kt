/*
 * Holds a chat user's three ids and lets a UserInfo be compared equal to a ChatMember. The
 * ChatMember's origin picks which of the three ids is used for the comparison. The nested enums
 * map user states, member kinds and origins to integer codes.
 */
package com.core.models.data.chat.echat

class UserInfo(  //TODO: надо бы разбить на два варианта - клиент и сотрудник
    val id: Long,
    val isAvailable: Boolean,
    val lkId: Long?,
    val riesId: Long?
) {

    /**
     * Chooses the id for an origin: id for INNER_CHAT, lkId for CLIENT, riesId for REALTOR. The
     * last two may be null.
     */
    fun idByType(userFrom: UserFrom): Long? = when (userFrom) {
        UserFrom.INNER_CHAT -> id
        UserFrom.CLIENT -> lkId
        UserFrom.REALTOR -> riesId
    }


    /**
     * A ChatMember matches only when the id picked by its from is non-null and equals its id. For
     * example, a CLIENT member with id 5 matches lkId 5. Other objects use Any's reference
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ChatMember) {
            val externalId = idByType(other.from)
            val memberId = other.id
            externalId != null && externalId == memberId
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        /**
         * Both lkId and riesId get externalId, so this user matches a CLIENT or REALTOR member
         * with that id.
         */
        fun defaultUser(externalId: Long) = UserInfo(
            id = 0L,
            isAvailable = false,
            lkId = externalId,
            riesId = externalId
        )
    }

    enum class ActivityStatus(val value: Int) {
        OFFLINE(0),
        ONLINE(1),
        TYPING(2),
        STOP_TYPING(3);

        companion object
    }

    enum class MemberType(val value: Int) {
        CUSTOMER(0),
        EMPLOYEE(1);

        fun reverse(): MemberType {
            return if (this == CUSTOMER) EMPLOYEE else CUSTOMER
        }

        companion object {
            fun fromValue(value: Int): MemberType {
                // An unknown code throws instead of falling back to a default.
                return values().find { it.value == value } ?: throw Exception()
            }
        }
    }

    enum class UserFrom(val value: Int) {
        CLIENT(2),
        REALTOR(3),
        INNER_CHAT(4);

        companion object
    }

    override fun toString(): String {
        return "UserInfo(id=$id, isAvailable=$isAvailable, lkId=$lkId, riesId=$riesId)"
    }
}
