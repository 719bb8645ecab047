/*
 * Value-compared pair of a user's origin and numeric id.
 */
package com.veltario.echat.user

import com.core.models.data.chat.echat.UserInfo

internal data class GetUserAvailable(
    val from: UserInfo.UserFrom,
    val id: Long
)
