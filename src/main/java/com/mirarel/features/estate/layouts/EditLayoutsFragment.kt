/*
 * Runs the screen that lists an estate object's plan photos in a four-column grid grouped under
 * headers, where the user can drag photos to reorder them, select them in bulk and add new ones
 * from the camera, the gallery or a third source. The presenter drives the screen through
 * render(). Each Content state's items are handed back to the presenter with putItems and
 * recreateList, and the presenter fills the adapter through replaceItems. A drag flows from
 * ItemTouchHelper through DragCallback and dragCallbackContract, then into onMoveFinished, which
 * reports the drop to editPhotoActions (the presenter) and asks the presenter to update the item
 * ranges. editPhotoActions stays null until configureRecycler runs in onViewCreated, so the calls
 * made through it before then do nothing.
 */
package com.mirarel.features.estate.layouts

import android.Manifest
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTaskUi
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.databinding.FragmentEstateEditLayoutsBinding
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.estate.delegates.DraggableItemListener
import com.mirarel.features.estate.delegates.DraggablePhotoItem
import com.mirarel.features.estate.delegates.ExpandListButton
import com.mirarel.features.estate.delegates.Header
import com.mirarel.features.estate.delegates.OnExpandListListener
import com.mirarel.features.estate.dragandddrop.DragCallback
import com.mirarel.features.estate.dragandddrop.DragCallbackContract
import com.mirarel.features.estate.dragandddrop.EditPhotoActions
import com.mirarel.features.estate.dragandddrop.PhotoUploadsAdapter
import com.mirarel.features.estate.layouts.EditLayoutsPresenter.EditLayoutsState
import toothpick.config.Module

/**
 * This is the view half of EditLayoutsPresenter. It gets its three arguments from newInstance and
 * passes them into its injection scope, where the presenter is created.
 */
