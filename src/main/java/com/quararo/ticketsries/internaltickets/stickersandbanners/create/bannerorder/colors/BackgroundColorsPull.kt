package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.colors

import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.ColorsPull

/**
 * Fixed set of background colour choices for a banner, each constant supplying its colour through
 * the ColorsPull colorHexCode property as a '#'-prefixed six-digit hex string; the declaration
 * order is the enum's ordinal order.
 */
internal enum class BackgroundColorsPull(
    override val colorHexCode: String,
) : ColorsPull {
    PURE_WHITE(colorHexCode = "#FFFFFF"),
    SOFT_BLUE(colorHexCode = "#E2E7F9"),
    MINT_CREAM(colorHexCode = "#DEFCED"),
    PALE_LIME(colorHexCode = "#E8FADB"),
    LIGHT_CREAM(colorHexCode = "#FFF1D0"),
    SOFT_PEACH(colorHexCode = "#FDE5D8"),
    LIGHT_LAVENDER(colorHexCode = "#FDE3F9"),
    PASTEL_PURPLE(colorHexCode = "#F0E6FF")
}
