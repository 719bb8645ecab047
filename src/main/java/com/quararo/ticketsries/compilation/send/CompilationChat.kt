/*
 * Describes one chat a compilation can be sent to; title and subtitle may be null.
 */
package com.quararo.ticketsries.compilation.send

import com.veltario.uikit.help.AvatarParams

data class CompilationChat(
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val avatarParams: AvatarParams,
    val isPersonalChat: Boolean
)
