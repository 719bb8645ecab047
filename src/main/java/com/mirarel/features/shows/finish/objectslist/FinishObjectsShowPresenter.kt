/*
 * Shows the objects the user has selected for a ticket, so the user can trim that selection before
 * finishing a show. A PaginatorV2 requests pages through a delegate chosen from the current search
 * filter and pushes each page into estateObjectsListRelay. The relay's lists are mapped to preview
 * models, combined with the live selection, and sent to the view. Deselecting an item removes it
 * from both the interactor and the relay, and loads another page when few items remain. The flow
 * closes all dialogs when the paginator reports an empty result or the selection for the object
 * type becomes empty.
 */
package com.mirarel.features.shows.finish.objectslist

import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.data.objects.TicketObject
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.getObjectType
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newhouseflat.toPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens
import com.mirarel.network.selectobjects.MainDelegate
import com.mirarel.network.selectobjects.NewHousesDelegate
import com.mirarel.network.selectobjects.SelectObjectsListPresenterDelegate

/**
 * Only the three selection callbacks and the two stub callbacks act; the click, long-click, expand
 * and recommendation callbacks do nothing here.
 */
class FinishObjectsShowPresenter(
    @param:TicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val ticketInteractor: TicketInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val dialogRouter: DialogRouter,
    private val resource: ResourceManager,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<FinishObjectsShowView>(), CottageVillageDelegate.Listener, EstateDelegate.Listener,
    NewComplexDelegate.Listener, PlaceholderView.Listener {

    /**
     * The injected wrapper is unwrapped once, and every ticket request and the finish arguments
     * use this plain value.
     */
    private val ticketId: Long = ticketId.value

    private val paginator: PaginatorV2<EstateObject>

    /**
     * The relay keeps the latest list so that removeObject can read and edit it. Both the
     * paginator's showData and removeObject write to it.
     */
    private val estateObjectsListRelay = BehaviorRelay.create<List<EstateObject>>()
    private val presenterDelegate: SelectObjectsListPresenterDelegate

    init {
        // The requestFactory lambda reads presenterDelegate only when a page is requested, so
        // assigning the delegate further down is fine as long as no page is loaded before
        // restart() at the end of this block.
        paginator = PaginatorV2(
            requestFactory = { page -> presenterDelegate.requestPage(page) },
            viewController = object : PaginatorV2.EmptyViewController<EstateObject> {
                override fun showEmptyProgress() {
                    viewState.showLoader()
                }

                override fun showEmptyError(error: Throwable) {
                    viewState.showError(error)
                }

                // An empty result does not show an empty state; it closes every dialog through
                // exit().
                override fun showEmptyView() {
                    exit()
                }

                override fun showPageLoadingProgress() {
                    viewState.showPageLoadingProgress()
                }

                override fun hidePageLoadingProgress() {
                    viewState.hidePageLoadingProgress()
                }

                override fun showPageLoadingError(error: Throwable) {
                    viewState.showPageLoadingError()
                }

                override fun hidePageLoadingError() {
                    viewState.hidePageLoadingError()
                }

                override fun showData(data: List<EstateObject>) {
                    estateObjectsListRelay.accept(data)
                }
            }
        )

        // FLATS, OFFICES, GARAGES and COTTAGES use MainDelegate, and every other class uses
        // NewHousesDelegate. Both delegates get the id list as it stands at construction time, so
        // later deselections do not change the ids they were given.
        presenterDelegate = when (searchFilterInteractor.get().class_2) {
            ObjectClass.FLATS,
            ObjectClass.OFFICES,
            ObjectClass.GARAGES,
            ObjectClass.COTTAGES -> {
                MainDelegate(
                    schedulers = schedulers,
                    resourceManager = resource,
                    ids = getListIds(),
                    selectObjectsInteractor = selectObjectsInteractor,
                    searchFilterInteractor = searchFilterInteractor,
                )
            }
            else -> NewHousesDelegate(
                schedulers = schedulers,
                resourceManager = resource,
                ids = getListIds(),
                searchFilterInteractor = searchFilterInteractor,
                selectObjectsInteractor = selectObjectsInteractor,
            )
        }

        // This call must come after presenterDelegate is assigned, because it triggers the first
        // requestFactory call.
        paginator.restart()
        loadTicket()
        checkSelection()

        // Each object is mapped according to its runtime type. Any object that is neither a
        // TicketObject nor a NewHouseFlat throws UnknownEstateObjectTypeException inside the map,
        // which ends the stream with an error.
        val transformedObjects = estateObjectsListRelay.map { estateObjectList ->
            estateObjectList.map<EstateObject, EstateObjectPreviewRies> { estateObject ->
                when (estateObject) {
                    is TicketObject -> estateObject.toPreviewUi(resource)
                    is NewHouseFlat -> estateObject.toPreviewUi(
                        resourceManager = resource,
                    )
                    else -> throw UnknownEstateObjectTypeException
                }
            }
        }

        // Each preview list is paired with the live selection for the current object type, and the
        // result is delivered to viewState.showData asynchronously.
        transformedObjects.combineEstateObjectWithSelected(
            selectObjectsInteractor.observe(
                objectType = searchFilterInteractor.get().getObjectType()
            ),
        ).bindSubscriptionAsync(viewState::showData)
    }

    /**
     * Retrying from the error stub restarts paging from the first page.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onEstateLongClick(objectId: Long) {
        // nothing
    }

    override fun onEstateClick(objectId: Long) {
        // nothing
    }

    override fun onNewComplexLongClick(id: Long) {
        // nothing
    }

    override fun onNewComplexClick(id: Long) {
        // nothing
    }

    override fun onCottageVillageClick(id: Long) {
        // nothing
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
        // nothing
    }

    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
        // nothing
    }

    override fun onExpandListener(id: Long, isExpanded: Boolean) {
        // nothing
    }

    /**
     * Any toggle, whatever isSelect is, removes the estate from the selection and from the list on
     * screen. The two handlers below do the same for cottage villages and new complexes.
     */
    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.Estate(estateId = estateId))
        removeObject(estateId)
    }

    override fun onCottageSelect(id: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.CottageVillage(cottageId = id))
        removeObject(id)
    }

    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        selectObjectsInteractor.removeObject(EstateListObject.NewComplexes(newComplexId = id))
        removeObject(id)
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    /**
     * Reads the selected ids for the object type derived from the current filter.
     */
    private fun getListIds(): List<Long> {
        return selectObjectsInteractor.get(objectType = getObjectType())
    }

    fun onContinueClick() {
        // The arguments are the same for both target screens: the criteria is DONE, and the flags
        // mark a quick finish started by the buyer from the list.
        val showArguments = FinishShowArguments(
            ticketId = ticketId,
            showInfoArgument = ShowInfoArgument.ShowByEventId(0L, 0L),
            criteriaType = CriteriaType.DONE,
            isShowFromBuyer = true,
            isQuickFinish = true,
            isFromList = true,
        )
        // NewComplexes goes to FinishShowScreen, and cottage villages and plain estates go to
        // FinishShowByObjectScreen.
        val screen: DialogScreen = if (getObjectType() == ObjectType.NewComplexes()) {
            Screens.FinishShowScreen(arguments = showArguments)
        } else {
            Screens.FinishShowByObjectScreen(arguments = showArguments)
        }
        dialogRouter.forward(screen = screen)
    }

    private fun exit() {
        dialogRouter.closeAll()
    }

    // Closes the flow once no objects remain selected
    private fun checkSelection() =
        selectObjectsInteractor.observe(objectType = getObjectType())
            .bindSubscriptionAsync { ids ->
                if (ids.isEmpty()) {
                    exit()
                }
            }

    /**
     * Fetches the ticket once and shows its id and the resource for its type in the top bar.
     */
    private fun loadTicket() =
        ticketInteractor.getMyTicketById(ticketId = ticketId).bindSubscriptionAsync { ticket ->
            viewState.showTopBarInfo(
                ticketId = ticket.id,
                ticketTypeRes = ticket.type.res
            )
        }

    /**
     * This mapping goes through EstateClass: NEW_HOUSES maps to NewComplexes, COTTAGE_VILLAGE maps
     * to CottageVillage, and anything else maps to Estate. The delegate choice in init switches on
     * ObjectClass directly instead.
     */
    private fun getObjectType(): ObjectType = when (searchFilterInteractor.get().class_2.toEstateClass()) {
        EstateClass.NEW_HOUSES -> ObjectType.NewComplexes()
        EstateClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage()
        else -> ObjectType.Estate()
    }

    /**
     * The method works on a copy of the relay's list. It finds the first object with a matching
     * id, removes it, re-emits the copy and then checks the new size. If no object matches, the
     * same contents are emitted again.
     */
    private fun removeObject(objectId: Long) {
        val currentList: MutableList<EstateObject>? = estateObjectsListRelay.value?.toMutableList()
        val delegate: EstateObject? = estateObjectsListRelay.value?.find { estateObject ->
            estateObject.id == objectId
        }
        delegate?.let {
            currentList?.remove(it)
        }
        estateObjectsListRelay.accept(currentList)
        currentList?.size?.let { size ->
            tryToLoadNewPage(size)
        }
    }

    private fun tryToLoadNewPage(size: Int) {
        // A page is fetched only when fewer than five items remain. For example, removing one item
        // from five leaves four, which triggers loadNewPage; removing one from six leaves five,
        // which does not.
        if (size < 5) {
            paginator.loadNewPage()
        }
    }

    companion object

}
