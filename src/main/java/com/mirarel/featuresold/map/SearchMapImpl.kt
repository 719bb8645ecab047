/*
 * Implements SearchMap for the map search screen: it opens object screens, turns estates, new
 * complexes and cottage villages into preview models paired with the live selection stream, and
 * drives the selection popup menu. onSelectObjectsClick builds and stores the menu list.
 * onSelectPopupItemClick then indexes that stored list by position, so a click must follow the
 * menu build that produced it. Object class and object type are read from the search filter at the
 * moment they are used, so menu actions follow the current filter. Selection changes go through
 * SelectObjectsInteractor, and most selection and menu actions also send an analytics event.
 */
package com.mirarel.featuresold.map

import com.talmetec.AnalyticsInteractor
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.CottageVillageMiniPreviewUi
import com.core.models.data.estate.Estate
import com.core.models.data.estate.EstateMiniPreviewUi
import com.core.models.data.estate.getFormattedCurrentPrice
import com.core.models.data.estate.getFormattedOldPrice
import com.core.models.data.estate.getMiniDescription
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.estate.ObjectType
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.getObjectType
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsuiries.estate.address
import com.veltario.objectsuiries.slider.RiesEstateMiniPreviewUi
import com.veltario.objectsuiries.slider.toMiniPreviewUi
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.selectobjects.combineCottageVillagePreviewsWithSelect
import com.mirarel.business.selectobjects.combineEstateMiniPreviewsWithSelect
import com.mirarel.business.selectobjects.combineNewComplexMiniPreviewsWithSelect
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.navigation.Screens
import io.reactivex.Observable
import searchmap.old.implementation.SearchMap

