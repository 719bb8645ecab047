/*
 * Pairs an optional drawable with an optional tint for a contact icon; NONE carries neither, which
 * is why both properties are nullable.
 */
package com.mirarel.features.chats.userinformation

import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.mirarel.R

enum class IconType(@DrawableRes val iconRes: Int?, val iconTint: ColorDesc?) {
    PHONE_ICON(R.drawable.ic_call, ColorDesc.accentNormal),
    EMAIL_ICON(R.drawable.ic_round_mail, ColorDesc.accentNormal),
    LOCK_ICON(R.drawable.ic_lock, ColorDesc.iconNormal),
    NONE(null, null)
}
