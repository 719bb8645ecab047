/*
 * Presents one new-complex flat. On creation, and again on a stub retry, it loads the cached flat,
 * turns it into a UI model, can also fetch its new complex, and pairs in catalog data. It then
 * keeps listening to the new-complex flat selection and pushes each combined state to
 * DetailedFlatView. The other methods answer taps by sending an analytics event and then
 * navigating, changing the selection, or asking the view to share, copy or show a sheet.
 */
package com.mirarel.features.detailedflat

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.estate.ObjectType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.analytics.DetailedFlatAnalyticEvent
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.di.FlatId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.ShouldDisplayNewComplex
import com.veltario.objectsui.newcomplex.flatlist.toUi
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.space.flat.NewHouseFlatInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.quararo.ticketsries.navigation.TicketScreens.CompilationTicketScreen
import com.mirarel.R
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.navigation.Screens.EstateScreen
import com.mirarel.navigation.Screens.NewComplexScreen
import com.mirarel.navigation.Screens.PhotoSliderScreen
import com.mirarel.navigation.Screens.SelectedObjectsScreen
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Also acts as the placeholder listener, so the stub's error and action buttons call into this
 * presenter.
 */
@InjectViewState
class DetailedFlatPresenter @Inject constructor(
    @FlatId flatId: PrimitiveWrapper<Long>,
    @IsSearchByFilter private val isSearchByFilter: PrimitiveWrapper<Boolean>,
    @ShouldDisplayNewComplex private val isDisplayNewComplex: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val newHouseFlatInteractor: NewHouseFlatInteractor,
    private val wallCommerceCottagesInteractor: WallCommerceCottagesInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val newComplexInteractor: NewComplexInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<DetailedFlatView>(), PlaceholderView.Listener {

    companion object

    /**
     * Holds the running load stream. It is null until the first subscribe callback and is replaced
     * on each reload.
     */
    private var disposable: Disposable? = null
    /**
     * Read once from the injected wrapper and used by the loaders, the selection check and
     * EstateScreen.
     */
    private val id = flatId.value
    /**
     * One shared type key for every selection call here: get, observe, clearByObjectType and the
     * compilation screen.
     */
    private val objectsType = ObjectType.NewComplexFlat()

    init {
        loadDetailedFlat()
    }

    /**
     * A retry reruns the whole load, which first disposes the previous stream.
     */
    override fun onStubErrorActionClick() {
        loadDetailedFlat()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackPressed() {
        fragmentRouter.exit()
    }

    fun onMoreInfoClick() {
        AnalyticsInteractor.sendEvent(DetailedFlatAnalyticEvent.OBJECTS_VIEW_JK_FLAT_MORE)

        fragmentRouter.forward(EstateScreen(id))
    }

    fun onPhotoClick(position: Int, photoUrls: List<String>) {
        // An empty list opens nothing, so a tap on a flat with no photos is ignored.
        if (photoUrls.isNotEmpty()) {
            dialogRouter.forward(PhotoSliderScreen(photoUrls, position, true))
        }
    }

    fun onNewComplexClick(id: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_JK_FLAT_OPEN_JK)

        // Uses the complex id passed in, not the flat id field, and carries the search-by-filter
        // flag to the next screen.
        fragmentRouter.forward(NewComplexScreen(id, isSearchByFilter = isSearchByFilter.value))
    }

    fun onMenuClick(link: String) {
        AnalyticsInteractor.sendEvent(DetailedFlatAnalyticEvent.OBJECTS_VIEW_JK_FLAT_SHARE)

        viewState.showMenuDialog(link)
    }

    fun menuSendLink(link: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_LINK)

        viewState.goToShare(link)
    }

    fun menuCopyLink(link: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_COPY)

        viewState.copyToClipboard(link)
        // The snackbar is shown right after the copy request, without waiting for any result from
        // the view.
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.documents_successfully_copied_to_clipboard))
    }

    fun onSelectButtonClick(objectId: Long) {
        // Reads the flat from cache again to get its id, then toggles it: if the selection already
        // holds the id it is removed, otherwise it is added.
        bindSubscriptionAsync(newHouseFlatInteractor.getByIdFromCache(id),
            { detailedFlat ->
                val isListContainObjectId = selectObjectsInteractor.get(objectsType).contains(detailedFlat.id)
                if (isListContainObjectId) {
                    AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_VIEW_JK_FLAT_CLEAR_FLAT)

                    selectObjectsInteractor.removeObject(EstateListObject.NewComplexFlat(objectId))
                } else {
                    AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_VIEW_JK_FLAT_SELECT_FLAT)

                    selectObjectsInteractor.put(EstateListObject.NewComplexFlat(detailedFlat.id))
                }
                // Reports the state after the toggle, the inverse of the check, so a flat that was
                // in the list is shown as unselected.
                viewState.updateSelectState(!isListContainObjectId, detailedFlat.id)
            })
    }

    fun onSelectFlatsClick() {
        AnalyticsInteractor.sendEvent(DetailedFlatAnalyticEvent.OBJECTS_VIEW_JK_FLAT_SHARE)

        // The order of this list fixes the positions handled in onPopupItemClick: 0 is selected
        // flats, 1 is send selection and 2 is clear all.
        val menuItems = listOf(SelectPopupItem.SELECTED_NEW_FLATS, SelectPopupItem.SEND_SELECTION, SelectPopupItem.CLEAR_ALL)

        viewState.showSelectedFlatsBottomSheet(menuItems.map { popupItem -> popupItem.toSheetItem() })
    }

    fun onPopupItemClick(position: Int) {
        // Any position other than 0 or 1, including out-of-range values, falls to the clear-all
        // branch.
        when (position) {
            0 -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST)

                fragmentRouter.forward(SelectedObjectsScreen())
            }
            1 -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)

                fragmentRouter.forward(CompilationTicketScreen(objectsType.toParcelable()))
            }
            else -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)

                clearSelectObjectList()
            }
        }
    }

    fun onFloorPlanClick(floorPlan: String) {
        dialogRouter.forward(PhotoSliderScreen(photosUrls = listOf(floorPlan)))
    }

    private fun clearSelectObjectList() {
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    private fun loadDetailedFlat() {
        viewState.showProgress()

        // Disposing first keeps a retry from leaving two selection observers pushing state to the
        // view.
        disposable?.dispose()

        // The stream emits once per distinct selection list, so it stays open after the first
        // display. A failure of the flat or catalog step ends it in showLoadingError.
        val observable = newHouseFlatInteractor.getByIdFromCache(id)
            .map {
                it.toUi(id, resourceManager)
            }
            .flatMap { detailedFlatUi ->
                if (isDisplayNewComplex.value) {
                    // The complex is fetched only when the flag is set. Its result reaches the
                    // view after observeOn moves to the main scheduler, and the chain then
                    // continues with the unchanged flat model.
                    newComplexInteractor.getById(detailedFlatUi.newcomplexId)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .doOnSuccess { newCompex ->
                            viewState.showFlatNewComplexBlock(newCompex)
                        }
                        .map { detailedFlatUi }
                        .onErrorReturn {
                            // A failed complex request is absorbed here, so the flat still loads
                            // without the complex block.
                            detailedFlatUi
                        }
                } else {
                    Single.just(detailedFlatUi)
                }
            }
            .flatMap { detailedFLatUi ->
                wallCommerceCottagesInteractor.singleGet()
                    .map { Pair(detailedFLatUi, it) }
            }
            .flatMapObservable { (detailedFlatUi, commerceCottagesResult) ->
                selectObjectsInteractor.observe(objectsType).distinctUntilChanged().map { selectObjects ->
                    Triple(detailedFlatUi, commerceCottagesResult, selectObjects) }
            }

        // Each emission redraws the flat and recomputes the select state and counter. onSubscribe
        // stores the Disposable so the next load can dispose it.
        bindSubscriptionAsync(observable, { (detailedFLatUi, commerceCottagesResult, selectObjects) ->
                viewState.showFlat(detailedFLatUi, commerceCottagesResult)
                viewState.updateSelectState(selectObjects.contains(id), id)
                // With three selected flats this passes true and the string formatted with 3. With
                // an empty list it passes false and 0.
                viewState.setSelectedFlats(selectObjects.isNotEmpty(), resourceManager.getString(R.string.select_objects_newflats_with_param, selectObjects.size))

            }, onError = viewState::showLoadingError,
            onSubscribe = { disposable = it }
        )
    }
}
