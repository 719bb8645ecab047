/*
 * Three callbacks, each given the banner involved: shown, positive click and negative click.
 */
package com.veltario.uikit.banner

interface ApplicationBannerListener {

    fun onBannerShow(banner: ApplicationBanner)

    fun onPositiveClick(banner: ApplicationBanner)

    fun onNegativeClick(banner: ApplicationBanner)
}
