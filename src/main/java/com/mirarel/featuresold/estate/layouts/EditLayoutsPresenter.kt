/*
 * Presenter for the layout editor of one estate object. It loads layouts grouped into sections and
 * publishes them to the view through a relay of Loading, Content, Empty and Error states. It lets
 * the user reorder, select, mark ready or draft, delete, set as main and add layouts, and create
 * an outlined ticket. Section contents and selection live in PhotoUploadsItemHolder, keyed by
 * localized header strings, and recreateList rebuilds the adapter list from it. Each mutation that
 * succeeds ends in loadLayouts, usually after the caller pushes Loading. Results from other
 * screens arrive through ResultBroadcasters listeners registered in init and removed in onDestroy.
 */
package com.mirarel.featuresold.estate.layouts

import androidx.documentfile.provider.DocumentFile

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.models.data.estate.Estate
import com.core.models.data.mockup.CITY_ID_KALININGRAD
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog as showDialogScreen
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.tickets.CreateRiesTicketRepository
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.objectadditionalblock.ObjectAdditionalBlockInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.quararo.objects.estate.layouts.EstateLayout
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.layouts.LayoutType
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.profile.ries.ProfileInteractorImpl
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.outlined.OutlinedTicketInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.outlined.CreateOutlinedTicket
import com.quararo.ticketsries.data.outlined.OutlinedTicket
import com.quararo.ticketsries.data.outlined.OutlinedTicketPreviewUi
import com.quararo.ticketsries.data.outlined.OutlinedTicketResult
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem
import com.mirarel.featuresold.estate.delegates.TicketDelineationDelegate
import com.mirarel.featuresold.estate.dragandddrop.EditPhotoActions
import com.mirarel.featuresold.estate.dragandddrop.PhotoUploadsItemHolder
import com.mirarel.navigation.Screens

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