@Suppress("TooManyFunctions")
class EditLayoutsFragment :
    BaseMvpFragment(),
    EditLayoutsView {

    /**
     * The argument keys read here must match the keys written by newInstance, or reading them
     * fails at runtime.
     */
    private val objectId by arg<Long>("arg:object_id")

    private val ticketId by arg<Long>("TICKET_ID")

    private val isFromRecommendations by arg<Boolean>("IS_FROM_RECOMMENDATIONS")

    /**
     * The binding is built from requireView(), so it may only be touched from onViewCreated
     * onward.
     */
    private val editLayouts by bind.stuff { FragmentEstateEditLayoutsBinding.bind(requireView()) }

    /**
     * Each render branch passes one of these four areas to display: the photo grid, the
     * empty-upload view, the progress view or the error placeholder.
     */
    private val viewSwitcher by bind.stuff {
        with(editLayouts) {
            ViewSwitcher(
                uploadsContainer,
                emptyUpload,
                progress,
                placeholder
            )
        }
    }

    /**
     * Toggles between the upload button and the banner. showBanner picks one of them, and the
     * loading, error, empty and selection paths hide both.
     */
    private val uploadViewSwitcher by bind.stuff {
        with(editLayouts) {
            ViewSwitcher(
                uploadButton,
                banner
            )
        }
    }

    @InjectPresenter
    lateinit var presenter: EditLayoutsPresenter

    /**
     * Taking the presenter from the fragment's scope lets it receive the object id, ticket id and
     * recommendations flag bound in injector.
     */
    @ProvidePresenter
    fun providePresenter(): EditLayoutsPresenter =
        getScope().getInstance(EditLayoutsPresenter::class.java)

    /**
     * Assigned in configureRecycler before ItemTouchHelper is attached.
     */
    private lateinit var dragCallback: DragCallback

    /**
     * Bridges drag events into the fragment. onItemMoved reorders the adapter live on every step
     * of a drag, and only the final drop reaches onMoveFinished.
     */
    private val dragCallbackContract by lazy {
        object : DragCallbackContract {

            override fun onItemMoved(from: Int, to: Int) {
                uploadsAdapter.moveItem(from, to)
            }

            override fun onItemMoveFinished(position: Int, oldPosition: Int?) {
                onMoveFinished(position, oldPosition)
            }
        }
    }

    /**
     * With four spans per row, headers, expand buttons and active-task rows take a whole row,
     * while each photo takes one cell. For example, a header followed by six photos lays out as a
     * full-width row, then four photos, then two.
     */
    private val spanSizeLookUp by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                when (uploadsAdapter.items[position]) {
                    is Header,
                    is ExpandListButton,
                    is ActiveDelineationTaskUi -> 4

                    else -> 1
                }
        }
    }

    /**
     * The adapter's current ranges and items are passed in so the presenter can rebuild the list
     * around the tapped expand button. The analytics log is skipped while editPhotoActions is
     * still null.
     */
    private val expandButtonListener by lazy {
        object : OnExpandListListener {
            override fun onExpandClicked(position: Int) {
                presenter.expandRange(uploadsAdapter.ranges, uploadsAdapter.items, position)
                editPhotoActions?.logShowMoreClick()
            }

            /**
             * Ordering main photos does nothing on this screen.
             */
            override fun onOrderMainPhotosClicked() = Unit
        }
    }

    /**
     * The adapter also receives the presenter directly. Because it is created lazily, it must not
     * be touched before the presenter has been injected.
     */
    internal val uploadsAdapter: PhotoUploadsAdapter by lazy {
        PhotoUploadsAdapter(expandButtonListener, object : DraggableItemListener {
            override fun onItemSelected(index: Int, item: DraggablePhotoItem) {
                presenter.onItemSelected(index, item)
            }

            override fun onItemClicked(item: DraggablePhotoItem) {
                presenter.onItemClicked(item)
            }
        }, presenter)
    }

    /**
     * Set to the presenter in configureRecycler.
     */
    internal var editPhotoActions: EditPhotoActions? = null

    /**
     * Binds the three arguments under qualifier names so the scope's consumers can read them.
     * Building these bindings reads the fragment arguments, so the fragment must have been created
     * through newInstance.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(objectId))
                bind(PrimitiveWrapper::class.java).withName(EstateTicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java).withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
            }
        )
    }

    /**
     * The upload area starts hidden until a Content state decides between the banner and the
     * button. configureRecycler runs last, after all the listeners are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        uploadViewSwitcher.hideAll()
        editLayouts.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        // Ignores repeated taps within two seconds
        editLayouts.uploadButton.setOnClickListener(object : View.OnClickListener {
            // Ignored taps do not update this value. For example, taps at 10000 ms, 11500 ms and
            // 12100 ms on the elapsed-time clock give: first accepted, second ignored (1500 <
            // 2000), third accepted (2100 measured from 10000).
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onUploadClick()
            }
        })
        editLayouts.selectPhotosView.setOnButtonClickListener { presenter.onSelectObjectsClick() }
        // Unlike uploadButton, taps on the empty view are not throttled.
        editLayouts.emptyUpload.setOnClickListener { presenter.onUploadClick() }
        configureRecycler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_estate_edit_layouts, container, false)

    /**
     * The view areas are swapped for each state kind, and Content also rebuilds the list.
     */
    override fun render(state: EditLayoutsState) {
        when (state) {
            is EditLayoutsState.Content -> showItems(state)
            is EditLayoutsState.Empty -> showPlaceholder()
            is EditLayoutsState.Loading -> showLoader()
            is EditLayoutsState.Error -> showError(state.error)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        editLayouts.alert.fill(ui)
    }

    override fun setEmptyUploadTitle(title: String) {
        editLayouts.emptyUpload.setTitle(title)
    }

    /**
     * Leaves selection mode. It restores the banner or upload button, hides the selection bar,
     * puts "Select" back in the top bar and switches the presenter's selection flag off.
     */
    override fun cancelSelection(isShowBanner: Boolean) {
        showBanner(isShowBanner)
        editLayouts.selectPhotosView.setGone()
        editLayouts.topBar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_select,
                onClickListener = { presenter.onSelectClick() }
            )
        )
        presenter.toggleSelection(false)
    }

    /**
     * Before selection starts, the first and last positions are expanded through the same listener
     * that expand-button taps use, so each of these calls also sends the show-more analytics log.
     * The last index is read after the first expand call.
     */
    override fun startSelection() {
        uploadViewSwitcher.hideAll()
        expandButtonListener.onExpandClicked(0)
        expandButtonListener.onExpandClicked(uploadsAdapter.items.lastIndex)
        editLayouts.selectPhotosView.setVisible()
        editLayouts.topBar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_cancel,
                onClickListener = { presenter.onCancelClick() }
            )
        )
        presenter.toggleSelection(true)
    }

    /**
     * The selection flags must be set before recreateList so that the rebuilt list shows them;
     * clearAll follows the same order.
     */
    override fun selectAll() {
        presenter.selectAll(true)
        presenter.recreateList()
    }

    override fun clearAll() {
        presenter.selectAll(false)
        presenter.recreateList()
    }

    /**
     * Taking a photo asks for camera and media permissions together. The lambda given to
     * PermissionOptions shows a dialog whose callback is presenter.getFromCamera, and any photos
     * received go to presenter.onFilesReceive.
     */
    override fun onGetFromCamera() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            PLATFORM_MEDIA_PERMISSION
        )
        requestPhotoWithPermissions(
            permissions,
            PermissionOptions({ presenter.showDialog(
                message = R.string.system_need_camera_and_storage_permissions,
                callback = presenter::getFromCamera
            ) }),
            MediaPickerType.TakePhoto,
            object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }
            }
        )
    }

    /**
     * Lets the user pick several images and asks only for the media permission. Read and type
     * errors are dropped without any feedback.
     */
    override fun onGetFromGallery() {
        val permission: Array<String> = arrayOf(PLATFORM_MEDIA_PERMISSION)

        requestPhotoWithPermissions(
            permission,
            PermissionOptions({ presenter.showDialog(
                message = R.string.system_need_storage_permissions,
                callback = presenter::getFromGallery
            ) }),
            MediaPickerType.MultipleImageFromGallery,
            object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }

                override fun onReadError() = Unit

                override fun onTypeError() = Unit
            }
        )
    }

    /**
     * The when-branches below match options by position: 0 is camera, 1 is gallery, and 2 exists
     * only when needShowPickFromBase added a third row. Reordering the list therefore means
     * updating those indices too.
     */
    override fun showPickDialog(needShowPickFromBase: Boolean) {
        val items = mutableListOf(
            SheetSelectorParamsItem(
                textRes = R.string.shared_take_a_new_photo,
                leftIcon = R.drawable.ic_add_a_photo,
                leftIconColor = ColorDesc.iconNormal
            ),
            SheetSelectorParamsItem(
                textRes = R.string.shared_load_from_gallery,
                leftIcon = R.drawable.ic_photo,
                leftIconColor = ColorDesc.iconNormal
            )
        )
        if (needShowPickFromBase) {
            items.add(
                SheetSelectorParamsItem(
                    textRes = R.string.estate_edit_layouts_pick_from_base,
                    leftIcon = R.drawable.ic_plan_floor,
                    leftIconColor = ColorDesc.iconNormal
                )
            )
        }
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items
        ) { selectedItem ->
            when (selectedItem) {
                0 -> {
                    onGetFromCamera()
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_ADD_CAMERA)
                }

                1 -> {
                    onGetFromGallery()
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_ADD_GALLERY)
                }

                2 -> {
                    presenter.onGetFromBg()
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_ADD_BG)
                }
            }
        }
    }

    /**
     * The selection bar text is filled with the number of selected items.
     */
    override fun updateCount(count: Int) {
        editLayouts.selectPhotosView.setText(resources.getString(R.string.estate_edit_layouts_x_selected, count))
    }

    /**
     * Shows the grid with the "Select" action and the banner or upload button. recreateList runs
     * once per entry in content.items; for example, three entries rebuild the list three times,
     * each time with one more group put.
     */
    private fun showItems(content: EditLayoutsState.Content) {
        viewSwitcher.display(editLayouts.uploadsContainer)
        editLayouts.topBar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_select,
                onClickListener = { presenter.onSelectClick() }
            )
        )
        editLayouts.selectPhotosView.setGone()
        showBanner(content.isShowBanner)
        content.items.forEach { (key, value) ->
            presenter.putItems(key, value)
            presenter.recreateList()
        }
    }

    /**
     * A null or non-network error falls back to the service-error placeholder. Both placeholder
     * variants receive the presenter, and the upload area is hidden.
     */
    private fun showError(throwable: Throwable?) {
        viewSwitcher.display(editLayouts.placeholder)
        if (throwable != null && throwable.isNetworkError())
            editLayouts.placeholder.fill(PlaceholderUiData.NetworkError(presenter)) else
            editLayouts.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        uploadViewSwitcher.hideAll()
    }

    private fun showLoader() {
        viewSwitcher.display( editLayouts.progress)
        uploadViewSwitcher.hideAll()
    }

    /**
     * Clearing the top bar items removes the "Select" action, since there is nothing to select.
     */
    private fun showPlaceholder() {
        viewSwitcher.display(editLayouts.emptyUpload)
        editLayouts.selectPhotosView.setGone()
        uploadViewSwitcher.hideAll()
        editLayouts.topBar.setItems(listOf())
    }

    /**
     * Each menu item becomes one sheet row in the same order as items, and the sheet's selection
     * is passed unchanged to presenter.onMenuItemClick.
     */
    override fun showMenu(items: List<EditLayoutsMenuItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items.map {
                when (it) {
                    EditLayoutsMenuItem.SELECT_ALL -> {
                        SheetSelectorParamsItem(
                            textRes = R.string.shared_select_all,
                            leftIcon = R.drawable.ic_add_task,
                            leftIconColor = ColorDesc.iconNormal
                        )
                    }
                    EditLayoutsMenuItem.CLEAR_ALL -> {
                        SheetSelectorParamsItem(
                            textRes = R.string.shared_clear_all,
                            leftIcon = R.drawable.ic_cleaning_services,
                            leftIconColor = ColorDesc.iconNormal
                        )
                    }
                    EditLayoutsMenuItem.MAKE_READY -> {
                        SheetSelectorParamsItem(
                            textRes = R.string.estate_edit_layouts_make_ready,
                            leftIcon = R.drawable.ic_arrow_upward,
                            leftIconColor = ColorDesc.iconNormal
                        )
                    }
                    EditLayoutsMenuItem.MAKE_DRAFT -> {
                        SheetSelectorParamsItem(
                            textRes = R.string.estate_edit_layouts_make_draft,
                            leftIcon = R.drawable.ic_arrow_downward,
                            leftIconColor = ColorDesc.iconNormal
                        )
                    }
                    // Delete is the only row drawn in the error color, for both its text and its
                    // icon.
                    EditLayoutsMenuItem.DELETE -> {
                        SheetSelectorParamsItem(
                            textRes = R.string.shared_delete,
                            leftIcon = R.drawable.ic_delete,
                            textColor = ColorDesc.systemError,
                            leftIconColor = ColorDesc.systemError
                        )
                    }
                }
            }
        ) { selected -> presenter.onMenuItemClick(selected) }
    }

    /**
     * Dropping an item where it started only rebuilds the list. Otherwise a photo's new position
     * is reported relative to the last movable header: with that header at 5, a drop at 8 reports
     * 3 with the flag false, while a drop at 2 reports 2 with true. With no movable header, the
     * index is -1, so a drop at 4 reports 5 with false. The ranges are updated after every real
     * move, whether or not the moved item is a photo.
     */
    internal fun onMoveFinished(position: Int, oldPosition: Int?) {
        if (oldPosition == null || position != oldPosition) {
            val item = uploadsAdapter.items[position]
            // Index of the last movable header; items after it belong to that range
            val rangeStartPosition = uploadsAdapter.items.indexOfLast { it is Header && it.isMovable }
            val isOtherRange = position > rangeStartPosition
            if (item is DraggablePhotoItem) {
                editPhotoActions?.moveFinished(
                    item.id,
                    when (isOtherRange) {
                        true -> position - rangeStartPosition
                        false -> position
                    },
                    when (isOtherRange) {
                        true -> false
                        false -> true
                    }
                )
            }
            presenter.updateItemRanges(uploadsAdapter.ranges, uploadsAdapter.items)
        } else presenter.recreateList()
    }

    /**
     * RecyclerView forbids adapter changes while it is computing layout, so in that case the
     * replacement is deferred with post until after the current pass.
     */
    override fun replaceItems(newItems: List<Any>) {
        if (editLayouts.uploadsContainer.isComputingLayout) {
            post {
                uploadsAdapter.replaceItems(newItems)
            }
        } else {
            uploadsAdapter.replaceItems(newItems)
        }
    }

    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        uploadsAdapter.updateItem(index, item, payLoad)
    }

    /**
     * The index is taken within the given list, not within the adapter. It is -1 if item is absent
     * from items.
     */
    override fun openPhoto(
        item: DraggablePhotoItem,
        items: List<DraggablePhotoItem>,
        header: String,
    ) {
        val index = items.indexOf(item)
        editPhotoActions?.openPhoto(index, header, items)
    }

    private fun showBanner(isShowBanner: Boolean) {
        uploadViewSwitcher.display(if (isShowBanner) editLayouts.banner else editLayouts.uploadButton)
    }

    /**
     * The order matters. The adapter and the drag callback must exist before ItemTouchHelper is
     * attached, and editPhotoActions is set here, after which the drag and expand callbacks can
     * reach the presenter.
     */
    private fun configureRecycler() {
        with(editLayouts.uploadsContainer) {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = uploadsAdapter
            dragCallback = DragCallback(dragCallbackContract)
            // The span lookup is given the four columns here.
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = this@EditLayoutsFragment.spanSizeLookUp
            }
            ItemTouchHelper(dragCallback).attachToRecyclerView(this)

            editPhotoActions = presenter
            background =
                requireContext().createRoundedDrawable(
                    ColorDesc.bgContainer,
                    getDimen(R.dimen.spacing_xm).toFloat(),
                    0f
                )
        }
    }

    companion object {

        /**
         * These bundle keys must stay identical to the keys used by the arg delegates.
         */
        fun newInstance(
            objectId: Long,
            ticketId: Long,
            isFromRecommendations: Boolean,
        ) = EditLayoutsFragment().also {
            it.arguments = bundleOf(
                "arg:object_id" to objectId,
                "TICKET_ID" to ticketId,
                "IS_FROM_RECOMMENDATIONS" to isFromRecommendations
            )
        }
    }
}
