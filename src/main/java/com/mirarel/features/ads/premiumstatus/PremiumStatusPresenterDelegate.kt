/*
 * Abstract source of a premium-status list paired with an advert; each subclass chooses where both
 * come from.
 */
package com.mirarel.features.ads.premiumstatus

import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.premium.PremiumStatusUi

import io.reactivex.Single

abstract class PremiumStatusPresenterDelegate {
    abstract fun getPremiumStatusInfo(): Single<Pair<List<PremiumStatusUi>, Advert>>
}
