/*
 * Connects the search map to the app's object selection, analytics and navigation. Map calls
 * become router forwards to estate, new complex, cottage village, list and selection screens,
 * analytics events, and updates to SelectObjectsInteractor. Preview lists are turned into UI
 * models and combined with the selection stream for their object type. The popup menu is built by
 * onSelectObjectsClick and stored in menuItems, which onSelectPopupItemClick later indexes, so the
 * menu must be built before any item click is handled. The current object type and class are read
 * from the search filter on every use rather than cached.
 */
package com.mirarel.featureshalfold.map

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.models.data.estate.ObjectType.CottageVillage
import com.core.models.data.estate.ObjectType.Estate
import com.core.models.data.estate.ObjectType.NewComplexes
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi
import com.core.models.mnemonics.estate.EstateClass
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
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsui.selectedobjects.SelectPopupItem.CLEAR_ALL
import com.veltario.objectsui.selectedobjects.SelectPopupItem.CREATE_SELECTION
import com.veltario.objectsui.selectedobjects.SelectPopupItem.FINISH_SHOW
import com.veltario.objectsui.selectedobjects.SelectPopupItem.SELECTED_NEW_FLATS
import com.veltario.objectsui.selectedobjects.SelectPopupItem.SELECTED_NEW_HOUSES
import com.veltario.objectsui.selectedobjects.SelectPopupItem.SELECTED_OBJECTS
import com.veltario.objectsui.selectedobjects.SelectPopupItem.SELECT_ALL
import com.veltario.objectsui.selectedobjects.SelectPopupItem.SEND_RESEND
import com.veltario.objectsui.selectedobjects.SelectPopupItem.SEND_SELECTION
import com.veltario.objectsuiries.slider.toMiniPreviewUi
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.navigation.TicketScreens.CompilationTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.TicketSelectScreen
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.selectobjects.combineNewComplexMiniPreviewsWithSelect
import com.mirarel.business.selectobjects.combineObjectMiniPreviewsWithSelect
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate
import com.mirarel.navigation.Screens.CottageVillageScreen
import com.mirarel.navigation.Screens.EstateListScreen
import com.mirarel.navigation.Screens.EstateScreen
import com.mirarel.navigation.Screens.NewComplexScreen
import com.mirarel.navigation.Screens.SelectedObjectsScreen
import io.reactivex.Observable
import searchmap.halfold.implementation.SearchMap

/**
 * Keeps no state besides menuItems; the filter, the selection and the routers all live outside
 * this class.
 */
