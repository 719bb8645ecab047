/*
 * Wraps the receiver banner and the given listener into an ApplicationBannerItemData.
 */
@file:JvmName("ApplicationBannerItemDataKt")

package com.veltario.uikit.banner

fun ApplicationBanner.toItemData(listener: ApplicationBannerListener): ApplicationBannerItemData {
    return ApplicationBannerItemData(this, listener)
}
