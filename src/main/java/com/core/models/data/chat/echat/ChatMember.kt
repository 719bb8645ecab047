/*
 * Holds one chat participant's origin, id and member type, plus an optional role.
 */
package com.core.models.data.chat.echat

class ChatMember(
    val from: UserInfo.UserFrom,
    val id: Long,
    val type: UserInfo.MemberType,
    val role: Role? = null,
    val ticketType: Int? = null,
) {
    enum class Role(val value: Int) {
        ADMIN(1),
        MEMBER(2);

        companion object
    }
}
