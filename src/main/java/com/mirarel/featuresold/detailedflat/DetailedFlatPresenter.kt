/*
 * Drives the detail screen for a single new-complex flat. It reads the flat from the flat cache
 * and adds its house name and wall from the house lookup. It can also fetch the flat's new complex
 * and show it as a block, and it pushes the result to the view. Alongside this, it watches the
 * shared selection store for new-complex flats to keep two things current: the summary bar of
 * selected flats and this flat's own select toggle. User actions either go to the fragment or
 * dialog routers, or send analytics and change the selection store, whose observers then refresh
 * the view.
 */
package com.mirarel.featuresold.detailedflat

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.di.FlatId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.ShouldDisplayNewComplex
import com.veltario.objectsui.groupflat.toUi
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.R
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.navigation.Screens

import io.reactivex.Single

/**
 * The three PrimitiveWrapper arguments are unwrapped once into plain fields below, and the
 * presenter keeps no reference to the wrappers.
 */
class DetailedFlatPresenter(
    @FlatId flatId: PrimitiveWrapper<Long>,
    @IsSearchByFilter isSearchByFilter: PrimitiveWrapper<Boolean>,
    @ShouldDisplayNewComplex isDisplayNewComplex: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val newHouseFlatInteractor: NewHouseFlatInteractor,
    private val resourceManager: ResourceManager,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val cityInteractor: CityInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val fragmentRouter: FragmentRouter,
    private val newComplexInteractor: NewComplexInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<DetailedFlatView>(), PlaceholderView.Listener {

    /**
     * Flat id used for the cache lookup, as the single preselected id passed to toUi, for the
     * estate screen and for the select-state check.
     */
    private val id = flatId.value
    private val isSearchByFilter = isSearchByFilter.value
    /**
     * When false, the second load stage skips the new-complex request and passes the flat straight
     * through.
     */
    private val isDisplayNewComplex = isDisplayNewComplex.value
    /**
     * One selection category shared by observing, toggling, clearing and the compilation ticket
     * screen, so all of them act on the same set.
     */
    private val objectsType = ObjectType.NewComplexFlat()

    // Declared before init, which runs the first load and sets it.
    private var isSelectStateObserved = false

    /**
     * Loading starts at construction. The subscription below turns the selected set into the
     * summary bar: three selected flats give a visible bar with 3 formatted into the string, and
     * an empty set hides it.
     */
    init {
        loadDetailedFlat()

        // distinctUntilChanged drops an emission equal to the previous one, so repeated identical
        // sets do not redraw the bar.
        selectObjectsInteractor
            .observe(objectsType)
            .distinctUntilChanged()
            .bindSubscriptionAsync { flats ->
                viewState.setSelectedFlats(
                    isVisible = flats.isNotEmpty(),
                    title = resourceManager.getString(
                        R.string.select_objects_newflats_with_param,
                        flats.size
                    )
                )
            }
    }

    /**
     * Retrying from the error stub runs the whole load again; the selection subscription inside it
     * is made only once.
     */
    override fun onStubErrorActionClick() = loadDetailedFlat()

    override fun onStubActionClick() = stubFacade.onActionClick()

    // region listeners

    fun onBackPressed() = fragmentRouter.exit()

    /**
     * Opens the general estate screen for the same flat id.
     */
    fun onMoreInfoClick() =
        fragmentRouter.forward(
            Screens.EstateScreen(
                estateId = id
            )
        )

    fun onPhotoClick(position: Int, photoUrls: List<String>) {
        // An empty list opens nothing. The position is passed on without a range check, along with
        // a fixed true flag.
        if (photoUrls.isNotEmpty()) dialogRouter.forward(
            Screens.PhotoSliderScreen(
                photoUrls,
                position,
                true
            )
        )
    }

    /**
     * This parameter shadows the field id, so the screen gets the complex id from the click rather
     * than the flat id.
     */
    fun onNewComplexClick(id: Long) = fragmentRouter.forward(
        Screens.NewComplexScreen(
            newcomplexId = id,
            isSearchByFilter = isSearchByFilter
        )
    )

    /**
     * The link shown here comes back through menuSendLink or menuCopyLink, depending on the item
     * chosen.
     */
    fun onMenuClick(link: String) = viewState.showMenuDialog(link)

    fun menuSendLink(link: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_LINK)
        viewState.goToShare(link)
    }

    /**
     * The analytics event is sent before copying, and the snackbar appears after the clipboard
     * call returns.
     */
    fun menuCopyLink(link: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_SHARE_COPY)
        viewState.copyToClipboard(link)
        snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.documents_successfully_copied_to_clipboard))
    }

    /**
     * Toggles selection by reading the current membership synchronously with get, then removing or
     * adding, then telling the view the negated state. For example, if flat 42 is already
     * selected, the clear event is sent, the flat is removed and updateSelectState(false, 42)
     * follows.
     */
    fun onSelectButtonClick(objectId: Long) {
        newHouseFlatInteractor.getFromCache()
            .map {
                it.toUi(
                    selectedFlats = arrayListOf(objectId),
                    resourceManager = resourceManager,
                    phoneNumberFormatter = phoneNumberFormatter,
                    cityInteractor = cityInteractor,
                    currencyInteractor = currencyInteractor,
                    isSearchByFilter = false
                )
            }
            .bindSubscriptionAsync { flat ->
                val selected = selectObjectsInteractor.get(objectsType).contains(flat.flatId)
                if (selected) {
                    AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_VIEW_JK_FLAT_CLEAR_FLAT)
                    selectObjectsInteractor.removeObject(
                        (EstateListObject.NewComplexFlat(objectId))
                    )
                } else {
                    AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_VIEW_JK_FLAT_SELECT_FLAT)
                    selectObjectsInteractor.put(
                        (EstateListObject.NewComplexFlat(flat.flatId))
                    )
                }
                // The selection observer set up in loadDetailedFlat also reacts to the store
                // change, so the view can receive this state twice.
                viewState.updateSelectState(!selected, flat.flatId)
            }
    }

    fun onSelectFlatsClick() {
        val settingsItems =
            listOf(
                SelectPopupItem.SELECTED_NEW_FLATS,
                SelectPopupItem.SEND_SELECTION,
                SelectPopupItem.CLEAR_ALL
            )
        // The list order fixes the positions that onPopupItemClick interprets.
        viewState.showSelectedFlatsBottomSheet(settingsItems.map { it.toSheetItem() })
    }

    fun onPopupItemClick(position: Int) {
        // Position 0 opens the selected-objects list and 1 opens the compilation screen. Every
        // other value, including 2 or an out-of-range index, clears the selection.
        when (position) {
            0 -> fragmentRouter.forward(
                Screens.SelectedObjectsScreen(
                    isClassNewhouse = true
                )
            )
            1 -> {
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectsType.toParcelable()))
            }
            else -> clearSelectObjectList()
        }
    }

    // endregion

    private fun clearSelectObjectList() {
        // Clears only the new-complex flat category and leaves other object types untouched.
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    private fun loadDetailedFlat() {
        viewState.showProgress()

        // The cache read and the house lookup feed into showLoadingError on failure. The
        // new-complex stage swallows its own errors, so it cannot cause the error stub.
        newHouseFlatInteractor
            .getByIdFromCache(id)
            .flatMap { flat ->
                flat.newHouseId.toLongOrNull()
                    ?.let {
                        // Only the first returned house is used. If the list is empty,
                        // newHouseName and wall both become null, while the rest of the mapped
                        // flat is kept.
                        newHouseInNewComplexInteractor
                            .getNewHousesByIds(listOf(it))
                            .map { newHouse ->
                                listOf(flat).toUi(
                                    selectedFlats = listOf(id),
                                    resourceManager = resourceManager,
                                    phoneNumberFormatter = phoneNumberFormatter,
                                    cityInteractor = cityInteractor,
                                    currencyInteractor = currencyInteractor,
                                    isSearchByFilter = false
                                ).copy(
                                    newHouseName = newHouse.firstOrNull()?.newHouseName,
                                    wall = newHouse.firstOrNull()?.wallName
                                )
                            }
                    }
            }
            .flatMap { flat ->
                // Если у квартиры есть ЖК, то делаем запрос на получение ЖК.
                flat.newcomplexId?.takeIf { isDisplayNewComplex }?.let {
                    // Если удалось получить ЖК, то показываем его во View.
                    // Если не удалось, то нет никакого смысла блокировать UI,
                    // поэтому возвращаем квартиру.
                    newComplexInteractor
                        .getById(it)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .doOnSuccess(viewState::showFlatNewComplexBlock)
                        .map { flat }
                        .onErrorReturn { flat }
                } ?: Single.just(flat)
            }
            .bindSubscriptionAsync(
                { flat ->
                    viewState.showFlat(flat)
                    // An inactive flat is still shown, but without the select button.
                    if (!flat.isActive) {
                        viewState.hideSelectButton()
                    }
                },
                viewState::showLoadingError
            )

        if (!isSelectStateObserved) {
            isSelectStateObserved = true
            selectObjectsInteractor
                .observe(objectType = ObjectType.NewComplexFlat())
                .distinctUntilChanged()
                .bindSubscriptionAsync { objects ->
                    val isSelected = objects.contains(id)
                    // The state is pushed for both outcomes, so a deselection made on another
                    // screen also unticks this flat.
                    viewState.updateSelectState(isSelected = isSelected, objectId = id)
                }
        }

    }

    /**
     * Empty companion with no members.
     */
    companion object
}
