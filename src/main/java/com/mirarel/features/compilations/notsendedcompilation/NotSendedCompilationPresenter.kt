/*
 * Shows the objects of a selection that has not been sent yet for a ticket. Loading maps each
 * repository object to a preview marked selected and pushes the list into a BehaviorRelay, and the
 * relay's filtered stream drives the view. Unselecting an estate or new-house flat first deletes
 * it on the server, then re-emits the list with that item marked unselected so the filter hides
 * it. The snackbar's retrieve action re-adds the item and marks it selected again. A successful
 * delete or re-add sets needRefresh, which is passed to CompilationsHolder when the presenter is
 * destroyed, and combineObjects builds a new selection from the ids held by
 * SelectObjectsInteractor.
 */
package com.mirarel.features.compilations.notsendedcompilation

import com.core.models.data.estate.ObjectType
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newhouseflat.NewHouseFlatPreviewUi
import com.veltario.objectsuiries.newhouseflat.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.compilation.list.CompilationsHolder
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.di.SelectionId
import com.mirarel.di.TicketId
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate

/**
 * Of the listener callbacks, only the estate and new-house flat select handlers and the two stub
 * actions do any work; the other click, expand and select callbacks are empty.
 */
class NotSendedCompilationPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @SelectionId selectionId: PrimitiveWrapper<Long>,
    @SelectedObjectsType private val objectsTypeParcelable: ObjectTypeParcelable,
    override val schedulers: SchedulersProvider,
    private val compilationRepository: CompilationRepository,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val compilationsHolder: CompilationsHolder,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val selectedObjectsInteractor: SelectObjectsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val fragmentRouter: FragmentRouter,
) : RxMvpPresenter<NotSendedCompilationView>(), PlaceholderView.Listener, NewHouseFlatDelegate.Listener,
    EstateDelegate.Listener, NewComplexDelegate.Listener, CottageVillageDelegate.Listener {


    /**
     * Unwrapped once from the injected wrappers: ticketId is used for loading and for creating
     * selections, selectionId for deleting from and sending the current selection.
     */
    private val ticketId:Long = ticketId.value
    private val selectionId:Long = selectionId.value

    /**
     * Set after each successful delete or re-add but read only in onDestroy, so the compilation
     * list is told to refresh once rather than after every change.
     */
    private var needRefresh = false

    /**
     * Holds the full list, unselected items included; BehaviorRelay keeps the latest value so the
     * handlers can read it and emit a modified copy.
     */
    private val relayEstateObject = BehaviorRelay.create<List<EstateObjectPreviewRies>>()

    init {
        // loadData is called before the subscription below is made; the relay replays its latest
        // value, so a list that arrives earlier is still shown.
        loadData()

        // only objects that are still selected are shown
        relayEstateObject.map { list ->
            list.filter { item ->
                when (item) {
                    is EstatePreviewUi -> item.isSelectObject
                    is NewHouseFlatPreviewUi -> item.isSelectObject
                    else -> true
                }
            }
        }.bindSubscriptionAsync(
            {
                // Example: when the last selected item is unselected, the filter yields an empty
                // list, so the not-found state replaces the list.
                if (it.isNotEmpty()) {
                    viewState.showData(it)
                } else {
                    viewState.showNotFoundObjects()
                }
            }
        )
    }

    private fun loadData() {
        // An object that is neither TicketObject nor NewHouseFlat throws inside this map, which
        // ends the stream and sends the error to showError.
        val objects = compilationRepository.getObjectsFromNotSendedSelection(ticketId).map { estates ->
            val previews = estates.map { estate -> mapToPreviewUi(estate) }
            return@map previews
        }

        // Results go into the relay rather than straight to the view, so the subscription in init
        // alone decides between data and the not-found state; the third callback shows the loader.
        objects.bindSubscriptionAsync(
            relayEstateObject::accept,
            viewState::showError,
            { viewState.showLoader() }
        )
    }

    /**
     * Treats the event as a removal: the flat is deleted by id, and only after the server confirms
     * is the list re-emitted with that flat marked unselected.
     */
    override fun onNewHouseFlatSelect(estateId: Long, gpId: Long, isSelect: Boolean) {
        deleteById(estateId, true) {
            val list = relayEstateObject.value.map { item ->
                if (item.id == estateId) (item as NewHouseFlatPreviewUi).copy(isSelectObject = false)
                else item
            }
            relayEstateObject.accept(list)
        }
    }

    override fun onNewHouseFlatClick(objectId: Long) {}

    override fun onExpandListener(id: Long, isExpanded: Boolean) {}

    override fun onEstateClick(objectId: Long) {}

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {}

    /**
     * Same flow as the flat handler, but deleteById routes the call to deleteSelectionTickets, and
     * the copied item is an EstatePreviewUi.
     */
    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        deleteById(estateId, false) {
            val list = relayEstateObject.value.map { item ->
                if (item.id == estateId) (item as EstatePreviewUi).copy(isSelectObject = false)
                else item
            }
            relayEstateObject.accept(list)
        }
    }

    override fun onEstateLongClick(objectId: Long) {}

    override fun onNewComplexClick(id: Long) {}

    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {}

    override fun onNewComplexLongClick(id: Long) {}

    override fun onCottageVillageClick(id: Long) {}

    override fun onCottageSelect(id: Long, isSelect: Boolean) {}

    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {}

    /**
     * Retrying from the error stub reloads the whole list along the same path as the first load.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Signals the shared holder before the base teardown, and only if this screen changed the
     * selection.
     */
    override fun onDestroy() {
        if (needRefresh) {
            compilationsHolder.needRefresh.accept(true)
        }
        super.onDestroy()
    }

    fun onBackPress() {
        fragmentRouter.exit()
    }

    fun onSendCompilationClick() {
        val objectType = ObjectType.Estate().toParcelable()
        dialogRouter.forward(TicketScreens.SendCompilationScreen(ticketId, selectionId, objectType, false, true))
    }

    /**
     * Chooses the id lists by the injected object type: NewComplexFlat fills the flat list,
     * Compilation collects both estate and flat compilations, and any other type fills the estate
     * list. Example: with type Compilation, estate compilations [1, 2] and flat compilations [7],
     * the call sends compilations=[1, 2] and flatCompilations=[7].
     */
    fun combineObjects() {
        val compilations = arrayListOf<Long>()
        val flatCompilations = arrayListOf<Long>()

        when (objectsTypeParcelable.toObjectType()) {
            is ObjectType.NewComplexFlat -> flatCompilations.addAll(selectedObjectsInteractor.get(objectsTypeParcelable.toObjectType()))
            is ObjectType.Compilation -> {
                compilations.addAll(selectedObjectsInteractor.getCompilations(ObjectType.Estate()))
                flatCompilations.addAll(selectedObjectsInteractor.getCompilations(ObjectType.NewComplexFlat()))
            }
            else -> compilations.addAll(selectedObjectsInteractor.get(objectsTypeParcelable.toObjectType()))
        }

        // The loader overlay starts on subscribe and is finished first on both success and error,
        // so a retry from the alert starts it again cleanly.
        compilationRepository.createSelection(ticketId, compilations, flatCompilations, true).bindSubscriptionAsync(
            {
                loaderOverlayInteractor.finishLoading()
                // passes the id of the created selection to the result listeners
                ResultBroadcasters.sendResult(155724, it)
                onBackPress()
            },
            {
                loaderOverlayInteractor.finishLoading()
                // The retry calls combineObjects again, which rereads the interactor's current ids
                // instead of reusing the old lists.
                onError(it) { combineObjects() }
            },
            { loaderOverlayInteractor.startLoading() }
        )
    }

    /**
     * The count is taken before the delete, so it includes the object being removed; items that
     * are not estate or flat previews count as unselected here, even though the display filter
     * keeps them.
     */
    private fun deleteById(id: Long, isFlat: Boolean, functions: () -> Unit) {
        val countSelectObject = relayEstateObject.value.filter { item ->
            when (item) {
                is EstatePreviewUi -> item.isSelectObject
                is NewHouseFlatPreviewUi -> item.isSelectObject
                else -> false
            }
        }.size

        // isFlat chooses the endpoint: flats go through deleteSelectionObjects and estates through
        // deleteSelectionTickets, each with a one-element id list.
        val repositoryAction = if (isFlat) {
            compilationRepository.deleteSelectionObjects(selectionId, listOf(id))
        } else compilationRepository.deleteSelectionTickets(selectionId, listOf(id))

        repositoryAction.bindSubscriptionAsync(
            {
                // Clears any alert left by an earlier failed attempt before the list changes.
                viewState.fillAlert(AlertUi.Empty)
                // The caller's list update runs only after the server delete succeeds, so a failed
                // delete leaves the object on screen.
                functions()
                // Example: with 3 selected objects the count is 3, so the snackbar offers
                // retrieve; with 1 selected the count is 1, so no action name is set.
                snackBarInteractor.showSnackbarV2(SnackbarData(
                    title = R.string.shared_object_deleted,
                    actionName = if (countSelectObject > 1) R.string.retrieve else null,
                    action = { rollBackAdd(id, isFlat) }
                ))

                needRefresh = true
            },
            { onError(it) { deleteById(id, isFlat, functions) } },
        )
    }

    /**
     * Re-adds a single object by creating a selection for the ticket with the id placed in exactly
     * one of the two lists. Example: rollBackAdd(42, isFlat = true) sends compilations=[] and
     * flatCompilations=[42].
     */
    private fun rollBackAdd(id: Long, isFlat: Boolean) {
        val compilationId = if (!isFlat) listOf(id) else emptyList()
        val flatCompilationId = if (isFlat) listOf(id) else emptyList()

        compilationRepository.createSelection(ticketId, compilationId, flatCompilationId, true).bindSubscriptionAsync(
            {
                viewState.fillAlert(AlertUi.Empty)
                // Marks the object selected again so the display filter shows it; items of any
                // other preview type with the same id are left unchanged.
                val list = relayEstateObject.value.map { item ->
                    if (item.id == id) when(item) {
                        is EstatePreviewUi -> item.copy(isSelectObject = true)
                        is NewHouseFlatPreviewUi -> item.copy(isSelectObject = true)
                        else -> item
                    } else item
                }

                relayEstateObject.accept(list)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        title = R.string.shared_object_add,
                    )
                )

                needRefresh = true
            },
            { onError(it) { rollBackAdd(id, isFlat) } },
        )
    }

    /**
     * Network errors and all other errors get different alert types but the same two actions: the
     * button runs retryAction, and closing clears the alert.
     */
    private fun onError(error: Throwable, retryAction: () -> Unit) {
        if (error.isNetworkError()) {
            viewState.fillAlert(
                AlertUi.NetworkError(
                    onButtonClick = retryAction,
                    onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                )
            )
        } else {
            viewState.fillAlert(
                AlertUi.SimpleError(
                    onButtonClick = retryAction,
                    onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                )
            )
        }
    }

    /**
     * Every loaded object starts out selected; TicketObject and NewHouseFlat map to their own
     * preview types, and anything else throws UnknownEstateObjectTypeException.
     */
    private fun mapToPreviewUi(estate: EstateObject): EstateObjectPreviewRies = when(estate) {
        is TicketObject -> estate.toPreviewUi(resourceManager, isSelectObject = true)
        is NewHouseFlat -> estate.toPreviewUi(resourceManager, isSelectObject = true)
        else -> throw UnknownEstateObjectTypeException
    }

}
