/*
 * Loads the premium statuses offered for one advert together with the advert itself. It then maps
 * each status to a UI item that is flagged when its id equals the advert's current premiumId.
 */
package com.mirarel.features.ads.premiumstatus

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.premium.PremiumStatusUi
import com.mirarel.businessspace.ads.AdsInteractor

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class AdvertInfoDelegate(
    private val advertId: Long,
    private val adsInteractor: AdsInteractor,
    private val resourceManager: ResourceManager
) : PremiumStatusPresenterDelegate() {

    /**
     * Zip subscribes to both requests and emits only when both succeed; if either fails, the
     * returned Single fails with that error.
     */
    override fun getPremiumStatusInfo(): Single<Pair<List<PremiumStatusUi>, Advert>> = Singles
        .zip(
            adsInteractor.getAvailablePremiumStatuses(advertId),
            adsInteractor.getAdvertById(advertId)
        ) { statuses, advert ->
            statuses.map {
                // When advert.premiumStatus is null the flag is false for every status, so no item
                // is marked.
                it.toUi(
                    resourceManager,
                    advert.premiumStatus?.premiumId == it.id,
                    advert.currency
                )
            } to advert
        }
}
