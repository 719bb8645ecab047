/*
 * Connects a search map screen to navigation, analytics and the store of selected objects. Map
 * entities become preview lists that are combined with the selection stream for their kind. A
 * select click sends an analytics event and then puts the object into the selection store. The
 * popup menu is built in onSelectObjectsClick and saved in menuItems, and onSelectPopupItemClick
 * resolves a click by its position in that saved list, so the menu must be built before a click is
 * handled. The current object type and class are read from the search filter each time they are
 * used.
 */
package com.mirarel.features.map

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.cottagevillage.CottageVillageMiniPreviewUi
import com.core.models.data.estate.ObjectType
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.mini.ObjectMiniPreviewUi
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.getObjectType
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents.*
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsui.selectedobjects.SelectPopupItem.*
import com.veltario.objectsuiries.slider.toMiniPreviewUi
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.selectobjects.combineCottageVillagePreviewsWithSelect
import com.mirarel.business.selectobjects.combineNewComplexMiniPreviewsWithSelect
import com.mirarel.business.selectobjects.combineObjectMiniPreviewsWithSelect
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate
import com.mirarel.navigation.Screens
import io.reactivex.Observable
import searchmap.implementation.SearchMap

class SearchMapImpl(
        private val fragmentRouter: FragmentRouter,
        private val dialogRouter: DialogRouter,
        private val resourceManager: ResourceManager,
        private val currencyInteractor: CurrencyInteractor,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val selectObjectsInteractor: SelectObjectsInteractor
) : SearchMap {

    /**
     * Read from the filter on each access, so later filter changes reach it, as they reach
     * getCurrentObjectType().
     */
    private val objectClass get() = searchFilterInteractor.get().class_2
    /**
     * Set only by onSelectObjectsClick and empty until then; onSelectPopupItemClick indexes into
     * it by position, so the menu must be built first.
     */
    private var menuItems: List<SelectPopupItem> = emptyList()

    /**
     * Opens the estate screen with estateId alone; realtorId does not reach the screen.
     */
    override fun forwardToEstateScreen(estateId: Long, realtorId: Long) {
        fragmentRouter.forward(Screens.EstateScreen(estateId))
    }

    override fun decorateCottageVillages(listCottageVillages: List<CottageVillage>): Observable<List<CottageVillageMiniPreviewUi>> {
        // Observable.just emits the list once, each village is mapped to a mini preview, and the
        // result is combined with the selection stream for cottage villages before the cast to the
        // declared type.
        return Observable.just(listCottageVillages)
                .map {
                    it.map {
                        return@map it.toMiniPreviewUi(resourceManager)
                    }
                }.combineCottageVillagePreviewsWithSelect(selectObjectsInteractor.observe(ObjectType.CottageVillage())) as Observable<List<CottageVillageMiniPreviewUi>>
    }

    /**
     * Same pipeline as decorateCottageVillages, combined with the selection stream observed for
     * new complexes.
     */
    override fun decorateNewComplexes(listNewComplexes: List<NewComplex>): Observable<List<NewComplexMiniPreviewUi>> {
        return Observable.just(listNewComplexes)
                .map { it.map { it.toMiniPreviewUi(resourceManager) } }
                .combineNewComplexMiniPreviewsWithSelect(selectObjectsInteractor.observe(ObjectType.NewComplexes())) as Observable<List<NewComplexMiniPreviewUi>>
    }

    /**
     * Same pipeline for plain estates, combined with the selection stream observed for
     * ObjectType.Estate.
     */
    override fun implementFavorite(listEstates: List<TicketObject>): Observable<List<ObjectMiniPreviewUi>> {
        return Observable.just(listEstates)
                .map { return@map it.map { it.toMiniPreviewUi(resourceManager) } }
                .combineObjectMiniPreviewsWithSelect(selectObjectsInteractor.observe(ObjectType.Estate())) as Observable<List<ObjectMiniPreviewUi>>
    }

    override fun forwardToNewComplexScreen(newcomplexId: Long, newhouseId: Long, realtorId: Long, urlFromLink: String, ticketId: Long) {
        // Only newcomplexId comes from the arguments; every other argument of the screen is a
        // fixed value.
        fragmentRouter.forward(Screens.NewComplexScreen(newcomplexId, newhouseId, 0L, null, 0L, true))
    }

    override fun forwardToCottageVillageScreen(id: Long) {
        fragmentRouter.forward(Screens.CottageVillageScreen(id))
    }

    override fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean) {
        // isSelected is the state before the click, so a selected object yields a CLEAR event and
        // an unselected one a SELECT event; any type other than new complexes and cottage villages
        // is handled as a plain estate.
        val (listObject, events) = when (objectType) {
            is ObjectType.NewComplexes -> EstateListObject.NewComplexes(id) to if (isSelected) OBJECTS_MAP_CLEAR_JK else OBJECTS_MAP_SELECT_JK
            is ObjectType.CottageVillage -> EstateListObject.CottageVillage(id) to if (isSelected) OBJECTS_MAP_CLEAR_VILLAGE else OBJECTS_MAP_SELECT_VILLAGE
            else -> EstateListObject.Estate(id) to if (isSelected) EstateSelectionAnalyticEvents.OBJECTS_MAP_CLEAR_OBJECT else EstateSelectionAnalyticEvents.OBJECTS_MAP_SELECT_OBJECT
        }
        AnalyticsInteractor.sendEvent(events)
        // The same put call is made in both states; isSelected only chooses which analytics event
        // is sent.
        selectObjectsInteractor.put(listObject)
    }

    override fun onSelectPopupItemClick(position: Int, estateObjects: List<Any>) {
        // position must be valid for the list saved by the last onSelectObjectsClick call; before
        // any menu is built the list is empty and no position is in range.
        when (menuItems[position]) {
            SELECTED_OBJECTS, SELECTED_NEW_FLATS, SELECTED_NEW_HOUSES -> {
                AnalyticsInteractor.sendEvent(
                        when (objectClass) {
                            ObjectClass.NEW_HOUSES -> OBJECTS_SHOW_JK_SELECTED
                            else -> EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST
                        }
                )
                // The analytics event is sent even when nothing is selected for the current object
                // type; navigation happens only when that selection is non-empty.
                if (!selectObjectsInteractor.get(getCurrentObjectType()).isEmpty()) {
                    // The second flag is true only when the filter's class is NEW_HOUSES.
                    fragmentRouter.forward(Screens.SelectedObjectsScreen(true, objectClass == ObjectClass.NEW_HOUSES))
                }
            }
            SEND_SELECTION -> {
                AnalyticsInteractor.sendEvent(OBJECTS_MENU_PODBOR)
                // The object type is taken from the filter at click time.
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(getCurrentObjectType().toParcelable()))
            }
            CREATE_SELECTION -> {
                dialogRouter.forward(
                        TicketScreens.TicketSelectScreen(
                                when (objectClass) {
                                    ObjectClass.NEW_HOUSES -> CreateNewComplexShowDelegate
                                    else -> CreateFromListShowDelegate
                                }
                        )
                )
                // Unlike the other branches, this event is sent after the dialog is opened rather
                // than before.
                AnalyticsInteractor.sendEvent(OBJECTS_MENU_ADD_SHOW)
            }
            FINISH_SHOW -> {
                // No analytics event is sent for this item.
                dialogRouter.forward(
                        TicketScreens.TicketSelectScreen(FinishFromListShowDelegate)
                )
            }
            CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(OBJECTS_MENU_CLEAR_ALL)
                // Clears only the selection of the filter's current object type, not every type.
                doUnselectObjects()
            }
            SUBMIT_ADS -> {
                OBJECTS_MENU_UNLOAD.sendToAnalytic()
                fragmentRouter.forward(Screens.AdsMassSubmittingScreen(true))
            }
            else -> {
            }
        }
    }

    override fun onSelectObjectsClick(count: Int, estateClass: ObjectClass, cottageVillage: Boolean): MutableList<SelectPopupItem>? {
        val isNewHouses = estateClass.toEstateClass() == EstateClass.NEW_HOUSES
        // Both the COTTAGES class and the caller's cottageVillage flag are needed; COTTAGES alone
        // counts as a plain estate menu.
        val isCottageVillage = estateClass.toEstateClass() == EstateClass.COTTAGES && cottageVillage

        val openMenuEvent = when {
            isNewHouses -> OBJECTS_MAP_JK_OPEN_MENU
            isCottageVillage -> OBJECTS_MAP_VILLAGE_OPEN_MENU
            else -> OBJECTS_MAP_OPEN_MENU
        }

        AnalyticsInteractor.sendEvent(openMenuEvent)

        // Menu items depend on the estate kind and on how many objects are selected
        menuItems = SelectPopupItem.values()
                .filter { it != SELECT_ALL }
                .filter {
                    // The when yields true for items to drop, hence the negation; items not listed
                    // here are kept at this step.
                    !when (it) {
                        SEND_SELECTION -> isNewHouses || count == 0
                        SELECTED_OBJECTS -> isNewHouses || count == 0
                        SELECTED_NEW_HOUSES -> !isNewHouses || count == 0
                        CLEAR_ALL, CREATE_SELECTION, FINISH_SHOW -> count == 0
                        else -> false
                    }
                }
                .filter { it.res != SEND_RESEND.res }
                .filter { it.res != SELECTED_NEW_FLATS.res }
                .filterNot { it == SEND_SELECTION && (isNewHouses || isCottageVillage) }
                .filterNot { it == CREATE_SELECTION && isCottageVillage }
                .filterNot { it == FINISH_SHOW && (isNewHouses || isCottageVillage) }
                .filterNot { it.res == SUBMIT_ADS.res && (isNewHouses || count == 0) }

        // Returns a new list, so changes the caller makes do not alter the saved menuItems.
        return menuItems.toMutableList()
    }

    override fun needHideFirstIcon(filter: SpaceSearchFilter, isStubVisible: Boolean): Boolean {
        // Returns false whatever the filter and stub visibility are.
        return false
    }

    private fun doUnselectObjects() {
        selectObjectsInteractor.clearByObjectType(getCurrentObjectType())
    }

    /**
     * Read anew from the filter on each call, so menu actions follow the filter's latest state.
     */
    private fun getCurrentObjectType() = searchFilterInteractor.get().getObjectType(false, true)
    override fun forwardToEstateList(isNewComplex: Boolean, searchId: Long) {
        // Uses replace rather than forward, unlike the other navigation methods here.
        fragmentRouter.replace(Screens.EstateListScreen(isNewComplex, searchId))
    }
}
