/*
 * Runs the screen for editing an estate object's layouts. It loads the layouts grouped by section
 * into a state relay that the view renders. Reorder, ready/draft, set-as-main, delete and add
 * requests go through the layouts interactor, and each one is followed by a reload. A second
 * pipeline takes the delineation ticket state and an enabled flag, adds the object's class, stores
 * the result in the holder as the ticket item and rebuilds the list. Results from other screens
 * arrive through ResultBroadcasters codes that are registered in init and removed in onDestroy.
 * Selection counts are read from the holder, keyed by the localized section header strings.
 */
package com.mirarel.features.estate.layouts

import androidx.documentfile.provider.DocumentFile

import com.talmetec.AnalyticsInteractor
import com.core.models.space.data.objects.limitLayouts
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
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
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTaskUi
import com.veltario.models.data.media.Layout
import com.veltario.models.data.media.LayoutType
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutInteractor
import com.quararo.ticketsries.analytic.DelineationTicketAnalyticEvent
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.estate.delegates.DraggablePhotoItem
import com.mirarel.features.estate.delegates.TicketDelineationDelegate
import com.mirarel.features.estate.dragandddrop.EditPhotoActions
import com.mirarel.features.estate.dragandddrop.PhotoUploadsItemHolder
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.navigation.Screens

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

