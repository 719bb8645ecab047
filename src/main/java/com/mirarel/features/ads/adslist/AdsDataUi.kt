/*
 * Bundles two untyped item lists with an isAddAvailable flag.
 */
package com.mirarel.features.ads.adslist

data class AdsDataUi(
    val myAds: List<Any>,
    val dataRealtor: List<Any>,
    val isAddAvailable: Boolean
)
