/*
 * Shows an estate object's layout photos as a four-column grid with headers, and forwards user
 * actions to EditLayoutsPresenter. The object id and a recommendations flag arrive as fragment
 * arguments and are bound into the injection scope that the presenter is resolved from. The
 * presenter drives the screen through render (loading, empty, error, content), replaceItems and
 * updateItem. PhotoUploadsAdapter holds the list the grid shows. In drag and drop, rows move
 * inside the adapter while the finger moves; on drop, the new position goes out through
 * editPhotoActions and the presenter recomputes ranges. Selection mode swaps the upload button for
 * a selection bar and switches the top-bar action between Select and Cancel.
 */
package com.mirarel.featuresold.estate.layouts

import android.Manifest.permission.CAMERA
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.talmetec.AnalyticsInteractor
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
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.objects.estate.layouts.EditLayoutsMenuItem
import com.quararo.ticketsries.data.outlined.OutlinedTicketPreviewUi
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.databinding.FragmentEstateEditLayoutsBinding
import com.mirarel.di.IsFromRecommendations
import com.mirarel.featuresold.estate.delegates.DraggableItemListener
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem
import com.mirarel.featuresold.estate.delegates.ExpandListButton
import com.mirarel.featuresold.estate.delegates.Header
import com.mirarel.featuresold.estate.delegates.OnExpandListListener
import com.mirarel.featuresold.estate.dragandddrop.DragCallback
import com.mirarel.featuresold.estate.dragandddrop.DragCallbackContract
import com.mirarel.featuresold.estate.dragandddrop.EditPhotoActions
import com.mirarel.featuresold.estate.dragandddrop.PhotoUploadsAdapter
import com.mirarel.featuresold.estate.layouts.EditLayoutsPresenter.EditLayoutsState
import toothpick.config.Module

class EditLayoutsFragment : BaseMvpFragment(), EditLayoutsView {

