/*
 * Loads the cached new-house flats for the injected ids, turns each into a mini preview priced in
 * its city's currency, and keeps each preview's selection flag in step with the selected-objects
 * stream before pushing the list to the view. The pipeline is built and subscribed in init, so it
 * starts with construction, and each new set of selected ids re-maps the same flat list. Clicks
 * open the detailed flat screen, and back exits through the fragment router.
 */
package com.veltario.objectsui.groupflat.minilist

import com.core.models.data.estate.ObjectType
import com.core.models.data.flat.FlatMiniPreviewUI
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.FlatsIds
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.groupflat.MiniFlatDelegate
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import io.reactivex.Observable

class MiniFlatListPresenter(
    override val schedulers: SchedulersProvider,
    @FlatsIds private val flatsIds: ArrayList<Long>,
    @param:IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    private val newHouseFlatInteractor: NewHouseFlatInteractor,
    private val fragmentRouter: FragmentRouter,
    private val currencyInteractor: CurrencyInteractor,
    private val resourceManager: ResourceManager,
    private val objectsNavigator: ObjectsNavigator,
    private val selectObjectsInteractor: SelectObjectsInteractor,
) : RxMvpPresenter<MiniFlatListView>(), MiniFlatDelegate.Listener {

    /**
     * Read once here; onFlatClick uses this copy rather than the wrapper.
     */
    private val isSearchByFilter: Boolean = isSearchByFilter.value

    init {
        val flats: Observable<List<FlatMiniPreviewUI>> = newHouseFlatInteractor.getByIdsFromCache(flatsIds)
            .map { list ->
                list.map { flat ->
                    val curr = flat.cityId?.toLongOrNull()?.let { currencyInteractor.getByCityId(it) }
                    // curr is null when cityId is null or not a number, so toMiniPreviewUi then
                    // receives null.
                    flat.toMiniPreviewUi(resourceManager, curr)
                }
            }.toObservable()

        // Mark flats that are currently in the selected list
        val flatsWihSelect = Observable.combineLatest(
            flats,
            selectObjectsInteractor.observe(ObjectType.NewComplexFlat()),
            { flats, selectedIds ->
                flats.map {
                    // combineLatest emits only after both the flats and a first set of selected
                    // ids arrive; each later selection change copies every preview again, with its
                    // id checked against selectedIds.
                    it.copy(isSelected = selectedIds.contains(it.id))
                }
            }
        )
        bindSubscriptionAsync(flatsWihSelect) { flats ->
            viewState.showFlats(flats)
        }
    }


    override fun onFlatClick(id: Long) {
        // shouldDisplayNewComplex is always false from this list.
        objectsNavigator.forwardToDetailedFlat(id, shouldDisplayNewComplex = false, isSearchByFilter = isSearchByFilter)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }
}
