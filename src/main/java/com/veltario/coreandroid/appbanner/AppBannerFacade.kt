/*
 * Declares the banner contract: one stream for the updating banner and one for the notification
 * banner chosen by a trigger, plus callbacks for when a banner is shown and when its positive or
 * negative button is clicked.
 */
package com.veltario.coreandroid.appbanner

import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.uikit.banner.ApplicationBanner
import io.reactivex.Observable

interface AppBannerFacade {
    fun observeUpdatingBanner(): Observable<ApplicationBanner>
    fun observeNotificationBanner(trigger: NotificationBannerTrigger): Observable<ApplicationBanner>

    fun onBannerShow(banner: ApplicationBanner)
    fun onPositiveClick(applicationBanner: ApplicationBanner)
    fun onNegativeClick(applicationBanner: ApplicationBanner)
}
