/*
 * Pairs a banner with the listener for its events; two items are equal only when both the banners
 * and the listeners are equal by their own equals.
 */
package com.veltario.uikit.banner

class ApplicationBannerItemData(
    val banner: ApplicationBanner,
    val listener: ApplicationBannerListener,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationBannerItemData) return false

        if (banner != other.banner) return false
        if (listener != other.listener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = banner.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationBannerItemData(banner=$banner, listener=$listener)"
    }
}
