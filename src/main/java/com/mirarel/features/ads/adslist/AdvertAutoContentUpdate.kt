package com.mirarel.features.ads.adslist

import com.veltario.models.data.ads.Advert

/**
 * Returns a copy of the advert with the given auto content flag.
 */
class AdvertAutoContentUpdate(
    val autoContent: Boolean
) : (Advert) -> Advert {
    /**
     * Other fields keep their values, and the passed advert itself stays unchanged.
     */
    override fun invoke(it: Advert) =
        it.copy(autoContent = autoContent)
}
