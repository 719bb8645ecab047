/*
 * Shows a builder's details and its new complexes. If the builder is already cached, it reads both
 * from the interactor caches; otherwise it fetches both together over the network. A successful
 * load ends in showBuilderInformation, which sends the builder, its contacts, a short complex list
 * and map points to the view state and writes the results back to the caches. The city id taken
 * from the search filter decides which complex names get a city suffix and which complexes appear
 * on the map. Click callbacks send analytics events and navigate through the fragment router or
 * the objects navigator.
 */
package com.mirarel.featuresold.builder

import com.talmetec.AnalyticsInteractor
import com.core.models.data.builder.Builder
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.analytics.BuilderAnalyticEvent
import com.veltario.objectsui.builderold.BaseBuilderInfoPresenter
import com.veltario.objectsui.builderold.BuilderInfoDelegate
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.BuilderTitle
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.toPoint
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.builder.BuilderInteractor
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.newcomplex.NewComplexInBuilderInteractor
import com.mirarel.R
import com.mirarel.navigation.Screens
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class BuilderPresenter(
    @BuilderId builderId: PrimitiveWrapper<Long>,
    @BuilderTitle builderTitle: PrimitiveWrapper<String>,
    @IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    private val fragmentRouter: FragmentRouter,
    private val builderInteractor: BuilderInteractor,
    private val newComplexInBuilderInteractor: NewComplexInBuilderInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val objectsNavigator: ObjectsNavigator,
    private val snackBarInteractor: SnackBarV2Interactor,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade
) : RxMvpPresenter<BuilderView>(), BaseBuilderInfoPresenter, BuilderInfoDelegate.Listener {

    private val id: Long = builderId.value
    private val title: String = builderTitle.value
    private val isSearchByFilter = isSearchByFilter.value
    /**
     * The city is read once, when the presenter is built, so later filter changes do not affect
     * which complexes count as local unless this field is reassigned.
     */
    private var currentCityId: Long = searchFilterInteractor.get().address.city.id

    init {
        // Runs from init, so the loader command and the title both reach the view state during
        // construction.
        loadBuilder()
        viewState.showTitleToolbar(title)
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onMapClick() {
        AnalyticsInteractor.sendEvent(BuilderAnalyticEvent.BUILDER_OPEN_MAP)
        fragmentRouter.forward(Screens.BuilderMapScreen(id, isSearchByFilter))
    }

    fun loadBuilder() {
        viewState.showLoader()
        // A cache hit uses the cached complex list as it is. When showBuilderInformation stored
        // that list after a network load, it already carries the city suffixes, so adding them
        // again would double them.
        builderInteractor.getBuilderCacheMap()[id]?.let {

            showBuilderInformation(it, newComplexInBuilderInteractor.getByBuilderIdFromCache(id))

        } ?: run {
            getByBuilderId()
        }
    }

    override fun onMoreTermsClick(moreTerms: String) {
        AnalyticsInteractor.sendEvent(BuilderAnalyticEvent.BUILDER_OPEN_CONDITIONS)
        fragmentRouter.forward(Screens.BuilderMoreTermsScreen(moreTerms))
    }

    override fun onViewAllClick() {
        fragmentRouter.forward(Screens.BuilderProjectsScreen(id))
    }

    override fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(SnackbarData(null, R.string.shared_text_copied))
    }

    /**
     * Here id is the clicked complex's id and shadows the builder id field.
     */
    override fun onNewcomplexClick(id: Long) {
        viewState.mockMap()
        AnalyticsInteractor.sendEvent(BuilderAnalyticEvent.OPEN_SCREEN_NEWCOMPLEX_FROM_BUILDER)
        objectsNavigator.forwardToNewComplex(id, isSearchByFilter)
    }

    /**
     * Zips both requests, so nothing is shown until both succeed, and a failure of either one goes
     * to showError.
     */
    private fun getByBuilderId() = Single.zip(
        builderInteractor.getById(id),
        newComplexInBuilderInteractor.getByBuilderIdFromNetwork(id),
        BiFunction<Builder, List<NewComplexesInBuilder>, Pair<Builder, List<NewComplexesInBuilder>>>
        { builder: Builder, list: List<NewComplexesInBuilder> ->
            builder to list
        }
    ).bindSubscriptionAsync(
        {
            // City suffixes are added before showBuilderInformation caches the list, so the cache
            // holds the suffixed names.
            showBuilderInformation(it.first, it.second.addTheNameOfCitiesNotEqualCurrent())
        },
        viewState::showError
    )

    private fun showBuilderInformation(
        builder: Builder,
        newComplexInBuilder: List<NewComplexesInBuilder>
    ) {
        viewState.showBuilder(builder)
        viewState.showBuilderContacts(builder)
        // Caching the builder here lets a later loadBuilder, such as a retry from the stub, skip
        // the network.
        builderInteractor.getBuilderCacheMap()[builder.id] = builder
        if (newComplexInBuilder.isNotEmpty()) {
            // With 8 complexes, for example, the view gets the first 5 and the total of 8.
            viewState.showNewComplexes(
                newComplexInBuilder.take(5),
                newComplexInBuilder.size
            )
            // toList stores a new list, although its elements are the same objects that were
            // renamed earlier.
            newComplexInBuilderInteractor.put(builder.id, newComplexInBuilder.toList())
            loadMap(newComplexInBuilder)
        } else viewState.hideNewComplexList()
    }

    private fun loadMap(newComplexesInBuilder: List<NewComplexesInBuilder>) {
        val yandexMapPoints = ArrayList<YandexMapPoint>()
        // Only complexes whose city id equals the current one and whose coordinates are non-null
        // become map points.
        for (builder in filterCurrentCity(newComplexesInBuilder)) {
            builder.coordinates?.let { start ->
                yandexMapPoints.add(YandexMapPoint(builder.id, start.toPoint()))
            }
        }
        if (yandexMapPoints.isNotEmpty()) {
            viewState.showMap(yandexMapPoints)
            // fitBounds receives only the number of points, not their coordinates.
            viewState.fitBounds(yandexMapPoints.size)
        } else viewState.hideMap()
    }

    private fun filterCurrentCity(list: List<NewComplexesInBuilder>) =
        list.filterTo(ArrayList()) {
            it.cityId != null && it.cityId == currentCityId
        }

    /**
     * Changes each element's name in place and returns the same list. A complex named "A" in city
     * "B" whose city id is null or differs from the current one becomes "A (B)".
     */
    private fun List<NewComplexesInBuilder>.addTheNameOfCitiesNotEqualCurrent() = this.apply {
        this.forEach {
            if (it.cityId == null || it.cityId != currentCityId)
                it.name = "${it.name} (${it.city})"
        }
    }

    override fun onStubErrorActionClick() {
        loadBuilder()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }


}