    /**
     * Read lazily from the arguments written by newInstance under the same key.
     */
    private val objectId: Long by lazy {
        (arguments?.get("arg:object_id")
            ?: NullPointerException("No argument for key [arg:object_id] in ${javaClass.simpleName}")) as Long
    }
    private val isFromRecommendations: Boolean by lazy {
        (arguments?.get("IS_FROM_RECOMMENDATIONS")
            ?: NullPointerException("No argument for key [IS_FROM_RECOMMENDATIONS] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Binds the object id and the recommendations flag as PrimitiveWrapper instances, told apart
     * by the EstateObjectId and IsFromRecommendations names, so objects resolved from this scope
     * can ask for them.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(objectId))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
            }
        )
    }

    /**
     * Assigned by EditLayoutsFragment$$PresentersBinder. It must be bound before the adapter, the
     * listeners or any view callback touch it.
     */
    lateinit var presenter: EditLayoutsPresenter

    /**
     * The binder calls this to obtain the presenter instance, which comes from the fragment's
     * injection scope.
     */
    fun providePresenter(): EditLayoutsPresenter = scope.getInstance(EditLayoutsPresenter::class.java)

    private val editLayouts by bind.stuff { FragmentEstateEditLayoutsBinding.bind(requireView()) }

    /**
     * Groups the four views the screen switches between. Each show method passes one of them to
     * display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            editLayouts.uploadsContainer,
            editLayouts.emptyUpload,
            editLayouts.progress,
            editLayouts.placeholder
        )
    }

    /**
     * While a drag is in progress, onItemMoved reorders the adapter's items at each step.
     * onItemMoveFinished fires on drop and hands the positions to onMoveFinished.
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

    private lateinit var dragCallback: DragCallback
    private val spanSizeLookUp by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            /**
             * The grid has 4 spans (see configureRecycler). With a header at position 0, the
             * photos at positions 1 to 4 share the next row.
             */
            override fun getSpanSize(position: Int): Int {
                val item = uploadsAdapter.items[position]
                // Headers, expand buttons and tickets take the whole row
                return when (item) {
                    is Header, is ExpandListButton, is OutlinedTicketPreviewUi -> 4
                    else -> 1
                }
            }
        }
    }

    /**
     * Passes the adapter's current ranges, its items and the clicked position to
     * presenter.expandRange. The show-more event is logged only once configureRecycler has set
     * editPhotoActions.
     */
    private val expandButtonListener: OnExpandListListener by lazy {
        object : OnExpandListListener {
            override fun onExpandClicked(position: Int) {
                presenter.expandRange(uploadsAdapter.getRanges(), uploadsAdapter.items, position)
                editPhotoActions?.logShowMoreClick()
            }
        }
    }

    /**
     * Created on first access, which happens in configureRecycler. It takes the presenter, so the
     * presenter must already be bound by then.
     */
    private val uploadsAdapter: PhotoUploadsAdapter by lazy {
        PhotoUploadsAdapter(expandButtonListener, object : DraggableItemListener {
            override fun onItemSelected(index: Int, item: DraggablePhotoItem) = presenter.onItemSelected(index, item)

            override fun onItemClicked(item: DraggablePhotoItem) = presenter.onItemClicked(item)

        }, presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        editLayouts.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        // Ignores repeated clicks within two seconds
        editLayouts.uploadButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Ignored clicks do not reset lastClickTime. With clicks at 10000, 11500 and 12100
                // ms, the second is dropped (1500 < 2000) and the third passes (2100 since the
                // last accepted click).
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onUploadClick()
            }
        })
        editLayouts.selectPhotosView.setOnButtonClickListener { presenter.onSelectObjectsClick() }
        // The empty-state view calls onUploadClick directly, without the two-second guard used on
        // uploadButton.
        editLayouts.emptyUpload.setOnClickListener { presenter.onUploadClick() }
        editLayouts.emptyUpload.setTitle(getString(R.string.estate_edit_layouts_info))

        // Runs last, after the click listeners are set, and needs the view, because the binding is
        // built from requireView().
        configureRecycler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_estate_edit_layouts, container, false)
    }

    /**
     * Each presenter state maps to exactly one show method.
     */
    override fun render(state: EditLayoutsState) {
        when (state) {
            is EditLayoutsState.Loading -> showLoader()
            is EditLayoutsState.Empty -> showPlaceholder()
            is EditLayoutsState.Error -> showError(state.error)
            is EditLayoutsState.Content -> showItems(state)
        }
    }

    /**
     * Puts back the non-selection layout: the upload button is visible, the selection bar is
     * hidden and the top bar offers Select. It then tells the presenter to leave selection mode.
     */
    override fun cancelSelection() {
        editLayouts.uploadButton.setVisible()
        editLayouts.selectPhotosView.setGone()
        editLayouts.topBar.setItems(
            TopBarItem.TextButtonRes(R.string.shared_select) {
                presenter.onSelectClick()
            }
        )
        presenter.toggleSelection(false)
    }

    /**
     * Calls the expand listener for the first and then the last position, so expandRange runs
     * twice, each time with the adapter's state at that moment. logShowMoreClick is also sent for
     * each call when editPhotoActions is set.
     */
    override fun startSelection() {
        expandButtonListener.onExpandClicked(0)
        expandButtonListener.onExpandClicked(uploadsAdapter.items.lastIndex)
        editLayouts.uploadButton.setGone()
        editLayouts.selectPhotosView.setVisible()
        editLayouts.topBar.setItems(
            TopBarItem.TextButtonRes(R.string.shared_cancel) {
                presenter.onCancelClick()
            }
        )
        presenter.toggleSelection(true)
    }

    /**
     * Marks every item in the presenter and then rebuilds the list so the checkmarks appear.
     */
    override fun selectAll() {
        presenter.selectAll(true)
        presenter.recreateList()
    }

    /**
     * The counterpart of selectAll: it unmarks everything and rebuilds the list.
     */
    override fun clearAll() {
        presenter.selectAll(false)
        presenter.recreateList()
    }

    /**
     * Taking a photo needs both the camera and the media permission. If they are denied, the
     * dialog's callback goes back to presenter.getFromCamera, so the request can be retried.
     * Received files go to onFilesReceive.
     */
    override fun onGetFromCamera() {
        requestPhotoWithPermissions(
            arrayOf(CAMERA, PLATFORM_MEDIA_PERMISSION),
            PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_camera_and_storage_permissions,
                        callback = presenter::getFromCamera
                    )
                }
            ),
            MediaPickerType.TakePhoto,
            object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) = presenter.onFilesReceive(photos)
            }
        )
    }

    /**
     * Gallery picking needs only the media permission and allows several images. Read and type
     * errors are dropped without feedback.
     */
    override fun onGetFromGallery() {
        requestPhotoWithPermissions(
            arrayOf(PLATFORM_MEDIA_PERMISSION),
            PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_storage_permissions,
                        callback = presenter::getFromGallery
                    )
                }
            ),
            MediaPickerType.MultipleImageFromGallery,
            object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) = presenter.onFilesReceive(photos)

                override fun onReadError() = Unit
                override fun onTypeError() = Unit
            }
        )
    }

    /**
     * Options are added in a fixed order: camera, then gallery, then optionally pick-from-base.
     * When needShowPickFromBase is false, only the first two are listed.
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

        if (needShowPickFromBase) items += SheetSelectorParamsItem(
            textRes = R.string.estate_edit_layouts_pick_from_base,
            leftIcon = R.drawable.ic_plan_floor,
            leftIconColor = ColorDesc.iconNormal
        )

        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items
        ) {
            // The selected index matches the order in which the items were added above. Each
            // choice also sends its own analytics event.
            when (it) {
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

    override fun updateCount(count: Int) {
        editLayouts.selectPhotosView.setText(resources.getString(R.string.estate_edit_layouts_x_selected, count))
    }

    /**
     * For each (title, items) group, putItems runs and then recreateList, so the list is rebuilt
     * once per group: three groups mean three rebuilds. The top bar is reset to Select, which
     * leaves any selection-mode bars.
     */
    private fun showItems(content: EditLayoutsState.Content) {
        viewSwitcher.display(editLayouts.uploadsContainer)
        editLayouts.topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_select) {
            presenter.onSelectClick()
        })
        editLayouts.selectPhotosView.setGone()
        editLayouts.uploadButton.setVisible()
        content.items.forEach { (title, items) ->
            presenter.putItems(title, items)
            presenter.recreateList()
        }
    }

    /**
     * A null error, or any error that isNetworkError does not match, gets the service-error
     * placeholder. The presenter is passed to the placeholder data in both cases.
     */
    private fun showError(error: Throwable?) {
        with(viewSwitcher) {
            display(editLayouts.placeholder)
            if (error != null && error.isNetworkError()) {
                editLayouts.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                editLayouts.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
        editLayouts.uploadButton.setGone()
    }

    private fun showLoader() {
        viewSwitcher.display(editLayouts.progress)
        editLayouts.uploadButton.setGone()
    }

    /**
     * Empty state: the top-bar items are cleared, so there is no Select action when nothing is
     * there.
     */
    private fun showPlaceholder() {
        viewSwitcher.display(editLayouts.emptyUpload)
        editLayouts.selectPhotosView.setGone()
        editLayouts.uploadButton.setGone()
        editLayouts.topBar.setItems(emptyList())
    }

    /**
     * Options are listed in the order of items. The sheet's callback value goes straight to
     * onMenuItemClick. DELETE is the only entry drawn in the error color, for both text and icon.
     */
    override fun showMenu(items: List<EditLayoutsMenuItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items.map {
                when (it) {
                    EditLayoutsMenuItem.SELECT_ALL -> SheetSelectorParamsItem(
                        textRes = R.string.shared_select_all,
                        leftIcon = R.drawable.ic_add_task,
                        leftIconColor = ColorDesc.iconNormal
                    )
                    EditLayoutsMenuItem.CLEAR_ALL -> SheetSelectorParamsItem(
                        textRes = R.string.shared_clear_all,
                        leftIcon = R.drawable.ic_cleaning_services,
                        leftIconColor = ColorDesc.iconNormal
                    )
                    EditLayoutsMenuItem.MAKE_READY -> SheetSelectorParamsItem(
                        textRes = R.string.estate_edit_layouts_make_ready,
                        leftIcon = R.drawable.ic_arrow_upward,
                        leftIconColor = ColorDesc.iconNormal
                    )
                    EditLayoutsMenuItem.MAKE_DRAFT -> SheetSelectorParamsItem(
                        textRes = R.string.estate_edit_layouts_make_draft,
                        leftIcon = R.drawable.ic_arrow_downward,
                        leftIconColor = ColorDesc.iconNormal
                    )
                    EditLayoutsMenuItem.DELETE -> SheetSelectorParamsItem(
                        textRes = R.string.shared_delete,
                        leftIcon = R.drawable.ic_delete,
                        textColor = ColorDesc.systemError,
                        leftIconColor = ColorDesc.systemError
                    )
                }
            }
        ) {
            presenter.onMenuItemClick(it)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        editLayouts.alert.fill(ui)
    }

    /**
     * RecyclerView rejects adapter change notifications while it computes layout. In that case the
     * replacement is posted to run later instead of being applied at once.
     */
    override fun replaceItems(newItems: List<Any>) {
        if (editLayouts.uploadsContainer.isComputingLayout()) {
            post { uploadsAdapter.replaceItems(newItems) }
        } else {
            uploadsAdapter.replaceItems(newItems)
        }
    }

    /**
     * Replaces the item in place and notifies with a payload, so the adapter can rebind just the
     * changed part instead of the whole cell.
     */
    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        uploadsAdapter.items[index] = item
        uploadsAdapter.notifyItemChanged(index, payLoad)
    }

    /**
     * Null until configureRecycler sets it to the presenter. Every caller uses ?., so events that
     * arrive earlier are dropped.
     */
    var editPhotoActions: EditPhotoActions? = null
        private set

    /**
     * When the item really moved (or oldPosition is unknown), the drop is reported and ranges are
     * recomputed. When it was dropped where it started, the list is only rebuilt.
     */
    private fun onMoveFinished(position: Int, oldPosition: Int?) {
        if (oldPosition == null || position != oldPosition) {
            val draggedItem = uploadsAdapter.items[position]

            // Worked example: with a movable header at 0 and another at 4, dropping at 6 sends
            // 6-4=2 with false, and dropping at 2 sends 2 with true. With no movable header,
            // indexOfLast gives -1, so a drop at 0 sends 1 with false.
            val lastMovableHeaderIndex = uploadsAdapter.items.indexOfLast {
                it is Header && it.isMovable
            }
            val needIncrement = position > lastMovableHeaderIndex

            // Below the last movable header the position is counted from that header
            (draggedItem as? DraggablePhotoItem)?.let {
                // Only photo items are reported. For other dragged rows, the ranges below are
                // still recomputed.
                editPhotoActions?.moveFinished(
                    it.id,
                    if (needIncrement) position - lastMovableHeaderIndex else position,
                    !needIncrement
                )
            }

            presenter.updateItemRanges(uploadsAdapter.getRanges(), uploadsAdapter.items)
        } else {
            presenter.recreateList()
        }
    }

    /**
     * Sends the photo's index within items, together with the group header and the whole group
     * list.
     */
    override fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String) {
        editPhotoActions?.openPhoto(items.indexOf(item), header, items)
    }

    /**
     * Order of setup: set the adapter, build the drag callback, install the 4-span grid and its
     * span lookup, attach ItemTouchHelper, then set editPhotoActions. Expand clicks and drops that
     * come earlier would find editPhotoActions still null.
     */
    private fun configureRecycler() =
        with(editLayouts.uploadsContainer) {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = uploadsAdapter

            dragCallback = DragCallback(dragCallbackContract)

            // The span count of 4 must match the full-row value that spanSizeLookUp returns.
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = this@EditLayoutsFragment.spanSizeLookUp
            }

            val touchHelper = ItemTouchHelper(dragCallback)
            touchHelper.attachToRecyclerView(this)

            editPhotoActions = presenter

            background = requireContext().createRoundedDrawable(
                ColorDesc.bgContainer,
                getDimen(R.dimen.spacing_xm).toFloat(),
                0f
            )
        }

    companion object {
        /**
         * The bundle keys must match those read by objectId and isFromRecommendations.
         */
        fun newInstance(id: Long, isFromRecommendations: Boolean): EditLayoutsFragment {
            val fragment = EditLayoutsFragment()
            fragment.arguments = Bundle().apply {
                putLong("arg:object_id", id)
                putBoolean("IS_FROM_RECOMMENDATIONS", isFromRecommendations)
            }
            return fragment
        }
    }
}
