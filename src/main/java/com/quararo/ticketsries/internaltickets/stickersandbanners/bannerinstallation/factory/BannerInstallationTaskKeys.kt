/*
 * Singleton ScreenElementKey objects tag four factory elements: photo slider, comments row, object
 * row and order-task row.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object BannerInstallationTaskKeys {

    object Photos : ScreenElementKey

    object Comments : ScreenElementKey

    object ObjectDescription : ScreenElementKey

    object BannerOrderTask : ScreenElementKey

}
