/*
 * Singleton keys that tag the object header, comments row and layout photo elements built by
 * BannerOrderTaskFactory.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object BannerOrderTaskKeys {
    object ObjectDescription : ScreenElementKey
    object Comments : ScreenElementKey
    object BannerPhoto : ScreenElementKey
}
