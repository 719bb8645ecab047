/*
 * Drives the screen for editing the photos of one estate ticket. It loads the photo sections and
 * the estate together, turns them into draggable items and pushes Loading, Empty, Content or Error
 * states into a behavior relay that the view renders. Selection lives in PhotoUploadsItemHolder,
 * under the visible and hidden section headers; the presenter reads it to build the context menu,
 * to show or hide photos on the site and to delete them. Results from other screens arrive through
 * ResultBroadcasters listeners, which are registered in init and removed in onDestroy. Most server
 * updates end with a full reload, while a failed action shows an alert whose retry repeats the
 * same call.
 */
package com.mirarel.features.estate.photos

import androidx.documentfile.provider.DocumentFile
import com.talmetec.AnalyticsInteractor
import com.core.models.space.data.objects.limitPhotos
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.estate.dragdrop.DraggablePhoto
import com.veltario.models.data.media.Photo
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.estate.delegates.DraggablePhotoItem
import com.mirarel.features.estate.dragandddrop.EditPhotoActions
import com.mirarel.features.estate.dragandddrop.PhotoUploadsItemHolder
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.navigation.Screens
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * ticketId and isFromRecommendations arrive wrapped for injection and are unwrapped once into the
 * private fields below.
 */
class EditPhotosPresenter(
    override val schedulers: SchedulersProvider,
    private val updateEstateHolder: UpdateEstateHolder,
    private val holder: PhotoUploadsItemHolder,
    private val resourceManager: ResourceManager,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val fragmentRouter: FragmentRouter,
    private val objectInteractor: ObjectInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    @EstateTicketId ticketId: PrimitiveWrapper<Long>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>,
) : RxMvpPresenter<EditPhotosView>(), EditPhotoActions, PlaceholderView.Listener {

    /**
     * Identifies the estate in every interactor call and in the upload arguments.
     */
    private val ticketId = ticketId.value
    private val isFromRecommendations = isFromRecommendations.value
    /**
     * The localized header texts also serve as the keys under which holder stores the visible and
     * hidden sections. Every selection and main-photo lookup depends on these strings matching the
     * keys the holder was filled with.
     */
    private val visibleHeader = resourceManager.getString(R.string.estate_edit_photos_show_on_site)
    private val hiddenHeader = resourceManager.getString(R.string.estate_edit_photos_hide_on_site)
    /**
     * Starts as Loading, so the first render shows progress before any response. Its synchronous
     * value is read by openPhoto, onFilesReceive, showOnSite and setAsMain, which fall back to
     * empty data when it is not Content.
     */
    private val stateRelay: BehaviorRelay<EditPhotosState> = BehaviorRelay.createDefault(EditPhotosState.Loading)
    /**
     * onMenuItemClick resolves a clicked position against this list, so it must stay the same list
     * last passed to showMenu.
     */
    private var menuItems = EditPhotosMenuItem.values().toList()
    /**
     * Set on every successful load and handed to the view when a selection is cancelled.
     */
    private var isShowLimitBanner: Boolean = false

    /**
     * Keeps the drag-and-drop analytics event to one per presenter instance.
     */
    private var dndAnalyticEventSent: Boolean = false

    /**
     * Visible selections come first, then hidden ones; this order is the order of requests in
     * showOnSite.
     */
    private val currentSelectedItems: List<DraggablePhotoItem>
        get() = holder.getSelectedByKey(visibleHeader) + holder.getSelectedByKey(hiddenHeader)

    private val visibleSelectedCount: Int
        get() = holder.getSelectedByKey(visibleHeader).size

    private val hiddenSelectedCount: Int
        get() = holder.getSelectedByKey(hiddenHeader).size

    private val totalSelected: Int
        get() = visibleSelectedCount + hiddenSelectedCount

    /**
     * Only photos in the visible section that are flagged main, in ascending weightIsMain order;
     * this feeds both the reorder sheet and recreateList.
     */
    private val mainPhotos: List<DraggablePhotoItem>
        get() = holder.getItemsByKey(visibleHeader).filter { it.isMain }.sortedBy { it.weightIsMain }

    init {
        // This single subscription is the only path from state changes, including the initial
        // Loading, to the view.
        stateRelay.hide()
            .bindSubscriptionAsync { viewState.render(it) }

        loadPhotos(false)

        // Sums both selection streams into one counter. distinctUntilChanged drops emissions whose
        // pair of lists equals the previous pair.
        Observables.combineLatest(
            holder.observeSelectedByKey(visibleHeader),
            holder.observeSelectedByKey(hiddenHeader)
        )
            .distinctUntilChanged()
            .bindSubscriptionAsync { viewState.updateCount(it.first.size + it.second.size) }

        with(ResultBroadcasters) {
            // require throws if the payload is not a Long, so this listener accepts only a single
            // photo id.
            setResultListener(2094) {
                require(it is Long)
                setAsMain(it)
            }
            // Deletes one photo through the same path as a menu deletion, without a confirmation
            // dialog.
            setResultListener(3097) {
                require(it is Long)
                deleteSelectedPhotos(listOf(it))
            }
            // Shows Loading before the reload so stale content is not shown while it runs.
            setResultListener(3098) {
                stateRelay.accept(EditPhotosState.Loading)
                loadPhotos(true)
            }
            setResultListener(24032023) {
                // The safe cast checks only for List, not for the element type; any other payload
                // becomes null and nothing happens.
                val photoIds = it as? List<Long>
                photoIds?.also(::setAsMainPhotos)
            }
        }
    }

    /**
     * The content state is updated before holder is cleared, and the listeners are removed so
     * later broadcasts under these ids no longer reach this presenter.
     */
    override fun onDestroy() {
        updateEstateHolder.updateContentState()
        holder.clear()
        with(ResultBroadcasters) {
            removeResultListener(2094)
            removeResultListener(3097)
            removeResultListener(3098)
            removeResultListener(24032023)
        }
        super.onDestroy()
    }

    /**
     * Вызывается из [EditPhotoActions] по окончанию сессии DnD
     */
    override fun moveFinished(id: Long, newOrder: Int, isVisible: Boolean) {
        if (!dndAnalyticEventSent) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_DND)
            dndAnalyticEventSent = true
        }

        // Both outcomes reload, so Loading is always replaced. After an error, the reload shows
        // the server's order instead of the dragged position.
        stateRelay.accept(EditPhotosState.Loading)

        estatePhotosInteractor.updateById(ticketId, id, newOrder, isVisible)
            .bindSubscriptionAsync(
                onSuccess = { loadPhotos(true) },
                onError = {
                    loadPhotos(false)
                    it.printStackTrace()
                }
            )
    }

    override fun openPhoto(index: Int, header: String, items: List<DraggablePhotoItem>) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_IMAGE)
        // Counts main photos across all sections of the last Content state; the count is 0 when
        // the state is not Content.
        val state = (stateRelay.value as? EditPhotosState.Content).takeIf { it != null }
        val mainCount = state?.items.orEmpty().flatMap { it.second }.count { it.isMain }
        val photos = items.map { it.image.forSize(VeltarioImage.Size.W640H480) }
        val photoIds = items.map { it.id }.toLongArray()
        val photoMainState = items.map { it.isMain }.toBooleanArray()
        // The main-photo toggle in the slider is offered only for photos opened from the visible
        // section.
        val showMainSetting = header == visibleHeader
        val args = EstateEditPhotoSliderFragment.Arguments(
            photosUrls = photos,
            photoIds = photoIds,
            photosMain = photoMainState,
            countMainPhotos = mainCount,
            selectedPosition = index,
            shouldShowMain = showMainSetting
        )

        dialogRouter.forward(Screens.EstateEditPhotoSliderScreen(args))
    }

    override fun logShowMoreClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_SHOW_MORE)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onCancelClick() {
        viewState.cancelSelection(isShowLimitBanner)
    }

    fun onSelectClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_SELECT)
        viewState.startSelection()
    }

    /**
     * position indexes menuItems, the filtered list from onSelectObjectsClick, not the full enum.
     */
    fun onMenuItemClick(position: Int) {
        when(menuItems[position]) {
            EditPhotosMenuItem.SELECT_ALL -> {
                viewState.selectAll()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_M_SELECT_ALL)
            }

            EditPhotosMenuItem.CLEAR_ALL -> {
                viewState.clearAll()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_M_CLEAR_ALL)
            }

            EditPhotosMenuItem.SHOW_ON_SITE -> {
                showOnSite(true)
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_M_SHOW)
            }

            EditPhotosMenuItem.HIDE_ON_SITE -> {
                showOnSite(false)
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_M_NO_SHOW)
            }

            EditPhotosMenuItem.DELETE -> {
                showDeletePhotosDialog()
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_M_REMOVE)
            }
        }
    }

    /**
     * Rebuilds the menu from the current selection, matching entries by res. With nothing
     * selected, DELETE, CLEAR_ALL, SHOW_ON_SITE and HIDE_ON_SITE are dropped. With 2 visible and 0
     * hidden selected, only SHOW_ON_SITE is dropped. With a mixed selection, both the show and
     * hide entries are dropped.
     */
    fun onSelectObjectsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_MENU)
        val noSelected = totalSelected == 0
        val needHideShowBtn = hiddenSelectedCount == 0 && visibleSelectedCount > 0
        val needHideHideBtn = visibleSelectedCount == 0 && hiddenSelectedCount > 0
        menuItems = EditPhotosMenuItem.values()
            .filterNot { noSelected && it.res == EditPhotosMenuItem.DELETE.res }
            .filterNot { noSelected && it.res == EditPhotosMenuItem.CLEAR_ALL.res }
            .filterNot { (noSelected || needHideShowBtn) && it.res == EditPhotosMenuItem.SHOW_ON_SITE.res }
            .filterNot { (noSelected || needHideHideBtn) && it.res == EditPhotosMenuItem.HIDE_ON_SITE.res }
            .filterNot { (visibleSelectedCount > 0 && hiddenSelectedCount > 0) && it.res == EditPhotosMenuItem.SHOW_ON_SITE.res }
            .filterNot { (visibleSelectedCount > 0 && hiddenSelectedCount > 0) && it.res == EditPhotosMenuItem.HIDE_ON_SITE.res }
            .toList()
        viewState.showMenu(menuItems)
    }

    fun onFilesReceive(files: List<DocumentFile>) {
        val state = (stateRelay.value as? EditPhotosState.Content).takeIf { it != null }
        // Takes the highest order in the first section only, with 0 when there is no content or
        // that section is empty. For example, orders 1, 4 and 2 give maxOrder 4.
        val lastOrder = state?.items.orEmpty().map { it.second }.firstOrNull()?.map { it.order }?.maxOrNull() ?: 0
        val args = UploadEstateItemFragment.Arguments(
            urls = files.map { it.uri.toString() },
            objectId = ticketId,
            type = ItemUploadType.PHOTO,
            maxOrder = lastOrder
        )

        dialogRouter.forward(Screens.EstateEditUploadScreen(args, isFromRecommendations))
    }

    /**
     * Every selected photo is sent with the total photo count as its order. With 10 photos in all,
     * each moved photo gets order 10.
     */
    private fun showOnSite(value: Boolean) {
        val state = (stateRelay.value as? EditPhotosState.Content).takeIf { it != null }
        val mediaCount = state?.items.orEmpty().map { it.second }.flatten().size

        stateRelay.accept(EditPhotosState.Loading)
        // concatMap sends one update at a time in selection order. Success maps to 1L, and a
        // failure is replaced by the item id, so the list always completes and the reload runs
        // even if some items failed.
        Observable.fromIterable(currentSelectedItems)
            .concatMap { item ->
                estatePhotosInteractor.updateById(ticketId, item.id, mediaCount, value)
                    .observeOn(schedulers.io())
                    .toObservable()
                    .flatMap {  Observable.just(1L) }
                    .onErrorReturnItem(item.id)
            }
            .toList()
            .bindSubscriptionAsync(
                onSuccess = { loadPhotos(true) },
                onError = { loadPhotos(false) }
            )
    }

    private fun onRetryClick() {
        stateRelay.accept(EditPhotosState.Loading)
        loadPhotos(false)
    }

    private fun deleteSelectedPhotos(photoIds: List<Long>) {
        // An empty id list sends no request and leaves the state unchanged. A retry from the alert
        // repeats the deletion with the same ids.
        if (photoIds.isNotEmpty()) {
            estatePhotosInteractor.deleteSelected(ticketId, photoIds)
                .bindSubscriptionAsync(
                    onComplete = {
                        stateRelay.accept(EditPhotosState.Loading)
                        viewState.fillAlert(AlertUi.Empty)
                        loadPhotos(true) {
                            // The snackbar is passed as the reload's success callback, so it
                            // appears only after fresh data has been rendered.
                            snackBarInteractor.showSnackbarV2(
                                SnackbarData(textRes = R.string.shared_photos_deleted)
                            )
                        }
                    },
                    onError = { showError(it) { deleteSelectedPhotos(photoIds) } }
                )
        }
    }

    private fun setAsMain(photoId: Long) {
        // The photo is looked up only in the visible section. A photo that is not found there gets
        // isMain null and is sent with an order, while a photo found there is sent with a null
        // order.
        val photo = holder.getItemsByKey(visibleHeader).firstOrNull { it.id == photoId}
        val isMain = photo?.isMain
        val state = (stateRelay.value as? EditPhotosState.Content).takeIf { it != null }
        // Highest order in the first section, or 1 when none can be found, unlike the 0 fallback
        // in onFilesReceive.
        val order = state?.items.orEmpty().map { it.second }.firstOrNull()?.map { it.order }?.maxOrNull() ?: 1

        // The photo is made main and kept visible.
        estatePhotosInteractor.updateById(
            ticketId = ticketId,
            photoId = photoId,
            order = if (isMain == null) order else null,
            isVisible = true,
            isMain = true
        )
            .bindSubscriptionAsync(
                onSuccess = {
                    stateRelay.accept(EditPhotosState.Loading)
                    viewState.fillAlert(AlertUi.Empty)
                    loadPhotos(true) {
                        snackBarInteractor.showSnackbarV2(
                            SnackbarData(textRes = R.string.estate_edit_photos_main_changed_successfully)
                        )
                    }
                },
                onError = { showError(it) { setAsMain(photoId) } }
            )
    }

    /**
     * Zips the photo request with the estate request, so both must succeed. A failure of either
     * switches the whole screen to Error. onSuccess runs after the new state has been pushed.
     */
    private fun loadPhotos(needDelay: Boolean, onSuccess: () -> Unit = {}) {
        estatePhotosInteractor.getById(ticketId)
            .zipWith(objectInteractor.getById(ticketId)) { photos, estate -> photos to estate }
            .bindSubscriptionAsync(
                onSuccess = { (photos, estate) ->
                    viewState.setEmptyUploadTitle(resourceManager.getString(R.string.estate_edit_photos_shrink_automatically_x, estate.type.limitPhotos.toString()))
                    onItemsLoaded(photos, estate.type.limitPhotos)
                    onSuccess()
                },
                onError = ::onError
            )
    }

    private fun onError(error: Throwable) {
        stateRelay.accept(EditPhotosState.Error(error))
    }

    /**
     * Zero photos across all sections yields Empty. Otherwise weightIsMain is kept only for main
     * photos and nulled for the rest.
     */
    private fun onItemsLoaded(items: List<Pair<String, List<Photo>>>, limitMedia: Long?) {
        val photoSize = items.map { it.second }.flatten().size
        if (photoSize == 0) {
            stateRelay.accept(EditPhotosState.Empty)
            return
        }

        val state = items.map { obj ->
            obj.first to obj.second.map {
                DraggablePhotoItem(
                    image = it.image,
                    id = it.id,
                    order = it.order,
                    isMain = it.isMain,
                    weightIsMain = if (it.isMain) it.weightIsMain else null
                )
            }

        }

        // A null limit counts as 0, so any non-empty list then shows the banner. With a limit of
        // 30, 30 photos show it and 29 do not.
        isShowLimitBanner = photoSize >= limitMedia.orZero()

        stateRelay.accept(EditPhotosState.Content(state, isShowLimitBanner))
    }

    /**
     * The positive button opens the system settings through an activity command, and callback is
     * passed into that command.
     */
    fun showDialog(
        title: Int = R.string.shared_need_permissions,
        message: Int,
        callback: () -> Unit,
    ) {
        showInfoDialog(
            errorMessageResource = message,
            titleResource = title,
            onResultOkListener = ResultListener {
                activityCommandExecutor.execute(createOpenSettingsCommand(callback))
            }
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
                positiveListener = onResultOkListener
            )
        )
    }

    /**
     * The ids are read when the user confirms, not when the dialog opens, so selection changes in
     * between are included.
     */
    private fun showDeletePhotosDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.estate_edit_photos_deleting,
                messageRes = R.string.estate_edit_photos_delete_intention,
                positiveButtonRes = R.string.shared_delete,
                negativeButtonRes = R.string.shared_cancel,
                positiveButtonColor = ColorDesc.systemError,
                positiveListener = ResultListener {
                    val ids = currentSelectedItems.map { it.id }
                    deleteSelectedPhotos(ids)
                }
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
     * Every state the view renders. Content keeps the sections as header-to-items pairs together
     * with the limit-banner flag.
     */
    sealed class EditPhotosState {
        object Loading : EditPhotosState()
        object Empty : EditPhotosState()
        data class Content(val items: List<Pair<String, List<DraggablePhotoItem>>>, val isShowBanner: Boolean) : EditPhotosState()
        data class Error(val error: Throwable?) : EditPhotosState()
    }

    fun onItemSelected(index: Int, item: DraggablePhotoItem) {
        holder.selectItem(item)
        // The item passed in still holds its old selection flag, so the copy inverts it to match
        // the toggle just made in holder.
        viewState.updateItem(index, item.copy(isSelected = !item.isSelected), "")
    }

    fun onItemClicked(item: DraggablePhotoItem) {
        // The view receives the whole section containing the item, together with that section's
        // header.
        val (header, items) = holder.getSectionItemsById(item.id)
        viewState.openPhoto(item, items, header)
    }

    fun putItems(category: String, items: List<Any>) {
        holder.putItems(category, items)
    }

    /**
     * This method and the two below change holder and then rebuild the view list from it, so the
     * view never shows a stale holder.
     */
    fun toggleSelection(value: Boolean) {
        holder.enableSelection(value)
        recreateList()
    }

    fun expandRange(ranges: List<Int>, items: List<Any>, position: Int) {
        // Shifts the position back by one section minus one. Position 10 becomes 10 - 8 + 1 = 3.
        holder.expandRange(ranges, items, position - LOAD_ONE_SECTION + 1)
        recreateList()
    }

    fun updateItemRanges(ranges: List<Int>, items: List<Any>) {
        holder.updateItemRanges(ranges, items)
        recreateList()
    }

    fun selectAll(value: Boolean) {
        holder.selectAll(value)
    }

    fun onOrderMainClicked() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_ORDER_MAIN)
        viewState.showEditMainPhotosSheet(
            photos = mainPhotos.map {
                DraggablePhoto(
                    id = it.id,
                    url = it.image.forSize(VeltarioImage.Size.AUTO)
                )
            }
        )
    }

    internal fun recreateList() {
        // The first flag tells the holder whether any visible main photos exist.
        viewState.replaceItems(holder.createNewList(mainPhotos.isNotEmpty(), true))
    }

    /**
     * Instead of reloading, this applies the new main order locally in holder and rebuilds the
     * list. The loader overlay is finished on both success and error.
     */
    private fun setAsMainPhotos(ids: List<Long>) {
        estatePhotosInteractor.updateMainPhotos(ticketId, ids)
            .bindSubscriptionAsync(
                onSubscribe = { loaderOverlayInteractor.startLoading() },
                onComplete = {
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_ORDER_MAIN_DND)
                    viewState.fillAlert(AlertUi.Empty)
                    holder.updateMain(ids)
                    recreateList()
                    loaderOverlayInteractor.finishLoading()
                },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { setAsMainPhotos(ids) }
                }
            )
    }

    private fun showError(it: Throwable, onErrorRetry: () -> Unit) {
        val onClearClick = { viewState.fillAlert(AlertUi.Empty) }
        // Network errors are checked before server errors; anything else becomes a simple error.
        // Every variant carries the same retry and dismiss actions.
        val photoUpdateError = when {
            it.isNetworkError() -> AlertUi.NetworkError(onErrorRetry, onClearClick)
            it.isServerError() -> AlertUi.ServiceError(onErrorRetry, onClearClick)
            else -> AlertUi.SimpleError(onErrorRetry, onClearClick)
        }
        viewState.fillAlert(photoUpdateError)
    }

    companion object {
        // Number of items loaded per section
        private const val LOAD_ONE_SECTION = 8
    }
}