class SearchMapImpl(
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor
) : SearchMap {

    /**
     * Returns false for any filter and stub state, so the first icon is never hidden on this
     * screen.
     */
    override fun needHideFirstIcon(filter: SearchFilter, isStubVisible: Boolean): Boolean = false

    /**
     * realtorId is not passed on; the screen is keyed by the estate id alone.
     */
    override fun forwardToEstateScreen(estateId: Long, realtorId: Long) {
        fragmentRouter.forward(Screens.EstateScreen(estateId))
    }

    override fun decorateCottageVillages(listCottageVillages: List<CottageVillage>): Observable<List<CottageVillageMiniPreviewUi>> {
        // The single-item Observable defers the mapping to subscription time, so the filter's
        // types and the city currencies are read then. The mapped list is then handed, with the
        // cottage-village selection stream, to combineCottageVillagePreviewsWithSelect.
        return Observable.just(listCottageVillages)
            .map { listEstates ->
                listEstates.map { it.toMiniPreviewUi(resourceManager, currencyInteractor.getByCityId(it.cityId), searchFilterInteractor.get().types) }
            }
            .combineCottageVillagePreviewsWithSelect(selectObjectsInteractor.observe(ObjectType.CottageVillage())) as Observable<List<CottageVillageMiniPreviewUi>>
    }

    /**
     * Uses the same flow as decorateCottageVillages, but with no currency or filter lookup, and it
     * combines with the new-complex selection stream.
     */
    override fun decorateNewComplexes(listNewComplexes: List<NewComplex>): Observable<List<NewComplexMiniPreviewUi>> {
        return Observable.just(listNewComplexes)
            .map { listEstates ->
                listEstates.map { it.toMiniPreviewUi(resourceManager) }
            }
            .combineNewComplexMiniPreviewsWithSelect(selectObjectsInteractor.observe(ObjectType.NewComplexes())) as Observable<List<NewComplexMiniPreviewUi>>
    }

    /**
     * Each estate is copied with its city's currency symbol before conversion. The private
     * toMiniPreviewUi below looks up the same currency again to format prices.
     */
    override fun implementFavorite(listEstates: List<Estate>): Observable<List<EstateMiniPreviewUi>> {
        return Observable.just(listEstates)
            .map { listEstates ->
                listEstates.map {
                    // A null or non-numeric cityId looks up the currency of city 0.
                    it.copy(
                        currencySymbol = currencyInteractor.getByCityId(it.cityId?.toLongOrNull() ?: 0).symbol
                    ).toMiniPreviewUi(resourceManager)
                }
            }
            .combineEstateMiniPreviewsWithSelect(selectObjectsInteractor.observe(ObjectType.Estate())) as Observable<List<EstateMiniPreviewUi>>
    }

    /**
     * Only the complex and house ids reach the screen; realtorId, urlFromLink and ticketId are not
     * passed on.
     */
    override fun forwardToNewComplexScreen(newcomplexId: Long, newhouseId: Long, realtorId: Long, urlFromLink: String, ticketId: Long) {
        fragmentRouter.forward(Screens.NewComplexScreen(newcomplexId, newhouseId))
    }

    override fun forwardToCottageVillageScreen(id: Long) {
        fragmentRouter.forward(Screens.CottageVillageScreen(id))
    }

    /**
     * isSelected starts false here; the real selection state is merged later by
     * combineEstateMiniPreviewsWithSelect. For the photo, an estate with no photos and two layouts
     * shows its first layout link, typed as PHOTO. With neither, the photo is null.
     */
    private fun Estate.toMiniPreviewUi(resourceManager: ResourceManager): RiesEstateMiniPreviewUi {
        val currency = currencyInteractor.getByCityId(cityId?.toLongOrNull() ?: 0L)
        return RiesEstateMiniPreviewUi(
            id = id,
            photo = (photoUrls.firstOrNull() ?: layoutUrls.firstOrNull())?.let { ObjectImage(it.link, ObjectImageType.PHOTO) },
            estateClass = classType,
            status = null,
            description = getMiniDescription(resourceManager),
            address = address(resourceManager, false),
            price = this.getFormattedCurrentPrice(resourceManager, currency),
            oldPrice = this.getFormattedOldPrice(resourceManager, currency),
            isSelected = false
        )
    }

    /**
     * isSelected is the state before the tap, so true sends a CLEAR event and false sends a SELECT
     * event. Any type other than new complexes or cottage village is treated as a plain Estate.
     */
    override fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean) {
        val estateObject: EstateListObject
        val event: EstateSelectionAnalyticEvents

        when (objectType) {
            is ObjectType.NewComplexes -> {
                estateObject = EstateListObject.NewComplexes(id)
                event = if (isSelected) EstateSelectionAnalyticEvents.OBJECTS_MAP_CLEAR_JK else EstateSelectionAnalyticEvents.OBJECTS_MAP_SELECT_JK
            }
            is ObjectType.CottageVillage -> {
                estateObject = EstateListObject.CottageVillage(id)
                event = if (isSelected) EstateSelectionAnalyticEvents.OBJECTS_MAP_CLEAR_VILLAGE else EstateSelectionAnalyticEvents.OBJECTS_MAP_SELECT_VILLAGE
            }
            else -> {
                estateObject = EstateListObject.Estate(id)
                event = if (isSelected) EstateSelectionAnalyticEvents.OBJECTS_MAP_CLEAR_OBJECT else EstateSelectionAnalyticEvents.OBJECTS_MAP_SELECT_OBJECT
            }
        }

        // The analytics event is sent before the selection store is updated.
        AnalyticsInteractor.sendEvent(event)

        selectObjectsInteractor.put(estateObject)
    }

    /**
     * Written only by onSelectObjectsClick and read by position in onSelectPopupItemClick. Until a
     * menu is built it is empty, so positions are valid only against the last built list.
     */
    private var menuItems: List<SelectPopupItem> = emptyList()

    override fun onSelectPopupItemClick(position: Int, estateObjects: List<Any>) {
        // Items with no branch here, such as SELECT_ALL, do nothing.
        when (menuItems[position]) {
            SelectPopupItem.SELECTED_OBJECTS,
            SelectPopupItem.SELECTED_NEW_FLATS,
            SelectPopupItem.SELECTED_NEW_HOUSES -> {
                AnalyticsInteractor.sendEvent(
                    when (objectClass) {
                        EstateClass.NEW_HOUSES -> EstateSelectionAnalyticEvents.OBJECTS_SHOW_JK_SELECTED
                        else -> EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST
                    }
                )
                // The analytics event above is sent even when nothing is selected; navigation
                // happens only when the current object type has selected entries.
                if (selectObjectsInteractor.get(getCurrentObjectType()).isNotEmpty()) {
                    fragmentRouter.forward(Screens.SelectedObjectsScreen(isNewComplexes = objectClass == EstateClass.NEW_HOUSES))
                }
            }
            SelectPopupItem.SEND_SELECTION -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                // The current object type is converted to its parcelable form so the ticket screen
                // can receive it.
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(getCurrentObjectType().toParcelable()))
            }
            SelectPopupItem.CREATE_SELECTION -> {
                // The show delegate depends on the filter class: NEW_HOUSES gets the new-complex
                // delegate and every other class gets the list delegate. Here the dialog opens
                // before the event is sent.
                dialogRouter.forward(
                    TicketScreens.TicketSelectScreen(
                        when (objectClass) {
                            EstateClass.NEW_HOUSES -> CreateNewComplexShowDelegate
                            else -> CreateFromListShowDelegate
                        }
                    )
                )
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
            }
            SelectPopupItem.CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                // Clears only the selection of the object type currently in the filter, not every
                // type.
                doUnselectObjects()
            }
            else -> Unit
        }
    }

    // Builds the popup menu for the current selection state and keeps it for item clicks
    override fun onSelectObjectsClick(count: Int, estateClass: EstateClass, cottageVillage: Boolean): List<SelectPopupItem> {
        // The menu flags come from the arguments, unlike onSelectPopupItemClick, which reads the
        // class from the filter.
        val isNewComplexes = estateClass == EstateClass.NEW_HOUSES
        // The cottage-village case needs both the COTTAGES class and the flag. COTTAGES with a
        // false flag is treated like a plain estate.
        val isCottageVillage = estateClass == EstateClass.COTTAGES && cottageVillage

        AnalyticsInteractor.sendEvent(
            when {
                isNewComplexes -> EstateSelectionAnalyticEvents.OBJECTS_MAP_JK_OPEN_MENU
                isCottageVillage -> EstateSelectionAnalyticEvents.OBJECTS_MAP_VILLAGE_OPEN_MENU
                else -> EstateSelectionAnalyticEvents.OBJECTS_MAP_OPEN_MENU
            },
        )
        // Example with new complexes and count 3. The filters remove SELECT_ALL, SEND_SELECTION,
        // SELECTED_OBJECTS and FINISH_SHOW. They also remove anything sharing a res with
        // SEND_RESEND or SELECTED_NEW_FLATS. SELECTED_NEW_HOUSES, CLEAR_ALL and CREATE_SELECTION
        // stay, unless they share one of those res values.
        menuItems = SelectPopupItem.values()
            .filter { it != SelectPopupItem.SELECT_ALL }
            .filter {
                when (isNewComplexes) {
                    true -> it != SelectPopupItem.SEND_SELECTION
                    else -> true
                }
            }
            .filter {
                // The plain "selected objects" entry appears only for non-new-complex lists with
                // at least one selected item.
                when (isNewComplexes || count == 0) {
                    true -> it != SelectPopupItem.SELECTED_OBJECTS
                    else -> true
                }
            }
            .filter {
                // The mirror of the previous filter: the new-houses entry appears only for new
                // complexes with a nonzero count.
                when (!isNewComplexes || count == 0) {
                    true -> it != SelectPopupItem.SELECTED_NEW_HOUSES
                    else -> true
                }
            }
            .filter {
                // With nothing selected, the clear, send and create entries are all hidden by this
                // filter and the next two.
                when (count) {
                    0 -> it != SelectPopupItem.CLEAR_ALL
                    else -> true
                }
            }
            .filter {
                when (count) {
                    0 -> it != SelectPopupItem.SEND_SELECTION
                    else -> true
                }
            }
            .filter {
                when (count) {
                    0 -> it != SelectPopupItem.CREATE_SELECTION
                    else -> true
                }
            }
            .filter { it.res != SelectPopupItem.SEND_RESEND.res }
            .filter { it.res != SelectPopupItem.SELECTED_NEW_FLATS.res }
            .filter {
                // Sending a selection is also hidden for cottage villages.
                when (isNewComplexes || isCottageVillage) {
                    true -> it != SelectPopupItem.SEND_SELECTION
                    else -> true
                }
            }
            .filter {
                // Cottage villages cannot start a show selection, whatever the count.
                when (isCottageVillage) {
                    true -> it != SelectPopupItem.CREATE_SELECTION
                    else -> true
                }
            }
            .filter { it != SelectPopupItem.FINISH_SHOW }
        // The stored list and the returned list are the same object, so the positions the popup
        // reports line up with menuItems.
        return menuItems
    }

    private fun doUnselectObjects() {
        // The object type is read when the clear runs, so it matches the filter at the time of the
        // click.
        selectObjectsInteractor.clearByObjectType(getCurrentObjectType())
    }

    /**
     * Reads the filter on every call.
     */
    private fun getCurrentObjectType() = searchFilterInteractor.get().getObjectType(isFromSearch = true)

    override fun forwardToEstateList(isNewComplex: Boolean) {
        // Uses replace rather than forward, unlike the other navigation methods in this class.
        fragmentRouter.replace(Screens.EstateListScreen(isNewComplex))
    }

    /**
     * Read from the filter on each access, so the clicks follow filter changes.
     */
    private val objectClass: EstateClass
        get() = searchFilterInteractor.get().`class`
}
