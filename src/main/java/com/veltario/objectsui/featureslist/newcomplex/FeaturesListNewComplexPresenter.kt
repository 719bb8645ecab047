/*
 * Loads a new complex's characteristics as soon as it is constructed, sends them to the view as
 * feature cards, and keeps the raw list so a card click can open the matching characteristic.
 * Retry from the error stub runs the same load again. Back exits through the router, and other
 * stub actions go to stubFacade.
 */
package com.veltario.objectsui.featureslist.newcomplex

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.toFeatureCardElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.featureslist.BaseFeaturesListPresenter
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import javax.inject.Inject

@InjectViewState
class FeaturesListNewComplexPresenter @Inject constructor(
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val newComplexInteractor: NewComplexInteractor
) : RxMvpPresenter<FeaturesListNewComplexView>(),
    BaseFeaturesListPresenter {

    /**
     * The id comes from the wrapper the fragment's injector binds under NewComplexId.
     */
    private val id = newComplexId.value

    /**
     * Empty until the first successful load, and replaced on each later success.
     */
    private var features = emptyList<NewComplexCharacteristic>()

    init {
        // Loading starts in the constructor, before any view attaches; the view state holds the
        // resulting commands until one does.
        loadData()
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * id is used as an index into features, so it must be a position in the last loaded list, from
     * 0 to size - 1.
     */
    override fun onFeatureCardClick(id: Int) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_CHARS_SHOW)
        viewState.showFeatureSheet(features[id])
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    private fun loadData() {
        val featuresObservable = newComplexInteractor.getCharacteristics(id)
            .doOnSuccess { features = it }
            .map { it.toFeatureCardElement() }

        // the loader is shown on subscribe
        featuresObservable.bindSubscriptionAsync(
            viewState::showData,
            viewState::showError,
            { viewState.showLoader() }
        )
    }
}
