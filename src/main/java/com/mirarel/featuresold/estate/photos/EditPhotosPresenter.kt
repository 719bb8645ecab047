/*
 * A screen presenter for the photos of one estate object: reordering by drag and drop, showing or
 * hiding photos on the site, choosing the main photo, deleting, opening a photo and starting
 * uploads. Screen state lives in a BehaviorRelay that the view renders. Each change sets Loading,
 * calls EstatePhotosInteractor, then reloads through loadPhotos, which publishes Content or Empty.
 * Selection lives in the shared PhotoUploadsItemHolder, split into two sections keyed by the
 * localized header strings. Listeners registered in init let other screens trigger set-main,
 * single delete or reload; onDestroy removes them and clears the holder.
 */
package com.mirarel.featuresold.estate.photos

import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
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
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog as showDialogScreen
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.media.Photo
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.quararo.objects.estate.photos.ItemUploadType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem
import com.mirarel.featuresold.estate.dragandddrop.EditPhotoActions
import com.mirarel.featuresold.estate.dragandddrop.PhotoUploadsItemHolder
import com.mirarel.navigation.Screens.EstateEditPhotoSliderScreen
import com.mirarel.navigation.Screens.EstateEditUploadScreen

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

class EditPhotosPresenter(
    override val schedulers: SchedulersProvider,
    private val updateEstateHolder: UpdateEstateHolder,
    private val holder: PhotoUploadsItemHolder,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val snackBarInteractor: SnackBarV2Interactor,
    resourceManager: ResourceManager,
    @EstateObjectId objectId: PrimitiveWrapper<Long>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>
) : RxMvpPresenter<EditPhotosView>(), EditPhotoActions, PlaceholderView.Listener {

    /**
     * Keeps the drag-and-drop analytics event to one send per presenter instance.
     */
    private var dndAnalyticEventSent = false

    /**
     * Used as the loadPhotos error handler; the view renders the Error state in place of the list.
     */
    private fun onError(error: Throwable) {
        stateRelay.accept(EditPhotosState.Error(error))
    }

    private val id: Long = objectId.value

    private val isFromRecommendations: Boolean = isFromRecommendations.value

    /**
     * This text and hiddenHeader are the section keys in the holder, so the view must put items
     * under these same strings.
     */
    private val visibleHeader: String = resourceManager.getString(R.string.estate_edit_photos_show_on_site)

    private val hiddenHeader: String = resourceManager.getString(R.string.estate_edit_photos_hide_on_site)

    /**
     * Starts as Loading so the view shows progress before the first fetch. showOnSite and
     * setAsMain also read its current value directly.
     */
    private val stateRelay: BehaviorRelay<EditPhotosState> = BehaviorRelay.createDefault(EditPhotosState.Loading)

    /**
     * Holds the list last passed to showMenu, so a click position from the view maps to the right
     * item.
     */
    private var menuItems: List<EditPhotosMenuItem> = EditPhotosMenuItem.values().toList()

    init {
        bindSubscriptionAsync(stateRelay.hide(), viewState::render)
        // The first load uses the short 100 ms delay.
        loadPhotos(false)
        // combineLatest emits only after both sections have emitted once; the sum of both
        // selection sizes becomes the counter in the view.
        bindSubscriptionAsync(
            Observables.combineLatest(
                holder.observeSelectedByKey(visibleHeader),
                holder.observeSelectedByKey(hiddenHeader)
            ).distinctUntilChanged(),
            { (visible, hidden) ->
                val selected = visible.size + hidden.size
                viewState.updateCount(selected)
            }
        )
        // The payload must be a Long photo id; anything else makes require throw
        // IllegalArgumentException.
        ResultBroadcasters.setResultListener(2094) {
            require(it is Long)
            setAsMain(it)
        }
        ResultBroadcasters.setResultListener(3097) {
            require(it is Long)
            deleteSelectedPhotos(listOf(it))
        }
        // The payload is ignored here; the handler only forces a delayed reload.
        ResultBroadcasters.setResultListener(3098) {
            stateRelay.accept(EditPhotosState.Loading)
            loadPhotos(true)
        }
    }

    /**
     * Returns the visible section's selected items followed by the hidden section's.
     */
    private fun getCurrentSelectedItems() =
        holder.getSelectedByKey(visibleHeader) + holder.getSelectedByKey(hiddenHeader)

    fun getVisibleSelectedCount() = holder.getSelectedByKey(visibleHeader).size

    fun getHiddenSelectedCount() = holder.getSelectedByKey(hiddenHeader).size

    fun getTotalSelectedCount() = getVisibleSelectedCount() + getHiddenSelectedCount()

    override fun onDestroy() {
        // Asks for the estate to be loaded again, then clears the holder so selection does not
        // outlive the screen. It also removes the three listeners so they no longer call into this
        // destroyed presenter.
        updateEstateHolder.runDisposableLoadingEstate(id)
        holder.clear()
        ResultBroadcasters.removeResultListener(2094)
        ResultBroadcasters.removeResultListener(3097)
        ResultBroadcasters.removeResultListener(3098)
        super.onDestroy()
    }

    override fun moveFinished(id: Long, position: Int, isVisible: Boolean) {
        val itemsByKey = holder.getItemsByKey(if (isVisible) visibleHeader else hiddenHeader)
        val movedItem = itemsByKey.firstOrNull { it.id == id }
        // the new position takes the order of the item before it
        val order = if (position > itemsByKey.size) {
            1
        } else {
            val previousOrder = itemsByKey[position - 1].order
            if (previousOrder == 1 && movedItem == null) 2 else previousOrder
        }
        if (!dndAnalyticEventSent) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_DND)
            dndAnalyticEventSent = true
        }
        // Success reloads after the long delay; failure reloads after the short one and only
        // prints the stack trace.
        stateRelay.accept(EditPhotosState.Loading)
        bindSubscriptionAsync(
            estatePhotosInteractor.updateById(id, order, isVisible),
            onSuccess = { loadPhotos(true) },
            onError = {
                loadPhotos(false)
                it.printStackTrace()
            }
        )
    }

    override fun openPhoto(index: Int, header: String, items: List<DraggablePhotoItem>) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_IMAGE)
        // URLs and ids are built in the same order as items, so selectedPosition indexes both.
        val urls = items.map { it.image.forSize(VeltarioImage.Size.W640H480) }
        val ids = items.map { it.id }
        dialogRouter.forward(
            EstateEditPhotoSliderScreen(
                EstateEditPhotoSliderFragment.Arguments(
                    photosUrls = urls,
                    photoIds = ids.toLongArray(),
                    selectedPosition = index,
                    shouldShowMain = header == visibleHeader,
                )
            )
        )
    }

    override fun logShowMoreClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_SHOW_MORE)
    }

    fun onBackClick() = fragmentRouter.exit()

    fun onCancelClick() = viewState.cancelSelection()

    fun onSelectClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_SELECT)
        viewState.startSelection()
    }

    /**
     * Position indexes menuItems as last built by onSelectObjectsClick, not the full enum list.
     */
    fun onMenuItemClick(position: Int) {
        when (menuItems[position]) {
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

    fun onSelectObjectsClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_MENU)
        // Despite its name, this flag is true when nothing is selected in either section; in that
        // case DELETE, CLEAR_ALL, SHOW_ON_SITE and HIDE_ON_SITE are all dropped.
        val zeroVisibleSelected = getTotalSelectedCount() == 0
        val onlyHiddenSelected = getHiddenSelectedCount() == 0 && getVisibleSelectedCount() > 0
        val onlyVisibleSelected = getVisibleSelectedCount() == 0 && getHiddenSelectedCount() > 0
        val mixedSelection = getVisibleSelectedCount() > 0 && getHiddenSelectedCount() > 0
        // Items are matched by their res field. Example: 2 visible and 0 hidden selected makes
        // onlyHiddenSelected true, so SHOW_ON_SITE is dropped and HIDE_ON_SITE stays. A mixed
        // selection drops both show and hide items.
        menuItems = EditPhotosMenuItem.values()
            .filterNot { zeroVisibleSelected && it.res == EditPhotosMenuItem.DELETE.res }
            .filterNot { zeroVisibleSelected && it.res == EditPhotosMenuItem.CLEAR_ALL.res }
            .filterNot { (zeroVisibleSelected || onlyHiddenSelected) && it.res == EditPhotosMenuItem.SHOW_ON_SITE.res }
            .filterNot { (zeroVisibleSelected || onlyVisibleSelected) && it.res == EditPhotosMenuItem.HIDE_ON_SITE.res }
            .filterNot { mixedSelection && it.res == EditPhotosMenuItem.SHOW_ON_SITE.res }
            .filterNot { mixedSelection && it.res == EditPhotosMenuItem.HIDE_ON_SITE.res }
        viewState.showMenu(menuItems)
    }

    /**
     * Pressing OK opens the settings screen through the activity, and callback runs from that
     * command.
     */
    fun showDialog(@StringRes title: Int = R.string.shared_need_permissions, @StringRes message: Int, callback: () -> Unit) {
        showInfoDialog(message, title) {
            activityCommandExecutor.execute(createOpenSettingsCommand { callback.invoke() })
        }
    }

    /**
     * Each file is passed on as its URI string, together with the object id and the
     * recommendations flag.
     */
    fun onFilesReceive(files: List<DocumentFile>) {
        dialogRouter.forward(
            EstateEditUploadScreen(
                UploadEstateItemFragment.Arguments(
                    urls = files.map { it.uri.toString() },
                    objectId = id,
                    type = ItemUploadType.PHOTO
                ),
                isFromRecommendations = isFromRecommendations
            )
        )
    }

    private fun showOnSite(value: Boolean) {
        // Order rule traced: when showing and the visible section is empty, the highest order
        // among loaded photos is sent (for example orders [3, 7] give 7). In every other case,
        // including any hide, order 1 is sent.
        val showOnSiteEmpty = holder.getItemsByKey(visibleHeader).isEmpty()
        val noSort = !showOnSiteEmpty
        // Read before Loading is pushed at 251, because after that the cast gives null and the
        // list would be empty.
        val list = (stateRelay.value as? EditPhotosState.Content)
            ?.items
            ?.flatMap { it.second }
            ?: emptyList()
        val maxOrder = list.map { it.order }.maxOrNull() ?: 1
        stateRelay.accept(EditPhotosState.Loading)
        val photos = getCurrentSelectedItems()
        // concatMap sends updates one by one in selection order. A failed update becomes its photo
        // id as an item, so the rest still run. The collected list is not inspected; a reload
        // follows either way.
        val result = Observable.fromIterable(photos).concatMap {
            estatePhotosInteractor.updateById(it.id, if (value && !noSort) maxOrder else 1, value)
                .observeOn(schedulers.io())
                .toObservable()
                .flatMap { _ -> Observable.just(1L) }
                .onErrorReturnItem(it.id)
        }.toList()
        bindSubscriptionAsync(result, onSuccess = { loadPhotos(true) }, onError = { loadPhotos(false) })
    }

    private fun onRetryClick() {
        stateRelay.accept(EditPhotosState.Loading)
        loadPhotos(false)
    }

    /**
     * An empty id list does nothing. On success the alert is cleared and the snackbar shows after
     * the delayed reload. On failure an alert offers a retry with the same ids.
     */
    private fun deleteSelectedPhotos(photoIds: List<Long>) {
        if (photoIds.isNotEmpty()) {
            bindSubscriptionAsync(
                single = estatePhotosInteractor.deleteSelected(id, photoIds),
                onSuccess = {
                    stateRelay.accept(EditPhotosState.Loading)
                    viewState.fillAlert(AlertUi.Empty)
                    loadPhotos(true) {
                        snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.shared_photos_deleted))
                    }
                },
                onError = {
                    viewState.fillAlert(
                        AlertUi.SimpleError(
                            onButtonClick = { deleteSelectedPhotos(photoIds) },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        )
                    )
                }
            )
        }
    }

    /**
     * Does nothing when the state is not Content. The photo gets the highest order among all
     * loaded photos, the value onItemsLoaded uses to mark the main photo.
     */
    private fun setAsMain(photoId: Long) {
        val list = (stateRelay.value as? EditPhotosState.Content)
            ?.items
            ?.flatMap { it.second }
            ?: return
        // With no photos, maxOrNull returns null and orZero is applied to it.
        val maxOrder = list.map { it.order }.maxOrNull().orZero()
        bindSubscriptionAsync(
            estatePhotosInteractor.updateById(photoId, maxOrder, true),
            onSuccess = {
                stateRelay.accept(EditPhotosState.Loading)
                viewState.fillAlert(AlertUi.Empty)
                loadPhotos(true) {
                    snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.estate_edit_photos_main_changed_successfully))
                }
            }
        )
    }

    private fun loadPhotos(needDelay: Boolean, onSuccess: () -> Unit = {}) {
        // delaySubscription postpones the fetch itself: 5000 ms after a server-side change, 100 ms
        // otherwise. The callback runs only after new items are published, never on error.
        val delay = if (needDelay) 5000L else 100L
        bindSubscriptionAsync(
            single = estatePhotosInteractor.getById(id).delaySubscription(delay, TimeUnit.MILLISECONDS),
            onSuccess = {
                onItemsLoaded(it)
                onSuccess()
            },
            onError = ::onError
        )
    }

    private fun onItemsLoaded(items: List<Pair<String, List<Photo>>>) {
        // Empty is chosen when every section has no photos, even if there are section headers.
        if (items.flatMap { it.second }.isEmpty()) {
            stateRelay.accept(EditPhotosState.Empty)
        } else {
            // Only the first section can hold the main photo: the photo or photos with its highest
            // order. Example: orders [2, 9, 4] mark the 9. An empty first section gives 0.
            val mainPhotoOrder = items[0].second.map { it.order }.maxOrNull() ?: 0
            stateRelay.accept(
                EditPhotosState.Content(
                    items.mapIndexed { index, item ->
                        item.first to item.second.map {
                            DraggablePhotoItem(
                                image = it.image,
                                id = it.id,
                                order = it.order,
                                isMain = index == 0 && it.order == mainPhotoOrder
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * The message comes before the title here; callers pass them in that order.
     */
    private fun showInfoDialog(@StringRes errorMessageResource: Int, @StringRes titleResource: Int, onResultOkListener: ResultListener) {
        dialogRouter.showDialogScreen(DialogFragment.Arguments(
                titleRes = titleResource,
                messageRes = errorMessageResource,
                okTextRes = R.string.shared_ok,
                cancelTextRes = R.string.shared_cancel,
                onOkResultListener = onResultOkListener
            )
        )
    }

    private fun showDeletePhotosDialog() {
        dialogRouter.showDialogScreen(DialogFragment.Arguments(
                titleRes = R.string.estate_edit_photos_deleting,
                messageRes = R.string.estate_edit_photos_delete_intention,
                okTextRes = R.string.shared_delete,
                cancelTextRes = R.string.shared_cancel,
                okTextUiColor = ColorDesc.systemError,
                onOkResultListener = ResultListener {
                    // Selected ids are read when OK is pressed, not when the dialog opens.
                    deleteSelectedPhotos(getCurrentSelectedItems().map { it.id })
                }
            )
        )
    }

    override fun onStubErrorActionClick() = onRetryClick()

    override fun onStubActionClick() = stubFacade.onActionClick()

    fun onItemSelected(index: Int, item: DraggablePhotoItem) {
        holder.selectItem(item)
        // The view gets a copy with the flag inverted, while the holder receives the item as it
        // was before.
        viewState.updateItem(index, item.copy(isSelected = !item.isSelected), "")
    }

    fun onItemClicked(item: DraggablePhotoItem) {
        val (header, items) = holder.getSectionItemsById(item.id)
        viewState.openPhoto(item, items, header)
    }

    fun putItems(category: String, items: List<Any>) = holder.putItems(category, items)

    fun toggleSelection(value: Boolean) {
        holder.enableSelection(value)
        // This method, expandRange and updateItemRanges all change the holder and then push a full
        // new list to the view.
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

    fun selectAll(value: Boolean) = holder.selectAll(value)

    internal fun recreateList() = viewState.replaceItems(holder.createNewList(true))

    /**
     * Every value published to stateRelay is one of these; the view's render handles them.
     */
    sealed class EditPhotosState {

        object Loading : EditPhotosState()

        data class Error(val error: Throwable?) : EditPhotosState()

        data class Content(val items: List<Pair<String, List<DraggablePhotoItem>>>) : EditPhotosState()

        object Empty : EditPhotosState()
    }

    companion object
}