class SearchMapImpl(

        private val fragmentRouter: FragmentRouter,
        private val dialogRouter: DialogRouter,
        private val resourceManager: ResourceManager,
        private val currencyInteractor: CurrencyInteractor,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val selectObjectsInteractor: SelectObjectsInteractor
) : SearchMap {

    /**
     * Holds the last menu built by onSelectObjectsClick, in the order it was returned, and maps a
     * click position back to an item. Until a menu is built it is empty, so any position passed to
     * onSelectPopupItemClick throws IndexOutOfBoundsException.
     */
    private var menuItems: List<SelectPopupItem> = emptyList()

    /**
     * Read from the filter on each access, so the JK checks in onSelectPopupItemClick follow
     * filter changes, as getCurrentObjectType does.
     */
    private val objectClass: ObjectClass
        get() = searchFilterInteractor.get().class_2

    override fun forwardToEstateScreen(estateId: Long, realtorId: Long) {
        fragmentRouter.forward(EstateScreen(estateId))
    }

    /**
     * Emits the given list once, maps each item to a mini preview, and combines the result with
     * the stream of selected new complexes so each preview can carry its selection state. The
     * combined stream is then cast back to a list of NewComplexMiniPreviewUi.
     */
    override fun decorateNewComplexes(listNewComplexes: List<NewComplex>): Observable<List<NewComplexMiniPreviewUi>> {
        val listObservable = Observable.just(listNewComplexes)
                .map { it.map { it.toMiniPreviewUi(resourceManager, false) } }

        return listObservable
                .combineNewComplexMiniPreviewsWithSelect(
                        selectObjectsInteractor.observe(NewComplexes())
                ) as Observable<List<NewComplexMiniPreviewUi>>
    }

    /**
     * Follows the same pattern as decorateNewComplexes, but for estate objects, which are combined
     * with the selection stream for the Estate type.
     */
    override fun implementFavorite(listEstates: List<TicketObject>): Observable<List<ObjectMiniPreviewUi>> {
        val listObservable = Observable.just(listEstates)
                .map { it.map { it.toMiniPreviewUi(resourceManager) } }
        return listObservable
                .combineObjectMiniPreviewsWithSelect(
                        selectObjectsInteractor.observe(Estate())
                ) as Observable<List<ObjectMiniPreviewUi>>
    }

    override fun forwardToNewComplexScreen(newcomplexId: Long, newhouseId: Long, realtorId: Long, urlFromLink: String, ticketId: Long) {
        fragmentRouter.forward(NewComplexScreen(newcomplexId, newhouseId, 0L, null, 0L, true))
    }

    override fun forwardToCottageVillageScreen(id: Long) {
        fragmentRouter.forward(CottageVillageScreen(id))
    }

    override fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean) {

        // isSelected is the state before the click, so a selected item logs a CLEAR event and an
        // unselected one logs a SELECT event. Any type other than NewComplexes or CottageVillage
        // is treated as an estate. For example, NewComplexes with isSelected true gives
        // EstateListObject.NewComplexes(id) and OBJECTS_MAP_CLEAR_JK.
        val (objListObj, objListAnal) = when (objectType) {
            is NewComplexes -> EstateListObject.NewComplexes(id) to if (isSelected) EstateSelectionAnalyticEvents.OBJECTS_MAP_CLEAR_JK else EstateSelectionAnalyticEvents.OBJECTS_MAP_SELECT_JK
            is CottageVillage -> EstateListObject.CottageVillage(id) to if (isSelected) EstateSelectionAnalyticEvents.OBJECTS_MAP_CLEAR_VILLAGE else EstateSelectionAnalyticEvents.OBJECTS_MAP_SELECT_VILLAGE
            else -> EstateListObject.Estate(id) to if (isSelected) EstateSelectionAnalyticEvents.OBJECTS_MAP_CLEAR_OBJECT else EstateSelectionAnalyticEvents.OBJECTS_MAP_SELECT_OBJECT
        }
        AnalyticsInteractor.sendEvent(objListAnal)
        // The same put call is made whether selecting or clearing; only the analytics event
        // depends on isSelected.
        selectObjectsInteractor.put(objListObj)
    }

    override fun onSelectPopupItemClick(position: Int, estateObjects: List<Any>) {
        // position must index the list last returned by onSelectObjectsClick, so the caller must
        // show items in that order. Items without a branch, such as SELECT_ALL and SEND_RESEND, do
        // nothing.
        when (menuItems[position]) {
            SELECTED_OBJECTS, SELECTED_NEW_FLATS, SELECTED_NEW_HOUSES -> {
                // JK is decided here by the filter's current class, not by the estateClass that
                // was passed when the menu was built.
                val isJk = objectClass === ObjectClass.NEW_HOUSES
                val eventSender = if (isJk) EstateSelectionAnalyticEvents.OBJECTS_SHOW_JK_SELECTED else EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST
                AnalyticsInteractor.sendEvent(eventSender)
                // The event is sent even when nothing is selected; only the navigation depends on
                // a non-empty selection of the current object type.
                if (selectObjectsInteractor.get(getCurrentObjectType()).isNotEmpty())
                    fragmentRouter.forward(SelectedObjectsScreen(true, objectClass === ObjectClass.NEW_HOUSES))
            }
            SEND_SELECTION -> {
                val eventSender = EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR
                AnalyticsInteractor.sendEvent(eventSender)
                // The screen receives the current object type in its parcelable form.
                val argType = getCurrentObjectType().toParcelable()
                fragmentRouter.forward(CompilationTicketScreen(argType))
            }
            CREATE_SELECTION -> {
                val isJk = objectClass === ObjectClass.NEW_HOUSES
                // The new-houses class opens the new complex show flow; every other class opens
                // the list show flow.
                val delegateKey: TicketSelectDelegateKey = if (isJk) CreateNewComplexShowDelegate else CreateFromListShowDelegate
                dialogRouter.forward(TicketSelectScreen(delegateKey))
                // Unlike the other branches, this one opens the dialog before sending the event.
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
            }
            // No analytics event is sent for this item.
            FINISH_SHOW -> {
                dialogRouter.forward(TicketSelectScreen(FinishFromListShowDelegate))
            }
            // Clears only the selection of the filter's current object type; other types keep
            // theirs.
            CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                doUnselectObjects()
            }
            else -> {
            }
        }
    }

    private fun doUnselectObjects() {
        selectObjectsInteractor.clearByObjectType(getCurrentObjectType())
    }

    /**
     * Resolved from the filter on each call, so a filter change between building the menu and
     * clicking an item changes which selection is read, sent or cleared.
     */
    private fun getCurrentObjectType(): ObjectType =
            searchFilterInteractor.get().getObjectType(false, true)

    override fun forwardToEstateList(isNewComplex: Boolean) {
        // Uses replace rather than the forward used by the other navigation methods here.
        fragmentRouter.replace(EstateListScreen(isNewComplex))
    }

    /**
     * Returns false for every filter and stub state.
     */
    override fun needHideFirstIcon(filter: SpaceSearchFilter, isStubVisible: Boolean) =
            false


    override fun onSelectObjectsClick(count: Int, estateClass: ObjectClass, cottageVillage: Boolean): MutableList<SelectPopupItem>? {

        // isJk holds when the class maps to EstateClass.NEW_HOUSES. isVillage needs both the
        // COTTAGES class and the cottageVillage flag, so cottages without the flag are treated as
        // plain objects.
        val isJk = estateClass.toEstateClass() === EstateClass.NEW_HOUSES
        val isVillage = estateClass.toEstateClass() === EstateClass.COTTAGES && cottageVillage

        // When choosing the menu-open event, JK takes precedence over village.
        val eventSender = if (isJk) EstateSelectionAnalyticEvents.OBJECTS_MAP_JK_OPEN_MENU
        else if (isVillage) EstateSelectionAnalyticEvents.OBJECTS_MAP_VILLAGE_OPEN_MENU
        else EstateSelectionAnalyticEvents.OBJECTS_MAP_OPEN_MENU
        AnalyticsInteractor.sendEvent(eventSender)

        // Filters SelectPopupItem.values() and keeps their declaration order. SELECT_ALL is always
        // dropped, as is any item whose res equals that of SEND_RESEND or SELECTED_NEW_FLATS. A
        // count of zero drops every named item. With count 2, plain objects keep SELECTED_OBJECTS,
        // CLEAR_ALL, SEND_SELECTION, CREATE_SELECTION and FINISH_SHOW. A village keeps
        // SELECTED_OBJECTS and CLEAR_ALL. JK keeps SELECTED_NEW_HOUSES, CLEAR_ALL and
        // CREATE_SELECTION.
        val menuItems = SelectPopupItem.values().filter { it != SELECT_ALL }
                .filter { if (isJk) it != SEND_SELECTION else true }
                .filter { if (!isJk && count != 0) true else it != SELECTED_OBJECTS }
                .filter { if (isJk && count != 0) true else it != SELECTED_NEW_HOUSES }
                .filter { if (count == 0) it != CLEAR_ALL else true }
                .filter { if (count == 0) it != SEND_SELECTION else true }
                .filter { if (count == 0) it != CREATE_SELECTION else true }
                .filter { if (count == 0) it != FINISH_SHOW else true }
                .filter { it.res != SEND_RESEND.res }
                .filter { it.res != SELECTED_NEW_FLATS.res }
                .filter { if (isJk || isVillage) it != SEND_SELECTION else true }
                .filter { if (isVillage) it != CREATE_SELECTION else true }
                .filter { if (isJk || isVillage) it != FINISH_SHOW else true }

        // Stored so that later click positions resolve against this exact list.
        this.menuItems = menuItems
        // The caller gets a separate mutable copy, so changing it does not alter the stored menu.
        return menuItems.toMutableList()
    }
}