/**
 * All layout and object requests use ticketId; the wrapped ids and flag are unwrapped once, at
 * construction.
 */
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
    private val delineationLayoutInteractor: DelineationLayoutInteractor,
    private val objectInteractor: ObjectInteractor,
    private val stubFacade: StubFacade,
    @EstateObjectId objectId: PrimitiveWrapper<Long>,
    @EstateTicketId ticketId: PrimitiveWrapper<Long>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>,
) : RxMvpPresenter<EditLayoutsView>(), EditPhotoActions, TicketDelineationDelegate.TicketDelineationListener, PlaceholderView.Listener {

    /**
     * Used only to open the layout picker screen; every backend call below goes through ticketId
     * instead.
     */
    private val id = objectId.value.toLong()
    private val ticketId: Long = ticketId.value
    private val isFromRecommendations: Boolean = isFromRecommendations.value

    /**
     * These strings are both the section titles and the keys under which the holder stores and
     * selects items, and openPhoto compares headers against them.
     */
    private val readyHeader = resourceManager.getString(R.string.estate_edit_layouts_ready)
    private val notOutlinedHeader = resourceManager.getString(R.string.estate_edit_layouts_not_outlined)
    private val virtualHeader = resourceManager.getString(R.string.estate_edit_layouts_3d)

    private var selectionEnabled: Boolean = false
    /**
     * Starts as Loading so the view shows progress before the first response. Its last value is
     * also read to compute orders, and when it isn't Content those calculations fall back to an
     * empty list.
     */
    private val stateRelay = BehaviorRelay.createDefault<EditLayoutsState>(EditLayoutsState.Loading)
    /**
     * Has no default, so the ticket pipeline in init stays silent until loadExistingOutlinedTicket
     * delivers its first outcome.
     */
    private val outlinedTicketRelay = BehaviorRelay.create<OutlineTicketState>()
    /**
     * Starts false. It becomes true after layouts load, after a selection is cancelled, after a
     * ready/draft action and after a layout is added, and false when selection starts.
     */
    private val outlinedTicketIsEnabledRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Rebuilt on every successful load from layouts of type LAYOUTS_3D; openLayout finds an item's
     * index here by equality.
     */
    private val virtualItems = mutableListOf<DraggablePhotoItem>()

    /**
     * Recomputed in onItemsLoaded and handed back to the view when selection is cancelled.
     */
    private var isShowLimitBanner: Boolean = false
    /**
     * True when the active task is neither manual nor auto-finished and has no delineation task;
     * the upload-result listener then shows a snackbar and reloads the ticket.
     */
    private var isAutoCreateTask: Boolean = false

    /**
     * Holds the last menu shown, so that onMenuItemClick can map a clicked position back to an
     * item; until a menu is shown it holds every value.
     */
    private var menuItems = EditLayoutsMenuItem.values().toList()

    /**
     * Makes sure the drag-and-drop analytics event is sent at most once per presenter.
     */
    private var dndAnalyticEventSent = false

    init {
        stateRelay.hide().bindSubscriptionAsync(viewState::render)

        // Both first loads run without delay; the ticket result is shown only after the object
        // class lookup in the pipeline below.
        loadExistingOutlinedTicket(false)
        loadLayouts(false)

        // Each listener is keyed by a numeric code, and all are removed in onDestroy. The require
        // calls throw when the payload has another type.
        ResultBroadcasters.also { broadcasters ->
            broadcasters.setResultListener(2094) {
                require(it is Long)
                setAsMain(it)
            }
            // Deletes a single layout whose id comes from another screen.
            broadcasters.setResultListener(3097) {
                require(it is Long)
                deleteSelectedPhotos(listOf(it))
            }
            // Reloads the layouts after a delay. When an automatic task is expected, it also
            // announces the task and reloads the ticket after its own delay.
            broadcasters.setResultListener(3098) {
                stateRelay.accept(EditLayoutsState.Loading)
                loadLayouts(true)
                if (isAutoCreateTask) {
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(key = R.string.edit_layouts_ticket_created_automatically)
                    )
                    loadExistingOutlinedTicket(true)
                }
            }

            // Reloads the ticket at once and the layouts after a delay.
            broadcasters.setResultListener(14072023) {
                stateRelay.accept(EditLayoutsState.Loading)
                loadExistingOutlinedTicket(false)
                loadLayouts(true)
            }

            // Receives a layout path as a string, uploads it at the next order and re-enables the
            // ticket item.
            broadcasters.setResultListener(2847) {
                require(it is String)
                addLayout(it)

                outlinedTicketIsEnabledRelay.accept(true)
            }
        }

        // combineLatest emits only once all three sections have emitted a selection. The badge
        // count includes the 3D section, unlike getTotalSelectedCount, which counts only ready and
        // draft.
        Observables.combineLatest(
            holder.observeSelectedByKey(readyHeader),
            holder.observeSelectedByKey(virtualHeader),
            holder.observeSelectedByKey(notOutlinedHeader)
        )
            .distinctUntilChanged()
            .bindSubscriptionAsync { (ready, virtual, empty) ->
                viewState.updateCount(ready.size + virtual.size + empty.size)
            }

        // switchMapMaybe drops a pending object lookup when a newer state or flag arrives.
        // onErrorComplete skips a failed lookup without ending the chain, so later states still
        // get through.
        Observables.combineLatest(
            outlinedTicketRelay.hide(),
            outlinedTicketIsEnabledRelay.hide(),
        )
            .switchMapMaybe { (state, isEnabled) -> prepareTicketData(state, isEnabled).toMaybe().onErrorComplete() }
            .bindSubscriptionAsync { (outlineState, isEnabled, estateClass) ->
                updateState(outlineState, isEnabled, estateClass)
            }
    }

    private fun getReadySelectedCount() = holder
        .getSelectedByKey(readyHeader)
        .size

    private fun getNotOutlinedSelectedCount() = holder
        .getSelectedByKey(notOutlinedHeader)
        .size

    /**
     * Items selected in the 3D section are left out, so menu actions and deletion touch only ready
     * and draft layouts.
     */
    private fun getCurrentSelectedItems() =
        holder.getSelectedByKey(readyHeader) + holder.getSelectedByKey(notOutlinedHeader)

    private fun getTotalSelectedCount(): Int = getReadySelectedCount() + getNotOutlinedSelectedCount()

    /**
     * Fetches the object again on each emission, only to attach its class, which the banner needs
     * for its flats flag.
     */
    private fun prepareTicketData(
        state: OutlineTicketState,
        isEnabled: Boolean,
    ): Single<Triple<OutlineTicketState, Boolean, ObjectClass>> =
        objectInteractor
            .getById(ticketId)
            .map { ticketObject ->
                Triple(state, isEnabled, ticketObject.type.objectClass)
            }

    /**
     * The number of draft items decides the banner's isDraftLayouts flag, read from the holder as
     * it stands at this moment.
     */
    private fun updateState(outlineState: OutlineTicketState, isEnabled: Boolean, estateClass: ObjectClass) {
        val size = holder.getItemsByKey(notOutlinedHeader).size

        when (outlineState) {
            is OutlineTicketState.Ticket -> {
                // A ticket already exists, so the loaded UI model is reused with delineationTask
                // forced on and the current enabled flag applied.
                outlineState.data
                    .copy(
                        delineationTask = true,
                        isEnabled = isEnabled
                    )
                    .also(::putTicket)
            }

            is OutlineTicketState.AutomaticCreation -> {
                ActiveDelineationTaskUi(
                    isAutomaticСreation = true,
                    isEnabled = isEnabled
                ).also(::putTicket)
            }

            is OutlineTicketState.AutoDelineationFinished -> {
                // Sent on every pass through this branch, including re-emissions caused only by
                // the enabled flag changing.
                AnalyticsInteractor.sendEvent(DelineationTicketAnalyticEvent.PLANS_LIST_CREATE_TICKET_SUC_BNR)
                ActiveDelineationTaskUi(
                    isAutoDelineationFinished = true,
                    isEnabled = isEnabled
                ).also(::putTicket)
            }

            is OutlineTicketState.NotAvailable -> putTicket(
                ActiveDelineationTaskUi(
                    isNotAvailable = true,
                    isEnabled = isEnabled
                )
            )

            is OutlineTicketState.Banner -> putTicket(
                ActiveDelineationTaskUi(
                    canCreateWithoutRawLayouts = outlineState.canCreateWithoutRawLayouts,
                    isFlats = estateClass == ObjectClass.FLATS,
                    isDraftLayouts = size.isNotNullOrZero(),
                    isEnabled = isEnabled,
                )
            )

            is OutlineTicketState.Error -> putTicket(
                ActiveDelineationTaskUi(isError = true, isEnabled = isEnabled)
            )

            is OutlineTicketState.Loading -> putTicket(
                ActiveDelineationTaskUi(isLoading = true, isEnabled = isEnabled)
            )
        }

        // Rebuilds the list so that the view picks up the ticket item just stored in the holder.
        recreateList()
    }

    /**
     * Fetches the active delineation task, then the object's status, and turns them into one
     * OutlineTicketState; errors become Error. needDelay is true only in the upload-result
     * listener, where the wait is 250 ms.
     */
    private fun loadExistingOutlinedTicket(needDelay: Boolean) {
        delineationLayoutInteractor.getActiveDelineationTask(ticketId)
            .flatMap { task ->
                objectInteractor
                    .getById(ticketId)
                    .map { task to (it.status == TicketStatus.ACTIVE) }
            }
            // The requests run on a thread of their own: the delay's timer disposes itself as it fires, which on a busy
            // machine may interrupt the thread that it fired on (then the requests fail though answered).
            .subscribeOn(schedulers.io())
            .delaySubscription(when {
                needDelay -> 250L
                else -> 0L
            }, TimeUnit.MILLISECONDS)
            .map { (task, isTicketActive) ->
                isAutoCreateTask = !task.isManual
                        && !task.isAutoDelineationFinished
                        && task.delineationTask == null

                // The checks run in priority order. For example, a task that is not manual, not
                // finished and has no delineation task, on an active ticket, gives
                // AutomaticCreation; the same task on an inactive ticket gives NotAvailable.
                if (task.delineationTask != null) {
                    OutlineTicketState.Ticket(task.toUi())
                } else if (task.isAutoDelineationFinished) {
                    OutlineTicketState.AutoDelineationFinished
                } else if (!isTicketActive) {
                    OutlineTicketState.NotAvailable
                } else if (!task.isManual) {
                    OutlineTicketState.AutomaticCreation
                } else {
                    OutlineTicketState.Banner(task.canCreateWithoutRawLayouts)
                }
            }
            .bindSubscriptionAsync(
                outlinedTicketRelay::accept,
                { outlinedTicketRelay.accept(OutlineTicketState.Error) },
                { outlinedTicketRelay.accept(OutlineTicketState.Loading) },
            )
    }

    /**
     * Refreshes the estate content state and empties the holder. All five listener codes
     * registered in init are removed, one before the base teardown and four after it.
     */
    override fun onDestroy() {
        updateEstateHolder.updateContentState()
        ResultBroadcasters.removeResultListener(2847)
        holder.clear()
        super.onDestroy()
        ResultBroadcasters.also { broadcasters ->
            broadcasters.removeResultListener(3097)
            broadcasters.removeResultListener(2094)
            broadcasters.removeResultListener(3098)
            broadcasters.removeResultListener(14072023)
        }
    }

    /**
     * Turns a drop position inside a section into an absolute order. Example with 3 ready and 2
     * virtual items: a draft item dropped at draft position 1 gives 3+1=4, so newOrder 6. A ready
     * item dropped there gives 3+1-1=3, so newOrder 5, because it no longer counts among the ready
     * items. A ready drop at position 2 gives newOrder 4.
     */
    override fun moveFinished(id: Long, position: Int, isVisible: Boolean) {
        val virtualSize = holder.getItemsByKey(virtualHeader).size
        val readyItems = holder.getItemsByKey(readyHeader)
        holder.getItemsByKey(notOutlinedHeader)

        // Draft positions follow the ready items, so they are shifted by their count
        val positionCorrection = when {
            // If moving element from ready to draft
            !isVisible && readyItems.any { it.id == id } ->
                readyItems.size + position - 1

            !isVisible -> readyItems.size + position

            else -> position
        }
        val newOrder = positionCorrection + virtualSize

        if (!dndAnalyticEventSent) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_DND)
            dndAnalyticEventSent = true
        }

        // After a successful update the list reloads after a delay. After a failure it reloads at
        // once, which brings back the server's order.
        stateRelay.accept(EditLayoutsState.Loading)
        estateLayoutsInteractor
            .updateById(ticketId, id, newOrder, isVisible)
            .bindSubscriptionAsync(
                { loadLayouts(true) },
                { loadLayouts(false) }
            )
    }

    /**
     * The section header decides the viewer's flags: main only for ready, virtual only for 3D,
     * notOutlined only for draft.
     */
    override fun openPhoto(index: Int, header: String, items: List<DraggablePhotoItem>) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_IMAGE)
        dialogRouter.forward(Screens.EstateEditPhotoSliderScreen(
            EstateEditPhotoSliderFragment.Arguments(
                photosUrls = items.map { it.image.forSize(VeltarioImage.Size.W640H480) },
                photoIds = items.map { it.id }.toLongArray(),
                selectedPosition = index,
                shouldShowMain = header == readyHeader,
                isVirtual = header == virtualHeader,
                notOutlined = header == notOutlinedHeader,
                isPhotos = false,
            )
        ))
    }

    /**
     * The picker offers PDF only when the object class is FLATS.
     */
    fun onUploadClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_ADD)
        objectInteractor
            .getById(ticketId)
            .map { it.type.objectClass == ObjectClass.FLATS }
            .bindSubscriptionAsync { isShowPdf ->
                viewState.showPickDialog(isShowPdf)
            }
    }

    /**
     * Builds the menu from the current ready/draft selection, matching items by their res.
     * Example: 2 ready and 0 draft selected removes MAKE_READY and keeps MAKE_DRAFT, DELETE and
     * CLEAR_ALL. With nothing selected, DELETE, CLEAR_ALL and both visibility items are removed. A
     * mixed selection removes both visibility items.
     */
    fun onSelectObjectsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_MENU)
        val isAll = getTotalSelectedCount() == 0
        val isAllReady = getNotOutlinedSelectedCount() == 0 && getReadySelectedCount() > 0
        val isAllNotOutlined = getReadySelectedCount() == 0 && getNotOutlinedSelectedCount() > 0
        val isMixed = getReadySelectedCount() > 0 && getNotOutlinedSelectedCount() > 0

        // Base menu
        val baseMenu = EditLayoutsMenuItem
            .values()
            .filterNot { isAll && it.res == EditLayoutsMenuItem.DELETE.res }
            .filterNot { isAll && it.res == EditLayoutsMenuItem.CLEAR_ALL.res }

        // "Make ready"
        val additionalMenu1 = baseMenu
            .filterNot { (isAll || isAllReady) && it.res == EditLayoutsMenuItem.MAKE_READY.res }
        // "Make draft"
        val additionalMenu2 = additionalMenu1
            .filterNot { (isAll || isAllNotOutlined) && it.res == EditLayoutsMenuItem.MAKE_DRAFT.res }

        menuItems = additionalMenu2
            .filterNot { isMixed && it.res == EditLayoutsMenuItem.MAKE_READY.res }
            .filterNot { isMixed && it.res == EditLayoutsMenuItem.MAKE_DRAFT.res }
            .toList()

        viewState.showMenu(menuItems)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Leaving selection re-enables the ticket item and restores the limit banner.
     */
    fun onCancelClick() {
        viewState.cancelSelection(isShowLimitBanner)

        outlinedTicketIsEnabledRelay.accept(true)
    }

    /**
     * The ticket item is disabled while items are being selected.
     */
    fun onSelectClick() {
        viewState.startSelection()

        outlinedTicketIsEnabledRelay.accept(false)
    }

    fun onRetryClick() {
        stateRelay.accept(EditLayoutsState.Loading)
        loadLayouts(false)
    }

    fun getFromCamera() {
        viewState.onGetFromCamera()
    }

    fun getFromGallery() {
        viewState.onGetFromGallery()
    }

    fun onGetFromBg() {
        fragmentRouter.forward(Screens.LayoutPickerHomeScreen(objectId = id))
    }

    /**
     * indexOf returns -1 when the item isn't in the latest 3D list.
     */
    fun openLayout(item: DraggablePhotoItem) {
        openPhoto(
            index = virtualItems.indexOf(item),
            header = virtualHeader,
            items = virtualItems
        )
    }

    /**
     * position indexes the menu last passed to showMenu, so it must come from that list.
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

            // The ticket is re-enabled as soon as the updates start, not when they finish.
            EditLayoutsMenuItem.MAKE_READY -> {
                changeLayoutVisibility(true)

                outlinedTicketIsEnabledRelay.accept(true)
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_READY)
            }

            EditLayoutsMenuItem.MAKE_DRAFT -> {
                changeLayoutVisibility(false)

                outlinedTicketIsEnabledRelay.accept(true)
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_NO_READY)
            }

            EditLayoutsMenuItem.DELETE -> {
                showDeletePhotosDialog()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_M_REMOVE)
            }
        }
    }

    override fun logShowMoreClick() {
    }

    override fun onCreateOutlinedTicketClick() {
        AnalyticsInteractor.sendEvent(DelineationTicketAnalyticEvent.PLANS_LIST_CREATE_TICKET_OPEN)
        dialogRouter.forward(Screens.CreateDelineationLayoutScreen(ticketId))
    }

    /**
     * Without a task id only the analytics event is sent.
     */
    override fun onInternalTicketClick(taskId: Long?) {
        AnalyticsInteractor.sendEvent(DelineationTicketAnalyticEvent.PLANS_LIST_TICKET_OPEN)
        taskId?.also { fragmentRouter.forward(TicketScreens.DelineationTicketScreen(it)) }
    }

    /**
     * Reloads the ticket without delay; the enabled flag is left as it is.
     */
    override fun onLoadOutlinedTicketClick() {
        loadExistingOutlinedTicket(false)
    }

    override fun onSpecialistClick(id: Long, name: String) {
        AnalyticsInteractor.sendEvent(DelineationTicketAnalyticEvent.PLANS_LIST_RESP_OPEN)
        fragmentRouter.forward(Screens.SpecialistScreen(id, name))
    }

    /**
     * Gives every selected ready/draft item the same new order and visibility. The updates run one
     * after another through concatMap. A failure is turned into that item's id so the remaining
     * items still go through, and the list reloads at the end either way.
     */
    private fun changeLayoutVisibility(isReady: Boolean) {
        selectionEnabled = false
        // Making items ready looks only at the first section; making them draft looks at all
        // sections. Example: if the first section has orders [1,4] and another has [7], ready
        // gives 4+1=5 and draft gives 7+0=7. With no content the max is 0, which gives order 1.
        val maxOrder = (stateRelay.value as? EditLayoutsState.Content)?.items.orEmpty()
            .map { (_, items) -> items }
            .let {
                when {
                    isReady -> it.firstOrNull()
                    else -> it.flatten()
                }
            }
            .orEmpty()
            .map(DraggablePhotoItem::order)
            .maxOrNull() ?: 0
        stateRelay.accept(EditLayoutsState.Loading)

        Observable
            .fromIterable(getCurrentSelectedItems())
            .concatMap { item ->
                estateLayoutsInteractor.updateById(
                    ticketId,
                    item.id,
                    order = if (maxOrder == 0) 1 else maxOrder + when {
                        isReady -> 1
                        else -> 0
                    },
                    isVisible = isReady
                )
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
     * Moves the photo to the smallest order found across all sections (0 if there is none) and
     * marks it visible. Nothing happens unless the current state is Content.
     */
    private fun setAsMain(photoId: Long) {
        (stateRelay.value as? EditLayoutsState.Content)?.let { photos ->
            val newOrder = photos.items
                .map { (_, item) -> item }
                .flatten()
                .map(DraggablePhotoItem::order)
                .minOrNull()
                .orZero()

            estateLayoutsInteractor
                .updateById(ticketId, photoId, newOrder, true)
                .bindSubscriptionAsync {
                    // Loading is shown only after the update succeeds; the analytics event waits
                    // for the reload to succeed.
                    stateRelay.accept(EditLayoutsState.Loading)
                    loadLayouts(true) {
                        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_S_MAIN)
                    }
                }
        }
    }

    /**
     * Loads the layouts together with the object, waiting 500 ms first when needDelay is set, and
     * runs onSuccess only after the new state is pushed. Any failure of either request becomes the
     * Error state.
     */
    private fun loadLayouts(needDelay: Boolean, onSuccess: () -> Unit = {}) {
        val delay = if (needDelay) 500L else 0L

        estateLayoutsInteractor
            .getById(ticketId)
            .zipWith(objectInteractor.getById(ticketId)) { layouts, estate ->
                layouts to estate
            }
            // As in loadExistingOutlinedTicket, the requests don't run on the delay timer's thread.
            .subscribeOn(schedulers.io())
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .bindSubscriptionAsync(
                { (items, estate) ->
                    viewState.setEmptyUploadTitle(
                        when (estate.type.objectClass) {
                            // Only flats and garages show the upload limit in the empty-upload
                            // title; every other class gets the general text.
                            ObjectClass.FLATS,
                            ObjectClass.GARAGES -> resourceManager.getString(
                                R.string.layouts_upload_no_more_than_x_info,
                                estate.type.limitLayouts.toString()
                            )
                            else -> resourceManager.getString(R.string.layout_upload_info)
                        }
                    )

                    onItemsLoaded(items, estate.type.limitLayouts)
                    onSuccess()
                },
                { onError(it) }
            )
    }

    /**
     * An empty result ends in Empty and returns before the banner, the 3D list and the ticket flag
     * are updated.
     */
    private fun onItemsLoaded(items: List<Pair<String, List<Layout>>>, limitMedia: Long?) {
        val photos = items.map { (_, item) -> item }.flatten()
        if (photos.isEmpty()) {
            stateRelay.accept(EditLayoutsState.Empty)
            return
        }

        // Example: with a limit of 10, 10 or more photos show the banner; a null limit never does.
        isShowLimitBanner = limitMedia != null && photos.size >= limitMedia

        // Cleared before mapping so that the 3D list mirrors only this load.
        virtualItems.clear()
        stateRelay.accept(
            EditLayoutsState.Content(
                items = items.map { (name, layouts) ->
                    name to layouts.map { layout ->
                        DraggablePhotoItem(
                            image = layout.image,
                            id = layout.id,
                            order = layout.order,
                            isMain = layout.isMain,
                        ).also { photoItem ->
                            if (layout.type == LayoutType.LAYOUTS_3D) {
                                virtualItems.add(photoItem)
                            }
                        }
                    }
                },
                isShowBanner = isShowLimitBanner
            )
        )

        outlinedTicketIsEnabledRelay.accept(true)
    }

    private fun onError(error: Throwable) {
        error.printStackTrace()
        stateRelay.accept(EditLayoutsState.Error(error))
    }

    /**
     * On failure the alert's retry button calls this again with the same ids; on success the alert
     * is cleared and the list reloads after a delay.
     */
    private fun deleteSelectedPhotos(photoIds: List<Long>) {
        estateLayoutsInteractor
            .deleteSelected(ticketId, photoIds)
            .bindSubscriptionAsync(
                {
                    selectionEnabled = false
                    viewState.fillAlert(AlertUi.Empty)

                    stateRelay.accept(EditLayoutsState.Loading)

                    loadLayouts(true) {
                        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_S_REMOVE)
                    }
                },
                {
                    viewState.fillAlert(
                        AlertUi.SimpleError(
                            onButtonClick = { deleteSelectedPhotos(photoIds) },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        )
                    )
                }
            )
    }

    /**
     * The ids are read from the selection when Delete is confirmed, not when the dialog opens.
     */
    private fun showDeletePhotosDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.estate_edit_photos_deleting,
                messageRes = R.string.estate_edit_layouts_delete_message,
                positiveButtonRes = R.string.shared_delete,
                negativeButtonRes = R.string.shared_cancel,
                negativeButtonColor = ColorDesc.systemError,
                positiveListener = {
                    deleteSelectedPhotos(getCurrentSelectedItems().map { it.id })
                }
            )
        )
    }

    private fun showInfoDialog(
        errorMessageResource: Int,
        titleResource: Int,
        onResultOkListener: ResultListener,
    ) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = titleResource,
                messageRes = errorMessageResource,
                positiveButtonRes = R.string.shared_ok,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = onResultOkListener,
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
     * The positive button runs a command that opens the app settings; callback runs when that
     * command calls back.
     */
    fun showDialog(
        title: Int = R.string.shared_need_permissions,
        message: Int,
        callback: () -> Unit,
    ) {
        showInfoDialog(message, title) {
            activityCommandExecutor.execute(
                createOpenSettingsCommand {
                    callback()
                }
            )
        }
    }

    /**
     * The upload screen gets the current highest order as it is, 0 when there is none, unlike
     * addLayout, which adds 1.
     */
    fun onFilesReceive(files: List<DocumentFile>) {
        val order = (stateRelay.value as? EditLayoutsState.Content)
            ?.items
            .orEmpty()
            .map { (_, value) ->
                value
            }
            .flatten()
            .map { it.order }
            .maxOrNull() ?: 0


        dialogRouter.forward(Screens.EstateEditUploadScreen(
            UploadEstateItemFragment.Arguments(
                urls = files.map { it.uri.toString() },
                objectId = ticketId,
                type = ItemUploadType.LAYOUT,
                maxOrder = order
            ),
            isFromRecommendations = isFromRecommendations
        ))
    }

    /**
     * The view gets a copy with the flag inverted from the item passed in, while the holder
     * records the selection itself.
     */
    fun onItemSelected(index: Int, item: DraggablePhotoItem) {
        holder.selectItem(item)
        viewState.updateItem(index, item.copy(isSelected = !item.isSelected), "")
    }

    /**
     * The holder returns the item's section name first and that section's items second; the 3D
     * section opens the presenter's own viewer.
     */
    fun onItemClicked(item: DraggablePhotoItem) {
        val sectionItems = holder.getSectionItemsById(item.id)
        val section = sectionItems.first

        if (section == virtualHeader) {
            openLayout(item)
        } else {
            viewState.openPhoto(item, sectionItems.second, sectionItems.first)
        }
    }

    fun putItems(category: String, items: List<Any>) =
        holder.putItems(category, items)

    private fun putTicket(ticketInfo: ActiveDelineationTaskUi) =
        holder.putTicket(ticketInfo)

    /**
     * Each holder mutation below is followed by a rebuild so the view shows the new list.
     */
    fun toggleSelection(value: Boolean) {
        selectionEnabled = value
        holder.enableSelection(value)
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

    fun selectAll(value: Boolean) {
        holder.selectAll(value)
    }

    internal fun recreateList() {
        viewState.replaceItems(holder.createNewList())
    }

    /**
     * Example: orders [2,5] give 6, and no content gives 1. A retry calls this again with the same
     * uri, so the order is computed again from the state at that time.
     */
    private fun addLayout(uri: String) {
        val order = ((stateRelay.value as? EditLayoutsState.Content)
            ?.items
            .orEmpty()
            .map { (_, value) ->
                value
            }
            .flatten()
            .map { it.order }
            .maxOrNull() ?: 0) + 1

        estateLayoutsInteractor
            .addLayout(
                ticketId = ticketId,
                path = uri,
                order = order
            )
            .bindSubscriptionAsync(
                {
                    // The list is rebuilt after the delayed reload so the ticket item sits among
                    // the new layouts.
                    viewState.fillAlert(AlertUi.Empty)
                    stateRelay.accept(EditLayoutsState.Loading)
                    loadLayouts(true) {
                        recreateList()
                    }
                },
                {
                    val buttonClick = { addLayout(uri) }
                    val closeClick = { viewState.fillAlert(AlertUi.Empty) }
                    // Network failures get their own alert; every other error shows the service
                    // alert, and both offer the same retry and close actions.
                    val error = when {
                        it.isNetworkError() -> AlertUi.NetworkError(
                            onButtonClick = buttonClick,
                            onCloseClick = closeClick,
                        )
                        else -> AlertUi.ServiceError(
                            onButtonClick = buttonClick,
                            onCloseClick = closeClick,
                        )
                    }
                    viewState.fillAlert(error)
                },
            )
    }

    /**
     * Screen states rendered by the view; Content keeps each section name paired with its items in
     * server order.
     */
    sealed class EditLayoutsState {
        object Loading : EditLayoutsState()
        object Empty : EditLayoutsState()
        data class Error(val error: Throwable?) : EditLayoutsState()
        data class Content(
            val items: List<Pair<String, List<DraggablePhotoItem>>>,
            val isShowBanner: Boolean,
        ) : EditLayoutsState()
    }

    /**
     * Delineation ticket outcomes mapped by updateState; Banner carries whether a ticket can be
     * created without raw layouts.
     */
    private sealed class OutlineTicketState {
        class Ticket(val data: ActiveDelineationTaskUi) : OutlineTicketState()
        class Banner(val canCreateWithoutRawLayouts: Boolean) : OutlineTicketState()
        object AutomaticCreation : OutlineTicketState()
        object AutoDelineationFinished : OutlineTicketState()
        object NotAvailable : OutlineTicketState()
        object Error : OutlineTicketState()
        object Loading : OutlineTicketState()
    }

    companion object

}
