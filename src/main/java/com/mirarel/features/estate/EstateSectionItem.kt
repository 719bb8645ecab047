/*
 * Defines the fixed set of action sections on the estate screen, each pairing a label string, an
 * icon and an icon tint, and converts any of them to an ObjectButtonItem for display.
 */
package com.mirarel.features.estate

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.buttons.`object`.ObjectButtonItem
import com.mirarel.R

sealed class EstateSectionItem(
    val res: Int,
    val icon: Int,
    val iconColor: ColorDesc
) {
    object Shows : EstateSectionItem(
        res = R.string.shared_shows,
        icon = R.drawable.ic_tabbar_calendar,
        iconColor = ColorDesc.accentNormal
    )

    object Ads : EstateSectionItem(
        res = R.string.estate_ads,
        icon = R.drawable.ic_sticky_note_2,
        iconColor = ColorDesc.accentNormal
    )

    /**
     * Only Complain uses the error tint; every other section uses the accent color.
     */
    object Complain : EstateSectionItem(
        res = R.string.shared_complain,
        icon = R.drawable.ic_error_outline,
        iconColor = ColorDesc.systemError
    )

    object Sticker : EstateSectionItem(
        res = R.string.stickers_sticker_and_banner,
        icon = R.drawable.ic_format_paint,
        iconColor = ColorDesc.accentNormal
    )

    object LeaveReview : EstateSectionItem(
        res = R.string.shared_leave_review,
        icon = R.drawable.ic_rate_review,
        iconColor = ColorDesc.accentNormal
    )

    /**
     * A class rather than an object because each instance carries its own ticket id.
     */
    class InTicket(val ticketId: Long) : EstateSectionItem(
        res = R.string.shared_in_ticket,
        icon = R.drawable.ic_description,
        iconColor = ColorDesc.accentNormal
    )

    /**
     * Argument order is icon, tint, label, unlike the constructor's label-first order.
     */
    fun toObjectButtonItem(): ObjectButtonItem = ObjectButtonItem(icon, iconColor, res)
}
