/*
 * Drives the builder screen. On creation it loads builder data and then shows the toolbar title.
 * Loading first checks in-memory caches keyed by builder id, and otherwise zips two network
 * requests. Whichever source answers, showBuilderInformation picks between the empty view and the
 * full screen, writes results back into both caches and passes the complexes to loadMap. Click
 * callbacks send an analytics event before forwarding through the router or objects navigator, and
 * the stub error action repeats loadBuilder.
 */
package com.mirarel.features.builder

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.newcomplex.builder.Builder
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.analytics.BuilderAnalyticEvent
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.builder.BaseBuilderInfoPresenter
import com.veltario.objectsui.builder.BuilderInfoDelegate
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.BuilderTitle
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.toPoint
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractor
import com.mirarel.R
import com.mirarel.navigation.Screens
import io.reactivex.Single

class BuilderPresenter(
    @BuilderId builderId: PrimitiveWrapper<Long>,
    @BuilderTitle builderTitle: PrimitiveWrapper<String>,
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    @CityId cityId: PrimitiveWrapper<Long>,
    @IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    private val fragmentRouter: FragmentRouter,
    private val builderInteractor: BuilderInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val newComplexInBuilderInteractor: NewComplexInBuilderInteractor,
    private val objectsNavigator: ObjectsNavigator,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade,
    ):  RxMvpPresenter<BuilderView>(), BaseBuilderInfoPresenter,
        BuilderInfoDelegate.Listener{

        /**
         * The injected wrappers are unwrapped once here. Every later lookup, cache access and
         * navigation call reads these plain values.
         */
        private  val cityId = cityId.value
        private val id = builderId.value.toLong()
        private val title = builderTitle.value
        private val newComplexId = newComplexId.value
        private val isSearchByFilter = isSearchByFilter.value

    /**
     * loadBuilder runs before the title is shown, so the loader is requested first. On a cache
     * hit, the data is already displayed by the time the title is set.
     */
    init {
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

        // This local shadows the interactor field and holds the cached Builder for this id, or
        // null when nothing was stored yet.
        val builderInteractor = builderInteractor.getBuilderCacheMap()[id]

        // A cache hit reuses the complexes cached under the same id and makes no network call. A
        // miss falls back to the zipped request.
        if (builderInteractor != null) {
            showBuilderInformation(builderInteractor, newComplexInBuilderInteractor.getByBuilderIdFromCache(id))
        } else {
            getByBuilderId()
        }
    }

    override fun onMoreTermsClick(moreTerms: String) {
        AnalyticsInteractor.sendEvent(BuilderAnalyticEvent.BUILDER_OPEN_CONDITIONS)
        fragmentRouter.forward(Screens.BuilderMoreTermsScreen(moreTerms))
    }

    override fun onViewAllClick() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.BUILDER_PROJECTS_OPEN)
        fragmentRouter.forward(Screens.BuilderProjectsScreen(id))
    }

    override fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(SnackbarData(null, R.string.shared_text_copied))
    }

    override fun onNewcomplexClick(id: Long) {
        // The map is mocked before the analytics event and navigation run.
        viewState.mockMap()
        AnalyticsInteractor.sendEvent(BuilderAnalyticEvent.OPEN_SCREEN_NEWCOMPLEX_FROM_BUILDER)
        objectsNavigator.forwardToNewComplex(id, isSearchByFilter)
    }

    /**
     * Single.zip emits only after both requests succeed, pairing builder and complex list. If
     * either fails, the whole result goes to showError instead.
     */
    private fun getByBuilderId() = bindSubscriptionAsync(
        Single.zip(
            builderInteractor.singleGetById(newComplexId),
            newComplexInBuilderInteractor.getByBuilderIdFromNetwork(id, cityId),
            { first, second -> first to second }),
        { showBuilderInformation(it.first, it.second) },
        viewState::showError,
    )

    private fun showBuilderInformation(builder: Builder, newComplexInBuilder: List<NewComplexesInBuilder>) {
        // The empty view is chosen only when both the builder parameters and the complex list are
        // empty. Any content in either one shows the full screen.
        if (builder.isBuilderParamsEmpty() && newComplexInBuilder.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showBuilder(builder)
            viewState.showBuilderContacts(builder)
            // Caching under builder.id lets the next loadBuilder for the same builder take the
            // cache path.
            builderInteractor.getBuilderCacheMap()[builder.id] = builder

            if (newComplexInBuilder.isNotEmpty()) {
                // At most five complexes are listed, with the full count passed alongside. For
                // example, 8 complexes show 5 items with a total of 8.
                viewState.showNewComplexes(newComplexInBuilder.take(5), newComplexInBuilder.size)
                // The list goes into the complex cache that loadBuilder reads on its cache path.
                newComplexInBuilderInteractor.put(builder.id, newComplexInBuilder.toList())
                loadMap(newComplexInBuilder)
            } else {
                viewState.hideNewComplexList()
            }
        }
    }
    /**
     * Only complexes with coordinates become map points. For example, 3 complexes with one lacking
     * coordinates give 2 points and fitBounds(2). With no points at all, the map is hidden.
     */
    private fun loadMap(newComplexesInBuilder: List<NewComplexesInBuilder>) {
        val list = mutableListOf<YandexMapPoint>()

            newComplexesInBuilder.forEach {
                it.coordinates?.let { coordinates ->
                    list.add(YandexMapPoint(it.id, coordinates.toPoint()))
                }
            }

        if (list.isNotEmpty()) {
            viewState.showMap(list)
            viewState.fitBounds(list.size)
        } else {
            viewState.hideMap()
        }
    }


    /**
     * Retry repeats the whole load, including the loader and the cache check.
     */
    override fun onStubErrorActionClick() {
        loadBuilder()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }
}
