/*
 * Builds the premium-status list from the platforms held by platformsHolder instead of from a
 * loaded advert. It picks the platform with platformId and flags the status whose id equals
 * premiumId. The result is paired with Advert.emptyAdvert.
 */
package com.mirarel.features.ads.premiumstatus

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ads.Advert
import com.veltario.models.data.ads.premium.PremiumStatusUi
import com.mirarel.features.ads.adslist.PlatformsHolder

import io.reactivex.Single

class SubmittingDelegate(
    private val platformId: Long,
    private val premiumId: Long,
    private val platformsHolder: PlatformsHolder, private val resourceManager: ResourceManager
) : PremiumStatusPresenterDelegate() {

    override fun getPremiumStatusInfo(): Single<Pair<List<PremiumStatusUi>, Advert>> = platformsHolder
        .singleGet()
        .map {
            it.filter {
                it.id == platformId
            }
        }.map {
            // If no platform matches platformId, first() throws NoSuchElementException and the
            // Single fails with it; with duplicate ids the first match is used.
            val platform = it.first()
            val premiumStatuses = platform.premiumStatuses
            premiumStatuses.map {
                it.toUi(resourceManager, premiumId == it.id, platform.currency)
            }
        }.map {
            // Advert.emptyAdvert only fills the pair's second slot, since this path loads no
            // advert.
            it to Advert.emptyAdvert
        }
}
