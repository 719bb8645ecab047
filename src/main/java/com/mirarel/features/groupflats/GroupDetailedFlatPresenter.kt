/*
 * Drives a screen for one group of new-house flats. On creation it reads flats from the
 * interactor's cache and builds a detailed group model and mini previews for the ids in flatsIds.
 * It then keeps each preview's selected flag in step with the user's current selection, sending
 * both results to the view whenever either source emits. Clicks from the view and the list
 * delegates become analytics events plus navigation through the fragment router or the dialog
 * router.
 */
package com.mirarel.features.groupflats

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.Screens.MiniFlatListScreen
import com.veltario.objectsui.analytics.GroupFlatsAnalyticEvent
import com.veltario.objectsui.di.FlatsIds
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.groupflat.AllFlatDelegate
import com.veltario.objectsui.groupflat.BaseGroupDetailedFlatPresenter
import com.veltario.objectsui.groupflat.MiniFlatDelegate
import com.veltario.objectsui.groupflat.toUi
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.navigation.Screens.DetailedFlatScreen
import com.mirarel.navigation.Screens.PhotoSliderScreen
import io.reactivex.Observable

class GroupDetailedFlatPresenter(
    override val schedulers: SchedulersProvider,
    @param:FlatsIds private val flatsIds: ArrayList<Long>,
    @param:IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    private val newHouseFlatInteractor: NewHouseFlatInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val cityInteractor: CityInteractor,
    private val resourceManager: ResourceManager,
    private val currencyInteractor: CurrencyInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor
) : RxMvpPresenter<GroupDetailedFlatView>(), MiniFlatDelegate.Listener, AllFlatDelegate.Listener,
    BaseGroupDetailedFlatPresenter {

    /**
     * Unwrapped once here; both navigation calls pass this Boolean rather than the wrapper.
     */
    private val isSearchByFilter = isSearchByFilter.value

    init {
        // Each cache emission becomes a pair: first the detailed group model for flatsIds, then
        // mini previews from a second cache read of the same ids. flatMapSingle keeps every inner
        // read running, so pairs arrive in completion order, not emission order.
        val flatsObservable = newHouseFlatInteractor.getFromCache()
            .map {
                it.toUi(
                    flatsIds,
                    resourceManager,
                    phoneNumberFormatter,
                    cityInteractor,
                    currencyInteractor,
                    false
                )
            }
            .flatMapSingle { detailedFlatsUi ->
                newHouseFlatInteractor.getByIdsFromCache(flatsIds)
                    .map { failList ->
                        failList.map { flat ->
                            flat.toMiniPreviewUi(
                                resourceManager,
                                flat.cityId?.toLongOrNull()?.let { currencyInteractor.getByCityId(it) }
                            )
                        }
                    }
                    .map { detailedFlatsUi to it }
            }
            .toObservable()

        // Marks the flats that are currently selected by the user
        Observable.combineLatest(
            flatsObservable,
            selectObjectsInteractor.observe(ObjectType.NewComplexFlat()),
            { (detailedFlatsUi, flatsList), idList ->
                detailedFlatsUi to flatsList.map {
                    // A preview is selected when its id is in the latest selected-id list; copy
                    // keeps all other fields. combineLatest waits until both streams have emitted
                    // once, then fires on each later emission of either, so a selection change
                    // re-marks previews without another cache read.
                    it.copy(
                        isSelected = it.id in idList
                    )
                }
            }
        ).bindSubscriptionAsync(
            { (detailedFlatsUi, flatsList) ->
                viewState.showFlat(detailedFlatsUi)
                // Both calls run on every combined emission, so the detailed model is re-sent even
                // when only the selection changed.
                viewState.showFlats(flatsList)
            }
        )
    }

    /**
     * Logs the open event, then opens the chosen flat's details with the same search-by-filter
     * flag.
     */
    override fun onFlatClick(id: Long) {
        AnalyticsInteractor.sendEvent(GroupFlatsAnalyticEvent.OBJECTS_VIEW_JK_FLATS_OPEN)
        fragmentRouter.forward(
            DetailedFlatScreen(
                flatId = id,
                isSearchByFilter = isSearchByFilter
            )
        )
    }
    /**
     * Opens the full mini list with the whole flatsIds list, including ids that the cache may not
     * have returned.
     */
    override fun onShowAllClick() {
        AnalyticsInteractor.sendEvent(GroupFlatsAnalyticEvent.OBJECTS_VIEW_JK_FLATS_ALL)
        fragmentRouter.forward(
            MiniFlatListScreen(
                flatsIds = flatsIds,
                isSearchByFilter = isSearchByFilter
            )
        )
    }

    /**
     * The tapped photo opens alone as a one-item slider at index 0, through the dialog router
     * rather than the fragment stack.
     */
    override fun onPhotoClick(url: String) {
        dialogRouter.forward(PhotoSliderScreen(listOf(url), 0, true))
    }
    /**
     * Leaves this screen by popping it from the fragment router.
     */
    override fun onBackClick() {
        fragmentRouter.exit()
    }
}