class EditLayoutsPresenter(
    override val schedulers: SchedulersProvider,
    private val updateEstateHolder: UpdateEstateHolder,
    private val holder: PhotoUploadsItemHolder,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val estateLayoutsInteractor: EstateLayoutsInteractor,
    private val estateInteractor: EstateInteractor,
    private val outlinedTicketInteractor: OutlinedTicketInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val ticketInteractor: TicketInteractor,
    private val objectAdditionalBlockInteractor: ObjectAdditionalBlockInteractor,
    private val createTicketRiesRepository: CreateRiesTicketRepository,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val profileInteractor: ProfileInteractorImpl,
    private val stubFacade: StubFacade,
    @EstateObjectId objectId: PrimitiveWrapper<Long>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>
) : RxMvpPresenter<EditLayoutsView>(),
    EditPhotoActions,
    PlaceholderView.Listener,
    TicketDelineationDelegate.TicketDelineationListener {

    /**
     * Unwrapped once from the injected wrapper and passed as the estate id to every interactor
     * call. Inside moveFinished a parameter with the same name shadows it.
     */
    private val id: Long = objectId.value
    private val isFromRecommendations: Boolean = isFromRecommendations.value
    /**
     * Starts as Loading, so the view renders a loading state before the first request finishes.
     * Its current value is also read back by addLayout, changeLayoutVisibility and setAsMain to
     * find the highest order on screen.
     */
    private val stateRelay =
        BehaviorRelay.createDefault<EditLayoutsState>(EditLayoutsState.Loading)
    /**
     * Makes the drag-and-drop analytics event fire at most once per presenter instance, however
     * many moves follow.
     */
    private var dndAnalyticEventSent = false
    /**
     * These localized headers serve as section keys for every holder lookup, so the same strings
     * must be used when sections are put into the holder.
     */
    private val readyHeader = resourceManager.getString(R.string.estate_edit_layouts_ready)
    private val notOutlinedHeader =
        resourceManager.getString(R.string.estate_edit_layouts_not_outlined)
    private val virtualHeader = resourceManager.getString(R.string.estate_edit_layouts_3d)

    /**
     * Cleared after delete and visibility changes, and set by toggleSelection, which also forwards
     * it to the holder.
     */
    private var selectionEnabled = false
    /**
     * Rebuilt on every non-empty load with the exact item instances placed in the Content state,
     * so openLayout can find a clicked item's index with indexOf.
     */
    private val virtualItems = arrayListOf<DraggablePhotoItem>()
    /**
     * Holds the list last shown by onSelectObjectsClick, so onMenuItemClick positions index into
     * the filtered menu rather than into all enum values.
     */
    private var menuItems = EditLayoutsMenuItem.values().toList()

    /**
     * Created without a default, so the ticket block below renders nothing until
     * loadExistingOutlinedTicket emits at least once.
     */
    private val outlinedTicketRelay = BehaviorRelay.create<OutlineTicketState>()
    /**
     * Defaults to false, which hides the create-ticket control until layouts load or selection
     * mode is cancelled.
     */
    private val outlinedTicketIsEnabledRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * The view subscribes before any load starts, and the relay replays its latest state, so no
     * state is missed.
     */
    init {
        stateRelay.hide().bindSubscriptionAsync(viewState::render)
        loadLayouts(false)
        loadExistingOutlinedTicket()

        // Photo id to set as the main layout
        ResultBroadcasters.setResultListener(
            resultCode = 2094,
            listener = {
                require(it is Long)
                setAsMain(it)
            }
        )

        // Photo id to delete
        ResultBroadcasters.setResultListener(
            resultCode = 3097,
            listener = {
                require(it is Long)
                deleteSelectedPhotos(listOf(it))
            }
        )

        // Upload finished; true when a ticket was created along with it
        ResultBroadcasters.setResultListener(
            resultCode = 3098,
            listener = {
                stateRelay.accept(EditLayoutsState.Loading)
                loadLayouts(true)
                if ((it as Boolean).not()) return@setResultListener
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        messageRes = R.string.edit_layouts_ticket_created_automatically
                    )
                )
                loadExistingOutlinedTicket()
            }
        )

        // Uri of a layout picked from the background picker
        ResultBroadcasters.setResultListener(
            resultCode = 2847,
            listener = {
                require(it is String)
                addLayout(it)
                outlinedTicketIsEnabledRelay.accept(true)
            }
        )

        // distinctUntilChanged drops emissions whose three selected lists equal the previous
        // triple, so the counter only updates on real changes.
        Observables.combineLatest(
            holder.observeSelectedByKey(readyHeader),
            holder.observeSelectedByKey(virtualHeader),
            holder.observeSelectedByKey(notOutlinedHeader)
        )
            .distinctUntilChanged()
            .bindSubscriptionAsync {
                // Adds the three selected-list sizes. Virtual selections count here, but
                // totalSelectedCount leaves them out. For example, 2 ready, 1 virtual and 0 not
                // outlined shows 3 on the counter.
                viewState.updateCount((1..3).sumBy { index ->
                    val list = when (index) {
                        1 -> it.first
                        2 -> it.second
                        3 -> it.third
                        else -> throw NoWhenBranchMatchedException()
                    }
                    list.size
                })
            }

        // The estate lookup is redone whenever the enabled flag changes, and switchMap drops any
        // lookup still in flight. The control shows only when the flag is true, the city is not in
        // HIDDEN_CITY_IDS, the estate is ACTIVE and permissionDrawLayouts passes. Any error,
        // including one thrown inside that check, yields false.
        Observables.combineLatest(
            outlinedTicketRelay.hide(),
            outlinedTicketIsEnabledRelay.hide()
                .switchMap { isSelectedVisible ->
                    estateInteractor
                        .getById(id)
                        .map { estate: Estate ->
                            isSelectedVisible
                                    && !HIDDEN_CITY_IDS.contains(estate.cityId?.toLongOrNull())
                                    && estate.status == EstateStatus.ACTIVE
                                    && estate.permissionDrawLayouts()
                        }
                        .onErrorReturnItem(false)
                        .toObservable()
                })
            .bindSubscriptionAsync { (ticket, isSelectorVisible) ->
                val notOutlinedCount = holder.getItemsByKey(notOutlinedHeader).size
                // notOutlinedCount is read from the holder when this emits, so it reflects
                // whatever sections were put last, not a live count.
                when (ticket) {
                    is OutlineTicketState.Ticket -> {
                        putTicket(
                            ticketInfo = ticket.data.copy(
                                isShowTicketCreate = isSelectorVisible
                            )
                        )
                    }

                    // Without a ticket, the create button also needs at least one not-outlined
                    // layout. With zero, it stays hidden even when the selector is visible.
                    OutlineTicketState.Empty -> {
                        putTicket(
                            ticketInfo = OutlinedTicketPreviewUi(
                                isShowTicketCreate = isSelectorVisible && notOutlinedCount.isNotNullOrZero()
                            )
                        )
                    }
                }
                // The ticket is stored in the holder, so the adapter list must be rebuilt for it
                // to appear.
                recreateList()
            }
    }

    /**
     * These getters read the holder on each access, so they reflect the selection at call time.
     * All of them skip the virtual section.
     */
    private val readySelectedCount get() = holder.getSelectedByKey(readyHeader).size
    private val notOutlinedSelectedCount get() = holder.getSelectedByKey(notOutlinedHeader).size
    private val currentSelectedItems
        get() = holder.getSelectedByKey(readyHeader) + holder.getSelectedByKey(notOutlinedHeader)
    private val totalSelectedCount get() = readySelectedCount + notOutlinedSelectedCount

    /**
     * Turns the server result into a preview state, with the specialist name resolved for an
     * existing ticket. A failure is treated as Empty so the combined ticket stream still gets a
     * value.
     */
    private fun loadExistingOutlinedTicket() = outlinedTicketInteractor
        .get(id)
        .flatMap {
            when (it) {
                is OutlinedTicketResult.Ticket -> getOutlineTicketState(it.data)
                OutlinedTicketResult.TicketNotFound -> {
                    Single.just<OutlineTicketState>(OutlineTicketState.Empty)
                }
            }
        }
        .bindSubscriptionAsync(
            onSuccess = { outlinedTicketRelay.accept(it) },
            onError = { outlinedTicketRelay.accept(OutlineTicketState.Empty) }
        )

    /**
     * Asks UpdateEstateHolder to reload this estate, clears the shared holder, and unregisters the
     * four result codes registered in init so they no longer reach this presenter.
     */
    override fun onDestroy() {
        updateEstateHolder.runDisposableLoadingEstate(id)
        ResultBroadcasters.removeResultListener(2847)
        holder.clear()
        super.onDestroy()
        ResultBroadcasters.removeResultListener(3097)
        ResultBroadcasters.removeResultListener(2094)
        ResultBroadcasters.removeResultListener(3098)
    }

    /**
     * Here id is the moved layout's id, and position is 1-based within the target section, which
     * is ready when isVisible is true and not outlined otherwise.
     */
    override fun moveFinished(id: Long, position: Int, isVisible: Boolean) {
        with(holder.getItemsByKey(if (isVisible) readyHeader else notOutlinedHeader)) {
            val preDraggedItem = find { it.id == id }

            // Dropped past the end of the section takes the lowest order,
            // otherwise the order of the item it was dropped onto
            val newOrder = if (position > size) {
                // Example: with 4 items in the section, position 5 gives order 1. Position 3 takes
                // the order of the third item.
                1
            } else {
                val order = this[position - 1].order
                // An item coming from the other section (not found in this one) that lands on the
                // order-1 item gets 2 instead of sharing 1.
                if (order == 1 && preDraggedItem == null) 2 else order
            }

            if (!dndAnalyticEventSent) {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_DND)
                dndAnalyticEventSent = true
            }
            // The list is reloaded on both success and failure. Success waits the long delay,
            // while failure reloads almost at once to restore the server order.
            stateRelay.accept(EditLayoutsState.Loading)
            estateLayoutsInteractor.updateById(id, newOrder, isVisible)
                .bindSubscriptionAsync(
                    { loadLayouts(true) },
                    { loadLayouts(false) }
                )
        }
    }

    /**
     * URLs and ids are parallel arrays in the same order as items. The main toggle is offered only
     * for the ready section, and the not-outlined flag only for that section.
     */
    override fun openPhoto(index: Int, header: String, items: List<DraggablePhotoItem>) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_IMAGE)
        dialogRouter.forward(
            Screens.EstateEditPhotoSliderScreen(
                EstateEditPhotoSliderFragment.Arguments(
                    items.map { it.image.forSize(VeltarioImage.Size.W640H480) },
                    items.map { it.id }.toLongArray(),
                    selectedPosition = index,
                    shouldShowMain = header == readyHeader,
                    notOutlined = header == notOutlinedHeader,
                    isPhotos = false
                )
            )
        )
    }

    fun onUploadClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_ADD)
        // The option to pick a layout from the picker screen opened by onGetFromBg is offered only
        // for estates of class FLATS.
        estateInteractor.getById(id)
            .map {
                it.classType == EstateClass.FLATS
            }
            .bindSubscriptionAsync {
                viewState.showPickDialog(needShowPickFromBase = it)
            }
    }

    /**
     * Example: 2 ready and 0 not outlined selected makes canOnlyMakeReady true, which removes
     * MAKE_READY and keeps MAKE_DRAFT and DELETE. With nothing selected, DELETE, CLEAR_ALL,
     * MAKE_READY and MAKE_DRAFT are all removed, and a mixed selection removes both MAKE_READY and
     * MAKE_DRAFT.
     */
    fun onSelectObjectsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_MENU)
        val isEmpty = totalSelectedCount == 0
        val canOnlyMakeReady = notOutlinedSelectedCount == 0 && readySelectedCount > 0
        val canOnlyMakeDraft = readySelectedCount == 0 && notOutlinedSelectedCount > 0
        val isMixed = readySelectedCount > 0 && notOutlinedSelectedCount > 0
        menuItems = EditLayoutsMenuItem.values().toList()
            .filterNot { isEmpty && it.res == EditLayoutsMenuItem.DELETE.res }
            .filterNot { isEmpty && it.res == EditLayoutsMenuItem.CLEAR_ALL.res }
            .filterNot { (isEmpty || canOnlyMakeReady) && it.res == EditLayoutsMenuItem.MAKE_READY.res }
            .filterNot { (isEmpty || canOnlyMakeDraft) && it.res == EditLayoutsMenuItem.MAKE_DRAFT.res }
            .filterNot { isMixed && it.res == EditLayoutsMenuItem.MAKE_READY.res }
            .filterNot { isMixed && it.res == EditLayoutsMenuItem.MAKE_DRAFT.res }
        viewState.showMenu(menuItems)
    }

    fun onBackClick() = fragmentRouter.exit()

    fun onCancelClick() {
        // Leaving selection mode re-enables the create-ticket control, which onSelectClick
        // disables while items are being picked.
        viewState.cancelSelection()
        outlinedTicketIsEnabledRelay.accept(true)
    }

    fun onSelectClick() {
        viewState.startSelection()
        outlinedTicketIsEnabledRelay.accept(false)
    }

    fun onRetryClick() {
        stateRelay.accept(EditLayoutsState.Loading)
        loadLayouts(false)
    }

    fun getFromCamera() = viewState.onGetFromCamera()

    fun getFromGallery() = viewState.onGetFromGallery()

    fun onGetFromBg() {
        fragmentRouter.forward(Screens.LayoutPickerHomeScreen(id))
    }

    /**
     * Must follow onSelectObjectsClick, since position refers to the filtered menuItems stored
     * there.
     */
    fun onMenuItemClick(position: Int) {
        when (menuItems[position]) {
            EditLayoutsMenuItem.SELECT_ALL -> {
                viewState.selectAll()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_SELECT_ALL)
            }

            EditLayoutsMenuItem.CLEAR_ALL -> {
                viewState.clearAll()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_CLEAR_ALL)
            }

            EditLayoutsMenuItem.MAKE_READY -> {
                changeLayoutVisibility(true)
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_READY)
            }

            EditLayoutsMenuItem.MAKE_DRAFT -> {
                changeLayoutVisibility(false)
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_NO_READY)
            }

            EditLayoutsMenuItem.DELETE -> {
                showDeletePhotosDialog()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_REMOVE)
            }
        }
    }

    /**
     * Runs only after the confirmation dialog's positive result. It loads the estate and then its
     * ticket, so the request can carry the estate's city, ticket id and class, this object's id
     * and the client's id from that ticket.
     */
    override fun onCreateOutlinedTicketClick() {
        showCrateTicketConfirmationDialog {
            estateInteractor
                .getById(id)
                .flatMap { estate ->
                    estate.ticketId?.let { ticketId ->
                        ticketInteractor.getById(ticketId)?.map { ticket -> estate to ticket }
                    }
                }
                .bindSubscriptionAsync { (estate, ticket) ->
                    createTicket(
                        CreateOutlinedTicket(
                            116L, null, "Realtor", "ries_app_v2", estate.cityId?.toLongOrNull(), estate.ticketId, id,
                            ticket.client?.riesId, estate.classType
                        )
                    )
                }
        }
    }

    /**
     * The loader overlay is finished in both branches. The error alert's retry sends the same
     * request again, so repeated failures just keep reopening the alert.
     */
    private fun createTicket(outlinedTicket: CreateOutlinedTicket) {
        loaderOverlayInteractor.startLoading()
        createTicketRiesRepository.create(outlinedTicket)
            .bindSubscriptionAsync(
                {
                    viewState.fillAlert(AlertUi.Empty)
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_CREATE_TICKET)
                    loaderOverlayInteractor.finishLoading()
                    AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_INT_TICKET)
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            messageRes = R.string.edit_layouts_creating_ticket_success
                        )
                    )
                    // Reloading the ticket replaces the Empty preview with the new ticket, so the
                    // create button turns into the ticket card.
                    loadExistingOutlinedTicket()
                },
                {
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_CREATE_TICKET_ERROR)
                    loaderOverlayInteractor.finishLoading()
                    viewState.fillAlert(
                        AlertUi.SimpleError(
                            { createTicket(outlinedTicket) },
                            { viewState.fillAlert(AlertUi.Empty) }
                        )
                    )
                }
            )
    }

    /**
     * The listener is the dialog's result listener, so the ticket flow starts only from the
     * positive button.
     */
    private fun showCrateTicketConfirmationDialog(listener: ResultListener) {
        dialogRouter.showDialogScreen(
            DialogFragment.Arguments(
                titleRes = R.string.shared_create_ticket,
                messageRes = R.string.edit_layouts_creating_ticket,
                positiveButtonRes = R.string.shared_create,
                negativeButtonRes = R.string.shared_cancel,
                resultListener = listener
            )
        )
    }

    /**
     * On OK it opens the app settings screen through the activity command executor, and callback
     * runs from inside that command. Cancel does nothing.
     */
    fun showDialog(
        title: Int = R.string.shared_need_permissions,
        message: Int,
        callback: () -> Unit
    ) {
        showInfoDialog(message, title) {
            activityCommandExecutor.execute(createOpenSettingsCommand { callback() })
        }
    }

    /**
     * Forwards the picked files' URIs as strings to the upload screen, typed as LAYOUT, together
     * with the recommendations flag taken from injection.
     */
    fun onFilesReceive(files: List<DocumentFile>) {
        dialogRouter.forward(
            Screens.EstateEditUploadScreen(
                UploadEstateItemFragment.Arguments(
                    files.map { it.uri.toString() },
                    id,
                    ItemUploadType.LAYOUT
                ),
                isFromRecommendations
            )
        )
    }

    /**
     * Example: with no ready layouts and a highest shown order of 7, the new layout gets 8. With
     * any ready layout it gets 1. With no Content state, maxOrder is null and it gets 1.
     */
    private fun addLayout(uri: String) {
        val readyCount = holder.getItemsByKey(readyHeader).size
        val maxOrder = ((stateRelay.value as? EditLayoutsState.Content)?.items ?: emptyList())
            .map { it.second }
            .flatten()
            .map { it.order }
            .maxOrNull()
        // Without ready layouts the new one goes above everything, otherwise it gets order 1
        val order = ((if (readyCount == 0) maxOrder else null) ?: 0) + 1
        // On failure the alert tells network errors from service errors, and both offer retrying
        // with the same uri. On success the list is reloaded after the long delay and then
        // rebuilt.
        estateLayoutsInteractor.addLayout(uri, id, order)
            .bindSubscriptionAsync(
                {
                    viewState.fillAlert(AlertUi.Empty)
                    stateRelay.accept(EditLayoutsState.Loading)
                    loadLayouts(true) { recreateList() }
                },
                { error ->
                    val onButtonClick = { addLayout(uri) }
                    val onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                    val alert = if (error.isNetworkError()) {
                        AlertUi.NetworkError(onButtonClick, onCloseClick)
                    } else {
                        AlertUi.ServiceError(onButtonClick, onCloseClick)
                    }
                    viewState.fillAlert(alert)
                }
            )
    }

    /**
     * Serves both the single id sent by the photo slider listener and the ids of the current
     * selection. Selection mode is left only after the reload finishes.
     */
    private fun deleteSelectedPhotos(photoIds: List<Long>) {
        estateLayoutsInteractor.deleteSelected(id, photoIds)
            .bindSubscriptionAsync(
                {
                    selectionEnabled = false
                    viewState.fillAlert(AlertUi.Empty)
                    stateRelay.accept(EditLayoutsState.Loading)
                    loadLayouts(true) { viewState.cancelSelection() }
                },
                {
                    viewState.fillAlert(
                        AlertUi.SimpleError(
                            { deleteSelectedPhotos(photoIds) },
                            { viewState.fillAlert(AlertUi.Empty) }
                        )
                    )
                }
            )
    }

    /**
     * Every selected ready and not-outlined layout gets the new state; virtual ones are never
     * touched. hasReady and maxOrder are read before Loading replaces the Content state, which
     * would otherwise make maxOrder fall back to 1.
     */
    private fun changeLayoutVisibility(isReady: Boolean) {
        selectionEnabled = false
        val hasReady = holder.getItemsByKey(readyHeader).isNotEmpty()
        val maxOrder = ((stateRelay.value as? EditLayoutsState.Content)?.items ?: emptyList())
            .map { it.second }
            .flatten()
            .map { it.order }
            .maxOrNull() ?: 1
        stateRelay.accept(EditLayoutsState.Loading)
        // concatMap sends the updates one at a time in selection order. Each failure is turned
        // into an item, so toList always completes and one failed update does not stop the rest.
        // Both outcomes reload at once.
        Observable.fromIterable(currentSelectedItems)
            .concatMap { item ->
                // The first layout made ready becomes the main one
                estateLayoutsInteractor.updateById(item.id, if (!isReady || hasReady) 1 else maxOrder, isReady)
                    .observeOn(schedulers.io())
                    .toObservable()
                    .flatMap { Observable.just(1L) }
                    .onErrorReturnItem(item.id)
            }
            .toList()
            .bindSubscriptionAsync(
                { loadLayouts(false) },
                { loadLayouts(false) }
            )
    }

    /**
     * Does nothing unless Content is showing. The photo is updated to the highest order on screen,
     * or 0 when none, which is what onItemsLoaded checks to flag the main layout. Failures have no
     * handler here.
     */
    private fun setAsMain(photoId: Long) {
        (stateRelay.value as? EditLayoutsState.Content)?.let { content ->
            val maxOrder = content.items
                .map { it.second }
                .flatten()
                .map { it.order }
                .maxOrNull()
                .orZero()
            estateLayoutsInteractor.updateById(photoId, maxOrder, true)
                .bindSubscriptionAsync {
                    stateRelay.accept(EditLayoutsState.Loading)
                    viewState.fillAlert(AlertUi.Empty)
                    loadLayouts(true) { recreateList() }
                }
        }
    }

    /**
     * A request passing true waits 5000 ms before running, and one passing false waits 100 ms.
     * onSuccess runs only after the new state has been published, so callbacks like recreateList
     * see fresh data. Errors switch the screen to Error.
     */
    private fun loadLayouts(needDelay: Boolean, onSuccess: () -> Unit = {}) {
        estateLayoutsInteractor.getById(id)
            .delaySubscription(if (needDelay) 5000L else 100L, TimeUnit.MILLISECONDS)
            .bindSubscriptionAsync(
                { layouts ->
                    onItemsLoaded(layouts)
                    onSuccess()
                },
                ::onError
            )
    }

    /**
     * Each pair is a section header with its layouts, in server order. The first section is the
     * one checked for the main layout.
     */
    private fun onItemsLoaded(items: List<Pair<String, List<EstateLayout>>>) {
        val layouts = items.map { it.second }.flatten()
        // When no section has layouts the screen shows Empty, and virtualItems keeps its previous
        // contents.
        if (layouts.isEmpty()) {
            stateRelay.accept(EditLayoutsState.Empty)
            return
        }
        // The highest order is taken across all sections. Example: ready orders 3 and 5 with a
        // not-outlined order 7 gives 7, so no ready item is flagged main. Ready orders 3 and 9
        // with a not-outlined 7 flags the ready item with 9.
        val maxOrder = layouts.map { it.order }.maxOrNull() ?: 0
        virtualItems.clear()
        stateRelay.accept(
            EditLayoutsState.Content(
                items.mapIndexed { sectionIndex, (header, sectionLayouts) ->
                    header to sectionLayouts.map { layout ->
                        // The main layout is the one with the highest order in the first section
                        DraggablePhotoItem(
                            layout.image,
                            layout.id,
                            layout.order,
                            sectionIndex == 0 && layout.order == maxOrder,
                            isMovable = layout.layoutType != LayoutType.VIRTUAL
                        ).also {
                            if (layout.layoutType == LayoutType.VIRTUAL) {
                                virtualItems.add(it)
                            }
                        }
                    }
                }
            )
        )
        // A finished non-empty load re-enables the create-ticket control, even if selection had
        // disabled it.
        outlinedTicketIsEnabledRelay.accept(true)
    }

    private fun onError(error: Throwable) {
        error.printStackTrace()
        stateRelay.accept(EditLayoutsState.Error(error))
    }

    /**
     * The ids are read when the user confirms, not when the dialog opens, and the virtual section
     * is left out.
     */
    private fun showDeletePhotosDialog() {
        dialogRouter.showDialogScreen(
            DialogFragment.Arguments(
                titleRes = R.string.estate_edit_photos_deleting,
                messageRes = R.string.estate_edit_layouts_delete_message,
                positiveButtonRes = R.string.shared_delete,
                negativeButtonRes = R.string.shared_cancel,
                positiveButtonColor = ColorDesc.systemError,
                resultListener = {
                    deleteSelectedPhotos(currentSelectedItems.map { it.id })
                }
            )
        )
    }

    private fun showInfoDialog(
        errorMessageResource: Int,
        titleResource: Int,
        onResultOkListener: ResultListener
    ) {
        dialogRouter.showDialogScreen(
            DialogFragment.Arguments(
                titleRes = titleResource,
                messageRes = errorMessageResource,
                positiveButtonRes = R.string.shared_ok,
                negativeButtonRes = R.string.shared_cancel,
                resultListener = onResultOkListener
            )
        )
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The view gets a copy with the flag inverted, so its row updates without rebuilding the whole
     * list.
     */
    fun onItemSelected(index: Int, item: DraggablePhotoItem) {
        holder.selectItem(item)
        viewState.updateItem(index, item.copy(isSelected = !item.isSelected), "")
    }

    /**
     * Clicks in the virtual section open the slider here over virtualItems. Other sections are
     * handed back to the view with their section's items and key.
     */
    fun onItemClicked(item: DraggablePhotoItem) {
        val sectionItems = holder.getSectionItemsById(item.id)
        val (key, keyItems) = sectionItems
        if (key == virtualHeader) openLayout(item)
        else viewState.openPhoto(item, keyItems, key)
    }

    fun putItems(category: String, items: List<Any>) = holder.putItems(category, items)

    private fun putTicket(ticketInfo: OutlinedTicketPreviewUi) = holder.putTicket(ticketInfo)

    /**
     * Like expandRange and updateItemRanges, this changes the holder first and then rebuilds the
     * list so the adapter shows the change.
     */
    fun toggleSelection(value: Boolean) {
        selectionEnabled = value
        holder.enableSelection(selectionEnabled)
        recreateList()
    }

    fun expandRange(ranges: List<Int>, items: List<Any>, position: Int) {
        holder.expandRange(ranges, items, position)
        recreateList()
    }

    fun updateItemRanges(ranges: List<Int>, items: List<Any>) {
        holder.updateItemRanges(ranges, items)
        recreateList()
    }

    /**
     * Unlike the methods around it, this does not call recreateList.
     */
    fun selectAll(value: Boolean) = holder.selectAll(value)

    /**
     * True when any additional block for the estate's city lists "layout" and includes the cached
     * profile type among its roles and the estate's class key among its classes. A missing class
     * counts as FLATS, and no city or no blocks gives false.
     */
    private fun Estate.permissionDrawLayouts(): Boolean {
        return cityId?.toLong()?.let { cityId ->
            objectAdditionalBlockInteractor.getByCityId(cityId)?.any {
                "layout" in it.blocks
                        && (profileInteractor.getFromCache().type ?: "") in it.accessRole
                        && (classType?.key ?: EstateClass.FLATS.key) in it.classes
            }
        } ?: false
    }

    /**
     * Always ends in a Ticket state. Its outlined-by text is the specialist's name, a not-found
     * text when that lookup fails, or a not-assigned text when the ticket has no specialist id.
     */
    private fun getOutlineTicketState(ticket: OutlinedTicket): Single<OutlineTicketState.Ticket> {
        return when (ticket.specialistId.isNotNullOrZero()) {
            true -> {
                specialistInteractor.getById(ticket.specialistId.orZero())
                    .map { ticket to it.fio }
                    .onErrorReturn {
                        ticket to resourceManager.getString(R.string.specialists_concrete_not_found)
                    }
            }

            false -> Single.just(
                ticket to resourceManager.getString(R.string.tickets_ticket_not_assigned)
            )
        }.map { (ticket, outlinedBy) ->
            OutlineTicketState.Ticket(ticket.toPreviewUi(outlinedBy, resourceManager))
        }
    }

    override fun logShowMoreClick() = Unit

    override fun onInternalTicketClick() = Unit

    /**
     * Works only because virtualItems holds the same instances given to the view. An unknown item
     * would make indexOf return -1.
     */
    private fun openLayout(item: DraggablePhotoItem) =
        openPhoto(virtualItems.indexOf(item), virtualHeader, virtualItems)

    /**
     * Rebuilds the full adapter list from the holder, including the ticket block stored by
     * putTicket.
     */
    internal fun recreateList() = viewState.replaceItems(holder.createNewList())

    /**
     * Empty covers both a ticket that was not found and a failed ticket load.
     */
    private sealed class OutlineTicketState {
        class Ticket(val data: OutlinedTicketPreviewUi) : OutlineTicketState()

        object Empty : OutlineTicketState()
    }

    /**
     * Content pairs each section header with its items in server order. In that order, index 0 is
     * the section that can hold the main layout.
     */
    sealed class EditLayoutsState {
        object Loading : EditLayoutsState()

        data class Content(val items: List<Pair<String, List<DraggablePhotoItem>>>) :
            EditLayoutsState()

        object Empty : EditLayoutsState()

        data class Error(val error: Throwable) : EditLayoutsState()
    }

    companion object {
        /**
         * Estates in these cities never show the create-ticket control, whatever their status or
         * permissions.
         */
        private val HIDDEN_CITY_IDS = listOf(CITY_ID_KALININGRAD)
    }
}
