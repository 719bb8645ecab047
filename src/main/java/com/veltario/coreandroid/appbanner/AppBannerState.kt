/*
 * Holds an immutable snapshot of both banners and the current trigger. By default both banners are
 * built with false and the trigger is NOPE, so copy() can change one field at a time.
 */
package com.veltario.coreandroid.appbanner

import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.uikit.banner.ApplicationBanner

data class AppBannerState(
    val updatingBanner: ApplicationBanner.Updating = ApplicationBanner.Updating(false),
    val notificationBanner: ApplicationBanner.NotificationV2 = ApplicationBanner.NotificationV2(false),
    val notificationBannerTrigger: NotificationBannerTrigger = NotificationBannerTrigger.NOPE
)
