package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.colors

import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.ColorsPull

/**
 * Fixed set of text colour choices for a banner, exposed through the shared ColorsPull interface
 * so that callers can treat them like the background set; each constant holds a '#'-prefixed
 * six-digit hex string, listed in ordinal order.
 */
internal enum class TextColorsPull(
    override val colorHexCode: String,
) : ColorsPull {
    NIGHT_SKY(colorHexCode = "#373745"),
    DEEP_BLUE(colorHexCode = "#0F1448"),
    ROYAL_BLUE(colorHexCode = "#12267A"),
    TEAL_DARK(colorHexCode = "#0F4B5F"),
    FOREST_GREEN(colorHexCode = "#0B4E1C"),
    CHESTNUT_BROWN(colorHexCode = "#7A2C04"),
    DEEP_MAROON(colorHexCode = "#6F0B2E"),
    PURPLE_GRAPE(colorHexCode = "#44156C"),
    INDIGO_BLUE(colorHexCode = "#2A187A")
}
