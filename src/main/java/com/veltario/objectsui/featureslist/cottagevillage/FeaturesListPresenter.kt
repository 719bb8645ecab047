/*
 * Loads a cottage village by id as soon as the presenter is built and keeps its characteristics.
 * It sends them to the view as cards whose id is the list position. A card click maps that
 * position back to the stored characteristic, sends an analytics event and asks the view for the
 * feature sheet. The back action exits through the router.
 */
package com.veltario.objectsui.featureslist.cottagevillage

import com.talmetec.AnalyticsInteractor
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.featureslist.BaseFeaturesListPresenter
import com.quararo.objects.cottagevillage.CottageVillageRepository

class FeaturesListPresenter(
    @CottageVillageId cottageVillageIdWrapper: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val cottageVillageRepository: CottageVillageRepository
) : RxMvpPresenter<FeaturesListView>(), BaseFeaturesListPresenter {

    private val id = cottageVillageIdWrapper.value
    /**
     * This list is empty until a load succeeds, and each result replaces it.
     */
    private var features: List<CottageVillageCharacteristic> = listOf()

    init {
        // The load starts in init, so the request begins when the presenter is constructed; only a
        // success handler is passed here.
        bindSubscriptionAsync(
            cottageVillageRepository.getById(id),
            {
                it.characteristics.let { characteristics ->
                    this.features = characteristics ?: listOf()
                }
                // For example, three characteristics become cards 0, 1 and 2, which are exactly
                // their indices in features.
                viewState.showData(
                    this.features.mapIndexed { i, characteristic ->
                        FeatureCardElement(
                            i,
                            characteristic.imageUrl?.forSize(VeltarioImage.Size.W640H480),
                            characteristic.characteristic
                        )
                    }
                )
            }
        )
    }

    override fun onStubActionClick() {
    }

    override fun onStubErrorActionClick() {
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onFeatureCardClick(id: Int) {
        AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.OBJECTS_VIEW_VILLAGE_CHARS_SHOW)
        // id must be a card position from the latest showData; any value outside features throws
        // IndexOutOfBoundsException.
        viewState.showFeatureSheet(features[id])
    }

}
