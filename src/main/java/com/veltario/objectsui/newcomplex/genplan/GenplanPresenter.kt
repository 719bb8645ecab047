/*
 * Loads the houses of one new complex from the network as clickable lands on an interactive site
 * plan, and routes taps on that plan to an info panel, the flat list or the training dialog.
 * Creating the presenter starts the load at once. The result is converted, kept only for houses
 * with a center point and flats, ordered left to right and given to the view. Failures become a
 * network or service placeholder. The request filter is either the user's saved search filter or
 * just the city, chosen by the injected flag, and that same flag is passed on to the flat list.
 */
package com.veltario.objectsui.newcomplex.genplan

import android.graphics.Bitmap
import com.talmetec.AnalyticsInteractor
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatListByNewHouse
import com.core.models.data.newhouses.NewHouseInNewComplex
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.data.Point
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.newhouses.toRequest
import com.veltario.filter.toNewHousesFilter
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.Screens
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.interactivegp.InteractiveGpActions
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.objects.training.genplan.GenplanTrainingInteractor
import javax.inject.Inject

class GenplanPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @NewComplexId private val newComplexId: PrimitiveWrapper<Long>,
    @IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    @CityId cityId: PrimitiveWrapper<Long>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val trainingInteractor: GenplanTrainingInteractor,
    private val resourcesManager: ResourceManager,
    private val stubFacade: StubFacade,
    private val objectsNavigator: ObjectsNavigator,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor
): RxMvpPresenter<GenplanView>(), InteractiveGpActions, PlaceholderView.Listener {
    /**
     * Unwrapped at construction; isSearchByFilter decides both the request filter in getFilter and
     * the flag forwarded in onLandClick.
     */
    private val isSearchByFilter = isSearchByFilter.value
    private val cityId = cityId.value

    init {
        // Runs before any view is attached, so the loader, scheme and error calls go through
        // viewState.
        load()
    }

    private fun load() {
        viewState.showLoader()
        // Example: A (center x=50, 4 flats), B (no center), C (x=10, 2 flats), D (x=30, 0 flats)
        // gives B and D dropped and the order C, A.
        newHouseInNewComplexInteractor
            .getFromNetwork(newComplexId.value, getFilter().toNewHousesFilter(null).toRequest())
            .map { list ->
                list.map {
                    // A missing flatsValidCount becomes 0, and a missing coord gives a null
                    // center; the next step drops both cases.
                    it.toInteractiveNewHouseLand()
                }
            }
            .map { list ->
                list.filter { it.centerPoint != null && it.count > 0 }
            }
            .map { list ->
                list.sortedBy { it.centerPoint?.x }
            }
            .let { bindSubscriptionAsync(it, viewState::loadScheme, onError = {
                val data = if (it.isNetworkError()) {
                    // The presenter is passed as the placeholder's listener, so a retry from it
                    // lands in onStubErrorActionClick.
                    PlaceholderUiData.NetworkError(this)
                } else {
                    PlaceholderUiData.ServiceError(this)
                }
                viewState.showError(data.ui)
            }) }
    }


    /**
     * Retrying reruns the whole request, and getFilter reads the saved filter again at that point.
     */
    override fun onStubErrorActionClick() {
        load()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The analytics event is sent for every tap. A tap on a house shows its info, and a tap with
     * no house (null) clears the selection.
     */
    override fun onClickGenplan(newHouse: NewHouseLand?, scheme: String?, cityId: Long?) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP)
        newHouse?.let {
            viewState.showInfo(newHouse)
        } ?: viewState.hideSelection()
    }

    override fun onMarkerCleared() {
        viewState.hideSelection()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * A house with a null name is passed on with an empty string.
     */
    fun onLandClick(newHouse: NewHouseLand) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_PLAN_GP_FLATS)
        objectsNavigator.forwardToFlatsListNewComplexScreen(
            FlatListByNewHouse(
                newHouse.id,
                newHouse.name ?: String.empty(),
                isSearchByFilter
            )
        )
    }

    fun onSchemeReady(image: Bitmap, lands: List<NewHouseLand>) {
        viewState.showScheme(image, lands)
    }

    fun onGenplanShowed() {
        // Nothing in this presenter marks the training as shown, so it reappears as long as the
        // interactor reports it unseen.
        if (!trainingInteractor.isShowed()) {
            showGenplanTraining()
        }
    }

    /**
     * Always shown as a service error, with no network-error check as in load.
     */
    fun onLoadFailed() {
        viewState.showError(PlaceholderUiData.ServiceError(this).ui)
    }

    /**
     * Area points and the center are copied into Point values. A null coord leaves both null.
     */
    private fun NewHouseInNewComplex.toInteractiveNewHouseLand(): NewHouseLand {
        return NewHouseLand(
            id,
            coord?.areaPoints?.map { p ->
                Point(p.x, p.y)
            },
            flatsValidCount ?: 0,
            wall,
            deadline = getDeadline(resourcesManager),
            name = name,
            centerPoint = coord?.centerPoint?.let {
                Point(it.x, it.y)
            }
        )
    }

    private fun showGenplanTraining() {
        dialogRouter.forward(Screens.GenplanTrainingScreen())
    }

    // Without any chosen room count, all room counts including studios are requested
    private fun getFilter(): SearchFilter =
        if (isSearchByFilter) {
            val filter = searchFilterInteractor.get()
            // Example: a saved filter with no rooms and no studio is copied with RoomsCount(true,
            // true, true, true) and isStudio true. A filter with only the studio flag keeps its
            // values. All other saved fields carry over through copy.
            val hasRoomsCount = filter.roomsCount.any() || filter.isStudio
            filter.copy(
                roomsCount = if (hasRoomsCount) filter.roomsCount else RoomsCount(true, true, true, true),
                isStudio = if (hasRoomsCount) filter.isStudio else true
            )
        } else {
            // Only the city id is known here, so the city name stays empty.
            val address = Address(city = City(cityId, String.empty()))
            SearchFilter(
                address = address,
                roomsCount = RoomsCount(true, true, true, true),
                isStudio = true
            )
        }

}
