/*
 * Loads one new complex by the injected id as soon as the presenter is constructed, keeps its
 * characteristics, and turns them into cards for the view. Card ids are positions in the stored
 * features list, so a click looks up the same characteristic the card was built from. Going back
 * exits through the fragment router.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import com.talmetec.AnalyticsInteractor
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.featureslistold.BaseFeaturesListPresenter
import com.quararo.objects.newcomplex.NewComplexRepository

class FeaturesListNewComplexPresenter(
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val newComplexRepository: NewComplexRepository
) : RxMvpPresenter<FeaturesListNewComplexView>(), BaseFeaturesListPresenter {

    private val id: Long = newComplexId.value
    /**
     * The first map step fills this before the cards are built, so it matches the list the view
     * shows.
     */
    private var features: List<NewComplexCharacteristic> = emptyList()

    init {
        newComplexRepository.getById(id)
            .map { newComplex ->
                (newComplex.characteristics ?: emptyList())
                    .also { features = it }
            }
            .map { featuresList ->
                featuresList.map {
                    FeatureCardElement(
                        id = features.indexOf(it),
                        photoUrl = it.imageUrl?.forSize(VeltarioImage.Size.W640H480),
                        text = it.characteristic
                    )
                }
            }
            .bindSubscriptionAsync({ features -> viewState.showData(features) })
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onFeatureCardClick(id: Int) {
        // The analytics event is sent before the sheet opens.
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_CHARS_SHOW)
        // The id indexes features the same way the cards were numbered.
        viewState.showFeatureSheet(features[id])
    }
}
