/*
 * Defines a fixed set of stateless singleton keys, each a distinct ScreenElementKey, grouped under
 * one namespace object.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * The nested objects hold no data, so keys differ only by identity; a new key needs a new object
 * here.
 */
object BannerOrderKeys {
    object Type : ScreenElementKey

    object IsOwnLayout : ScreenElementKey

    /**
     * A separate singleton from PhoneNumber, so the two keys never compare equal.
     */
    object InvalidPhoneNumber : ScreenElementKey

    object PhoneNumber : ScreenElementKey

    object CountryCode : ScreenElementKey

    object Material : ScreenElementKey

    object EditableBanner : ScreenElementKey

    object BannerLayout : ScreenElementKey

    object BannerLayoutHint: ScreenElementKey

    object VerticalOrientation: ScreenElementKey

    object HorizontalOrientation: ScreenElementKey

    object Text : ScreenElementKey

    object BannerPhoto : ScreenElementKey

    object TextColorsSlider : ScreenElementKey

    object BackgroundColorsSlider : ScreenElementKey

    object Count : ScreenElementKey
}
