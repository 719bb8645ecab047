/*
 * Drives the screen for editing a ticket's video list: loading, selecting, reordering by drag and
 * drop, showing or hiding on site, marking main, deleting and uploading. Three relays hold the
 * state: the loaded videos, the selected ids and the select-mode flag. The init block combines
 * them into one list of headers and preview items for the view, so any method that changes state
 * only pushes a new relay value and the view redraws. Every change goes through
 * EstateVideosInteractor; on success the videos relay is updated or the list is reloaded, and on
 * failure an alert offers a retry that repeats the same call.
 */
package com.mirarel.features.estate.editvideos

import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.media.Video
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.di.TicketId
import com.mirarel.features.estate.delegates.Header
import com.mirarel.features.estate.dragandddrop.VerticalDragAndDropListener
import com.mirarel.features.estate.videos.VideoPreviewUi
import com.mirarel.features.estate.videos.toPreviewUi
import com.mirarel.navigation.Screens
import io.reactivex.Observable

/**
 * Presenter that also acts as the placeholder, adapter and drag-and-drop listener, so stub
 * buttons, item taps and reorder results all arrive as calls on this class.
 */
class EditVideosPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    private val videosInteractor: EstateVideosInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val updateEstateHolder: UpdateEstateHolder,
    private val resourceManager: ResourceManager,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<EditVideosView>(), PlaceholderView.Listener, EditVideosAdapter.Listener,
    VerticalDragAndDropListener {

    private val ticketId = ticketId.value
    /**
     * The selection is a mutable set that is changed in place and then accepted again, which
     * re-emits the same instance so the combined streams recompute.
     */
    private val selectedVideosRelay: BehaviorRelay<MutableSet<Long>> = BehaviorRelay.createDefault(mutableSetOf())
    /**
     * Created without a default value, so the combined list below emits nothing until the first
     * load succeeds.
     */
    private val videosRelay: BehaviorRelay<List<Video>> = BehaviorRelay.create()
    private val isSelectModeRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    init {
        // Pairs the selection with the select-mode flag; both relays have defaults, so this emits
        // at once.
        val selectedVideosRelayWithSelectMode = Observable.combineLatest(
            selectedVideosRelay,
            isSelectModeRelay
        ) { selectedVideos, isSelectMode -> selectedVideos to isSelectMode }

        // Rebuilds every preview item whenever the videos, the selection or the select mode
        // change, so each item's selected state is recomputed from the current set.
        val videosRelayMapped: Observable<List<VideoPreviewUi>> = Observable.combineLatest(
            videosRelay,
            selectedVideosRelayWithSelectMode,
            { videos, selectedInfo ->
                val (selected, isSelectMode) = selectedInfo
                videos.map { it.toPreviewUi(isSelectMode, selected) }
            }
        )
        // Inserts the "shown on site" and "hidden on site" headers; an empty video list stays
        // empty here, which leads to the upload state below.
        val mainPhotosWithSections = videosRelayMapped.map { mapSections(it) }
        bindSubscriptionAsync(
            mainPhotosWithSections,
            { videos ->
                if (videos.isEmpty()) {
                    // Only an empty loaded list reaches this branch, because mapSections always
                    // adds two headers when there is at least one video.
                    viewState.showUploading()
                    viewState.hideMenu()
                } else {
                    viewState.showVideos(videos)
                    // Passes the total number of loaded videos together with the mode; a missing
                    // value counts as 0.
                    viewState.setSelectMode(isSelectModeRelay.value, videosRelay.value?.size.orZero())
                }
            },
            onError = { error ->
                viewState.showError(error)
            },
            onSubscribe = { viewState.showLoader() }
        )

        bindSubscriptionAsync(
            selectedVideosRelay,
            { selectedVideos ->
                viewState.setSelectedCount(selectedVideos.size)
            }
        )

        // Hides the upload button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        bindSubscriptionAsync(
            KeyboardInfoHolder.observe(),
            { keyboardInfo ->
                viewState.setUploadButtonVisibility(!keyboardInfo.isOpen)
            }
        )
        // Starts the first load after all subscriptions are bound, so the loader and the first
        // result reach the view.
        loadVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener registered in onUploadClick, so no reload runs after this presenter
        // is destroyed.
        ResultBroadcasters.removeResultListener(RC_VIDEO_UPLOADED)
    }

    override fun onStubErrorActionClick() {
        loadVideos()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    fun setSelectMode(isSelectMode: Boolean) {
        AnalyticsInteractor.sendEvent(
            if (isSelectMode) EstateAnalyticEvents.VIDEO_SELECT else EstateAnalyticEvents.VIDEO_CANCEL
        )
        isSelectModeRelay.accept(isSelectMode)
        // Leaving select mode also empties the selection, so no ids stay selected the next time
        // the mode is turned on.
        if (!isSelectMode) {
            selectedVideosRelay.value.clear()
            selectedVideosRelay.accept(selectedVideosRelay.value)
        }
    }

    fun onUploadClick(url: String) {
        // With no videos loaded yet, the entered URL is uploaded right away; otherwise the upload
        // screen opens and a reload waits for its result.
        if (videosRelay.value.isNullOrEmpty()) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_ADD)
            uploadVideo(url)
        } else {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_ADD_VIDEO)
            dialogRouter.forward(
                Screens.UploadVideoScreen(ticketId)
            )

            // Registered under a fixed request code, so calling this again replaces the listener
            // instead of adding a second one.
            ResultBroadcasters.setResultListener(
                RC_VIDEO_UPLOADED
            ) {
                loadVideos()
            }
        }
    }

    fun onSelectedClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_MENU)
        val options = getOptions()
        viewState.showBottomSheet(options)
    }

    fun onActionSelected(selectedOption: SheetSelectorParamsItem) {
        // Dispatches on the option's text resource, so these ids must match the ones getOptions
        // builds.
        when (selectedOption.textRes) {
            R.string.estate_edit_photos_show_on_site -> {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_SHOW)
                setShowInSiteSelectedVideos(true)
            }

            R.string.estate_edit_photos_hide_on_site -> {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_UNSHOW)
                setShowInSiteSelectedVideos(false)
            }

            R.string.shared_set_main -> {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_MAKE_MAIN)
                setMainSelectedVideos(true)
            }

            R.string.shared_remove_from_main -> {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_REMOVE_FROM_MAIN)
                setMainSelectedVideos(false)
            }

            R.string.shared_delete -> {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_REMOVE)
                showDeleteDialog()
            }

            R.string.shared_select_all -> {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_SELECT_ALL)
                // Replaces the selection with a new set of all loaded ids; nothing happens before
                // the first load.
                videosRelay.value?.let { videos ->
                    selectedVideosRelay.accept(videos.map { it.id }.toMutableSet())
                }
            }

            R.string.shared_clear_all -> {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_CLEAR_ALL)
                selectedVideosRelay.accept(mutableSetOf())
            }
        }
    }

    /**
     * Toggles one id: a second tap on the same video deselects it.
     */
    override fun onSelected(id: Long) {
        val selectedVideos = selectedVideosRelay.value
        if (selectedVideos.contains(id)) {
            selectedVideos.remove(id)
        } else {
            selectedVideos.add(id)
        }
        selectedVideosRelay.accept(selectedVideos)
    }

    override fun onSubmit(items: List<Any>) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_DND)

        // Videos placed above the movable header are shown on site
        val edgeIndex = items.firstOrNull { it is Header && it.isMovable }
            ?.let { items.indexOf(it) } ?: 0

        val videos = mutableListOf<Video>()

        // Rebuilds the videos in their new screen order, skipping headers. For example, [show
        // header, A, B, hide header (movable, index 3), C] gives A and B showOnSite true, C false,
        // and C also loses main. If no movable header is found, the edge is 0 and every video ends
        // up hidden.
        items.forEachIndexed { index, item ->
            if (item is VideoPreviewUi) {
                videos += Video(
                    id = item.id,
                    path = item.path,
                    preview = item.preview,
                    showOnSite = index < edgeIndex,
                    isMain = item.isMain && index < edgeIndex
                )

            }
        }
        // Sends the update only if the rebuilt list differs from the loaded one, so a drop that
        // changes nothing makes no request.
        if (videosRelay.value != videos) {
            updateVideos(videos)
        }
    }

    override fun onOrderMainPhotosClicked() {
    }

    override fun onExpandClicked(position: Int) {
    }

    /**
     * Each call binds a new subscription; the result replaces the videos relay, and errors go to
     * the view's error state.
     */
    private fun loadVideos() {
        bindSubscriptionAsync(
            videosInteractor.getVideos(ticketId),
            videosRelay::accept,
            viewState::showError,
            { viewState.showLoader() }
        )
    }

    /**
     * Splits the previews by showOnSite, keeping their order inside each group. For example, three
     * videos with two shown give [show header (2), shown1, shown2, hide header (1), hidden1].
     */
    private fun mapSections(videos: List<VideoPreviewUi>): List<Any> {
        if (videos.isEmpty())
            return emptyList()

        val grouped = videos.groupBy { it.showOnSite }

        val showOnSite = grouped[true].orEmpty()
        val hideOnSite = grouped[false].orEmpty()

        return buildList {
            // The first header is fixed and the second is movable; onSubmit finds the split point
            // by looking for the movable header.
            add(createHeader(R.string.estate_edit_photos_show_on_site, showOnSite.size, false, true))
            addAll(showOnSite)
            add(createHeader(R.string.estate_edit_photos_hide_on_site, hideOnSite.size, true, false))
            addAll(hideOnSite)
        }
    }

    /**
     * Builds a section header with its localized title and item count; the two unnamed arguments
     * are always true.
     */
    private fun createHeader(@StringRes titleRes: Int, count: Int, isMovable: Boolean, isTopEdgeVisible: Boolean) =
        Header(
            title = resourceManager.getString(titleRes),
            count = count,
            true,
            true,
            isTopEdgeVisible = isTopEdgeVisible,
            isMovable = isMovable
        )

    /**
     * Saves the whole list for the ticket; onSuccess runs only after the server accepts it, and
     * the same callback is kept for a retry.
     */
    private fun updateVideos(
        newVideos: List<Video>,
        onSuccess: () -> Unit = {}
    ) {
        bindSubscriptionAsync(
            videosInteractor.updateVideos(ticketId, newVideos),
            {
                videosRelay.accept(newVideos)
                loaderOverlayInteractor.finishLoading()
                onSuccess.invoke()
            },
            { error ->
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_PARAMS_ERROR)
                // Re-emits the current relay value so the view redraws from the last saved list,
                // which undoes a drag or edit that failed to save.
                videosRelay.value?.let { videosRelay.accept(it) }
                loaderOverlayInteractor.finishLoading()
                // The retry button calls this method again with the same list and the same success
                // callback.
                showError(error) { updateVideos(newVideos, onSuccess) }
            },
            {
                // The overlay loader starts on subscribe, and any earlier alert is closed before
                // the new request.
                loaderOverlayInteractor.startLoading()
                closeAlert()
            }
        )

    }

    /**
     * Chooses the alert type from the error: network, server, or a plain error for everything
     * else. All three use the same retry and close actions.
     */
    private fun showError(throwable: Throwable, onRetryClickListener: () -> Unit) {
        val alert = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = onRetryClickListener,
                onCloseClick = ::closeAlert
            )

            throwable.isServerError() -> AlertUi.ServiceError(
                onButtonClick = onRetryClickListener,
                onCloseClick = ::closeAlert
            )

            else -> AlertUi.SimpleError(
                onButtonClick = onRetryClickListener,
                onCloseClick = ::closeAlert
            )
        }
        viewState.fillAlert(alert)
    }

    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * Keeps only the loaded videos whose ids are selected, so ids that are not in the loaded list
     * are ignored.
     */
    private fun getOptions(): List<SheetSelectorParamsItem> {
        val selectedVideos = videosRelay.value?.filter {
            selectedVideosRelay.value.contains(it.id)
        }.orEmpty()

        val selectAll = SheetSelectorParamsItem(
            textRes = R.string.shared_select_all,
            leftIcon = R.drawable.ic_add_task,
            leftIconColor = ColorDesc.iconNormal
        ).takeIf { selectedVideos.size != videosRelay.value?.size.orZero() }
        val clearAll = SheetSelectorParamsItem(
            textRes = R.string.shared_clear_all,
            leftIcon = R.drawable.ic_cleaning_services,
            leftIconColor = ColorDesc.iconNormal
        ).takeIf { selectedVideos.isNotEmpty() }
        // Show and hide are offered only when the selection is uniform. For example, with one
        // shown and one hidden video selected, neither appears, and the menu has select all, clear
        // all and delete.
        val showAll = SheetSelectorParamsItem(
            textRes = R.string.estate_edit_photos_show_on_site,
            leftIcon = R.drawable.ic_visibility,
            leftIconColor = ColorDesc.iconNormal
        ).takeIf { selectedVideos.isNotEmpty() && selectedVideos.none { video -> video.showOnSite } }
        val hideAll = SheetSelectorParamsItem(
            textRes = R.string.estate_edit_photos_hide_on_site,
            leftIcon = R.drawable.ic_visibility_off,
            leftIconColor = ColorDesc.iconNormal
        ).takeIf { selectedVideos.isNotEmpty() && selectedVideos.all { video -> video.showOnSite } }
        // Making main or removing main needs exactly one selected video, and its current isMain
        // decides which of the two options appears.
        val makeMain = SheetSelectorParamsItem(
            textRes = R.string.shared_set_main,
            leftIcon = R.drawable.ic_play_circle_main_outline,
            leftIconColor = ColorDesc.iconNormal
        ).takeIf { selectedVideos.size == 1 && !selectedVideos.first().isMain }
        val removeMain = SheetSelectorParamsItem(
            textRes = R.string.shared_remove_from_main,
            leftIcon = R.drawable.ic_play_circle_notmain_outline,
            leftIconColor = ColorDesc.iconNormal
        ).takeIf { selectedVideos.size == 1 && selectedVideos.first().isMain }
        val delete = SheetSelectorParamsItem(
            textRes = R.string.shared_delete,
            leftIcon = R.drawable.ic_delete,
            leftIconColor = ColorDesc.systemError,
            textColor = ColorDesc.systemError
        ).takeIf { selectedVideos.isNotEmpty() }
        // Keeps a fixed order and drops the options whose conditions failed.
        return listOf(
            selectAll,
            clearAll,
            showAll,
            hideAll,
            makeMain,
            removeMain,
            delete
        ).filterNotNull()
    }

    /**
     * Changes showOnSite only for the selected videos; hiding a video also clears its isMain,
     * while showing keeps its current isMain.
     */
    private fun setShowInSiteSelectedVideos(showOnSite: Boolean) {
        val videos = videosRelay.value
        if (videos != null) {
            val newVideos = videos.map {
                if (selectedVideosRelay.value.contains(it.id)) {
                    val isMain = it.isMain && showOnSite
                    it.copy(showOnSite = showOnSite, isMain = isMain)
                } else {
                    it
                }
            }
            // Skips the request if there are no videos. After a save it clears the selection and
            // leaves select mode.
            if (newVideos.isNotEmpty()) {
                updateVideos(newVideos) {
                    selectedVideosRelay.value.clear()
                    selectedVideosRelay.accept(selectedVideosRelay.value)
                    isSelectModeRelay.accept(false)
                }
            }
        }
    }

    /**
     * Making main sets the selected video shown and main, and clears isMain on all others.
     * Removing main clears isMain on every video, not only the selected one.
     */
    private fun setMainSelectedVideos(isMain: Boolean) {
        val videos = videosRelay.value
        if (videos != null) {
            val newVideos = videos.map {
                if (isMain && selectedVideosRelay.value.contains(it.id)) {
                    it.copy(showOnSite = true, isMain = true)
                } else {
                    it.copy(isMain = false)
                }
            }
            if (newVideos.isNotEmpty()) {
                updateVideos(newVideos) {
                    selectedVideosRelay.value.clear()
                    selectedVideosRelay.accept(selectedVideosRelay.value)
                    isSelectModeRelay.accept(false)
                    if (isMain) {
                        snackBarInteractor.showSnackbarV2(
                            SnackbarData(null, R.string.main_video_is_updated)
                        )
                    }
                }
            }
        }
    }

    private fun showDeleteDialog() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_REMOVE_DIALOG)
        // The count is taken when the dialog opens and is used only to choose the plural message.
        val size = selectedVideosRelay.value.size
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                titleRes = R.string.shared_deleting,
                message = resourceManager.getQuantityString(
                    R.plurals.do_you_really_want_to_delete_selected_videos,
                    size,
                    size
                ),
                positiveButtonRes = R.string.shared_delete,
                positiveButtonColor = ColorDesc.systemError,
                positiveListener = {
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_REMOVE_DIALOG_YES)
                    val selectedVideos = videosRelay.value?.filter {
                        // The ids to delete are worked out again when the user confirms, from the
                        // selection as it is at that moment.
                        selectedVideosRelay.value.contains(it.id)
                    }.orEmpty()
                    deleteVideos(selectedVideos.map { it.id })
                },
                onNegativeClick = {
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_REMOVE_DIALOG_NO)
                }
            )
        )
    }

    /**
     * The retry from the error alert deletes the same list of ids again.
     */
    private fun deleteVideos(selectedVideos: List<Long>) {
        bindSubscriptionAsync(
            videosInteractor.deleteVideos(ticketId, selectedVideos),
            {
                selectedVideosRelay.value.clear()
                selectedVideosRelay.accept(selectedVideosRelay.value)
                isSelectModeRelay.accept(false)
                // After a successful delete, the estate content state is updated, the overlay is
                // closed, a snackbar confirms the delete, and the list is reloaded from the
                // server.
                updateEstateHolder.updateContentState()
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(null, R.string.videos_deleted)
                )
                loadVideos()
            },
            { error ->
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_M_REMOVE_ERROR)
                loaderOverlayInteractor.finishLoading()
                showError(error) { deleteVideos(selectedVideos) }
            },
            {
                closeAlert()
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Uploads the given URL for the ticket; on failure the retry sends the same URL again.
     */
    private fun uploadVideo(url: String) {
        bindSubscriptionAsync(
            videosInteractor.uploadVideo(ticketId, url),
            {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_ADD_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                onUploaded()
            },
            { error ->
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.VIDEO_ADD_ERROR)
                loaderOverlayInteractor.finishLoading()
                showError(error) { uploadVideo(url) }
            },
            {
                closeAlert()
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Refreshes the estate content state, clears the link field and reloads the list, which brings
     * the screen out of the empty upload state.
     */
    private fun onUploaded() {
        updateEstateHolder.updateContentState()
        viewState.clearYoutubeLinkField()
        loadVideos()
    }

    companion object {
        /**
         * Key under which the upload result listener is registered and later removed.
         */
        private const val RC_VIDEO_UPLOADED = 27062023
    }
}
