/*
 * Holds a chat participant as a domain model and turns it into its database entity, with the
 * status and member type stored as their integer values. UserStatus maps those integers back. The
 * companion supplies two placeholder users whose ids are all zero.
 */
package com.core.models.data.chat.echat

import com.core.models.R
import com.core.models.data.chat.echat.db.ChatUserEntity
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import java.util.Date

data class ChatUser(
    val id: Long,
    val riesId: Long?,
    private val lkId: Long?,
    val name: String,
    val description: String,
    val avatar: String,
    val online: Boolean,
    val status: UserStatus,
    val type: UserInfo.MemberType,
    val lastActivity: Date?
) {

    /**
     * Copies every field, so lkId still reaches storage even though it is private here. Both enums
     * are flattened to their value integers.
     */
    fun toDb() = ChatUserEntity(
        id = id,
        riesId = riesId,
        lkId = lkId,
        name = name,
        description = description,
        avatar = avatar,
        online = online,
        status = status.value,
        type = type.value,
        lastActivity = lastActivity
    )

    /**
     * These integer codes are what toDb writes, and from reads them back.
     */
    enum class UserStatus(val value: Int) {
        DELETED(0),
        ACTIVE(1),
        BLOCKED(2);

        companion object {
            // Unknown values fall back to DELETED
            fun from(value: Int) = UserStatus.values().firstOrNull {
                it.value == value
            } ?: DELETED
        }
    }

    companion object {

        /**
         * Reads the localized deleted-user name from a ResourceManager and marks the user DELETED.
         */
        fun deletedUser(resourceManager: ResourceManager) =
            ChatUser(
                id = 0,
                riesId = 0,
                lkId = 0,
                name = resourceManager.getString(R.string.shared_user_deleted),
                description = String.empty(),
                avatar = String.empty(),
                online = false,
                status = UserStatus.DELETED,
                type = UserInfo.MemberType.EMPLOYEE,
                lastActivity = null
            )

        /**
         * Differs from deletedUser only in its blank name and its ACTIVE status.
         */
        fun emptyUser() =
            ChatUser(
                id = 0,
                riesId = 0,
                lkId = 0,
                name = String.empty(),
                description = String.empty(),
                avatar = String.empty(),
                online = false,
                status = UserStatus.ACTIVE,
                type = UserInfo.MemberType.EMPLOYEE,
                lastActivity = null
            )
    }
}
