/*
 * Shows one ticket's photos in a four-column grid where the user can drag photos to reorder them,
 * select several for a bulk menu, and add new ones from the camera or gallery. The presenter
 * drives the screen through EditPhotosView: it calls render with a state, changes the list through
 * replaceItems and updateItem, and switches selection mode on and off. The fragment sends clicks,
 * drag results and picked files back to it. The ticket id and recommendations flag come from the
 * arguments and are bound into the injection scope, where the presenter is resolved.
 */
package com.mirarel.features.estate.photos

import android.Manifest.permission
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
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
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.sheets.editPhotos.DraggableBottomSheetFragment
import com.veltario.coreandroid.sheets.editPhotos.items.SheetEditPhotosParams
import com.veltario.coreandroid.sheets.editPhotos.items.SheetEditPhotosParamsItem
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.estate.dragdrop.DraggablePhoto
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.databinding.FragmentEstateEditPhotosBinding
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
import toothpick.config.Module

/**
 * Фрагмент редактирования фотографий.
 */
internal class EditPhotosFragment() : BaseMvpFragment(), EditPhotosView {

    /**
     * Set by EditPhotosFragment$$PresentersBinder, which gets the instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: EditPhotosPresenter

    /**
     * The presenter seen as EditPhotoActions; it stays null until onViewCreated assigns it, so
     * calls made through ?. before then do nothing.
     */
    var editPhotoActions: EditPhotoActions? = null
        private set

    private var dialog: AlertDialog? = null

    /**
     * Created on first access; both listeners only forward to the presenter, and reading
     * expandButtonListener here creates that lazy listener too.
     */
    private val uploadsAdapter: PhotoUploadsAdapter by lazy {
        PhotoUploadsAdapter(
            expandButtonListener,
            object: DraggableItemListener {
                override fun onItemSelected(index: Int, item: DraggablePhotoItem) = presenter.onItemSelected(index, item)
                override fun onItemClicked(item: DraggablePhotoItem) = presenter.onItemClicked(item)
            }
        )
    }

    /**
     * Assigned in onViewCreated just before the ItemTouchHelper is built from it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dragCallback: DragCallback

    private val expandButtonListener by lazy {
        object: OnExpandListListener {
            override fun onExpandClicked(position: Int) {
                // Passes the adapter's current ranges and items with the tapped position, so the
                // presenter works on what is on screen now.
                presenter.expandRange(uploadsAdapter.ranges,uploadsAdapter.items,position)
                editPhotoActions?.logShowMoreClick()
            }
            override fun onOrderMainPhotosClicked() { presenter.onOrderMainClicked() }
        }
    }


    private val dragCallbackContract by lazy {
        object: DragCallbackContract {
            /**
             * During a drag only the adapter's own list is reordered; the presenter is told only
             * once the drag finishes.
             */
            override fun onItemMoved(from: Int, to: Int) = uploadsAdapter.moveItem(from, to)

            override fun onItemMoveFinished(position: Int, oldPosition: Int?) {
                onMoveFinished(position, oldPosition)
            }

        }
    }

    /**
     * Заголовки и кнопка раскрытия занимают всю строку сетки.
     */
    private val spanSizeLookUp by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            /**
             * Works on the item at the adapter position: with GRID_SPAN_COUNT 4, a Header takes 4
             * cells and a photo takes 1, so four photos fit in one row.
             */
            override fun getSpanSize(position: Int) = with(uploadsAdapter.items[position]) {
                when (this) {
                    is Header, is ExpandListButton -> GRID_SPAN_COUNT
                    else -> 1
                }
            }
        }
    }

    /**
     * Read from the bundle that newInstance fills, so the fragment must be created through
     * newInstance.
     */
    private val ticketId: Long by arg(TICKET_ID)
    private val isFromRecommendations: Boolean by arg(IS_FROM_RECOMMENDATIONS)

    /**
     * Built from requireView, so it is only usable while the fragment has a view.
     */
    private val editPhotos by bind.stuff { FragmentEstateEditPhotosBinding.bind(requireView()) }
    /**
     * Each state method displays one of these four views: list, empty state, progress or error
     * placeholder.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(editPhotos.uploadsContainer, editPhotos.emptyUpload, editPhotos.progress, editPhotos.placeholder) }
    /**
     * Bottom area holding either the upload button or the banner; hideAll hides both.
     */
    private val uploadViewSwitcher by bind.stuff { ViewSwitcher(editPhotos.uploadPhotoButton, editPhotos.banner) }



    @ProvidePresenter
    fun providePresenter(): EditPhotosPresenter =
            scope.getInstance(EditPhotosPresenter::class.java)

    /**
     * The block reads the argument delegates, so it has to run after arguments are set. The two
     * PrimitiveWrapper bindings are told apart only by their qualifier names.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(EstateTicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_estate_edit_photos, container, false)

    /**
     * Order matters: dragCallback is assigned before ItemTouchHelper uses it, and editPhotoActions
     * is set here so that expand clicks and drag results can reach the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        editPhotos.apply {
            // Both bottom views stay hidden until a state chooses one of them.
            uploadViewSwitcher.hideAll()
            with(uploadsContainer) {
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = uploadsAdapter
                dragCallback = DragCallback(dragCallbackContract)
                layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT).apply {
                    spanSizeLookup = this@EditPhotosFragment.spanSizeLookUp
                }
                ItemTouchHelper(dragCallback).attachToRecyclerView(this)
                editPhotoActions = presenter
                background = requireContext().createRoundedDrawable(
                        ColorDesc.bgContainer,
                        getDimen(R.dimen.spacing_xm).toFloat(),
                        0f
                )
            }
            selectPhotosView.apply {
                // The selection bar starts at zero selected.
                updateCount(0)
                setOnButtonClickListener { presenter.onSelectObjectsClick() }
            }
            with(topBar) {
                setOnNavigationClickListener { presenter.onBackClick() }
            }
            // The empty state and the upload button open the same camera or gallery sheet.
            emptyUpload.setOnClickListener { openChoiceDialog() }
            uploadPhotoButton.setOnClickListener { openChoiceDialog() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog = null
    }

    /**
     * Leaves selection mode. It restores the banner or the upload button, hides the selection bar,
     * puts Select back in the top bar and tells the presenter that selection is off.
     */
    override fun cancelSelection(isShowBanner: Boolean) {
        showBanner(isShowBanner)

        editPhotos.selectPhotosView.setGone()
        editPhotos.topBar.setItems(TopBarItem.TextButtonRes(
                textRes = R.string.shared_select,
                onClickListener = { presenter.onSelectClick() }
        ))
        presenter.toggleSelection(false)
    }

    override fun startSelection() {
        // Both calls go through the same listener as a tap, so each one asks the presenter to
        // expand and also logs a show-more click. The second call uses the last index the adapter
        // has at that moment.
        expandButtonListener.onExpandClicked(9)
        expandButtonListener.onExpandClicked(uploadsAdapter.items.lastIndex)
        uploadViewSwitcher.hideAll()

        editPhotos.selectPhotosView.setVisible()
        presenter.toggleSelection(true)

        editPhotos.topBar.setItems(TopBarItem.TextButtonRes(
                textRes = R.string.shared_cancel,
                onClickListener = { presenter.onCancelClick() }
        ))
    }

    override fun updateCount(count: Int) {
        // The count is formatted into the selected-items string, for example 3 gives that string
        // with 3 filled in.
        editPhotos.selectPhotosView.setText(resources.getString(R.string.estate_edit_photos_x_selected, count))
    }

    override fun setEmptyUploadTitle(title: String) = editPhotos.emptyUpload.setTitle(title)

    /**
     * The when covers every EditPhotosState subtype, so a new subtype has to be added here.
     */
    override fun render(state: EditPhotosPresenter.EditPhotosState) = when(state) {
        is EditPhotosPresenter.EditPhotosState.Loading -> showLoader()
        is EditPhotosPresenter.EditPhotosState.Empty -> showPlaceholder()
        is EditPhotosPresenter.EditPhotosState.Content -> showItems(state)
        is EditPhotosPresenter.EditPhotosState.Error -> showError((state).error)
    }

    /**
     * Marks every item as selected, then rebuilds the list so the adapter shows it.
     */
    override fun selectAll() {
        presenter.selectAll(true)
        presenter.recreateList()
    }

    /**
     * The same as selectAll but clears every selection.
     */
    override fun clearAll() {
        presenter.selectAll(false)
        presenter.recreateList()
    }

    fun showError(error: Throwable?) {
        with(editPhotos) {
            viewSwitcher.display(placeholder)
        }
        // A null error is not a network error here, since null == true is false, so it gets the
        // service-error placeholder.
        if (error?.isNetworkError() == true) {
            editPhotos.apply {
                placeholder.fill(
                    PlaceholderUiData.NetworkError(presenter)
                )
            }
        } else {
            editPhotos.apply {
                placeholder.fill(
                    PlaceholderUiData.ServiceError(presenter)
                )
            }
        }
        // Hidden so that no upload can start while the error is shown.
        editPhotos.uploadPhotoButton.setGone()
    }

    fun showLoader() {
        viewSwitcher.display(editPhotos.progress)
        uploadViewSwitcher.hideAll()
    }

    /**
     * Empty state: only the empty upload view is shown, with the uploading title, no top-bar
     * actions and no selection bar.
     */
    private fun showPlaceholder() {
        viewSwitcher.display(editPhotos.emptyUpload)
        with(editPhotos.topBar) {
            setTitle(R.string.estate_edit_photos_uploading)
        }
        editPhotos.selectPhotosView.setGone()
        uploadViewSwitcher.hideAll()
        editPhotos.topBar.setItems(emptyList())
    }

    private fun showItems(state: EditPhotosPresenter.EditPhotosState.Content) {
        with(editPhotos.topBar) {
            setTitle(R.string.shared_photos)
            setItems(TopBarItem.TextButtonRes(
                    textRes = R.string.shared_select,
                    onClickListener = { presenter.onSelectClick() }
            ))
        }
        viewSwitcher.display(editPhotos.uploadsContainer)
        editPhotos.selectPhotosView.setGone()
        showBanner(state.isShowBanner)
        // Each entry's items go to the presenter and the list is rebuilt once per entry; an empty
        // map rebuilds nothing.
        for((oId, items) in state.items) {
            presenter.putItems(oId, items)
            presenter.recreateList()
        }
    }

    /**
     * The sheet returns the tapped row's index in the order of options: 0 is camera, 1 is gallery,
     * and any other value is ignored.
     */
    private fun openChoiceDialog() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_ADD)
        showSingleCellSelectSheet(
                title = R.string.shared_select_action_common,
                options = listOf(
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
        ) { which ->
            when(which) {
                0 -> {
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_ADD_CAMERA)
                    onGetFromCamera()
                }
                1 -> {
                    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_LIST_ADD_GALLERY)
                    onGetFromGallery()
                }
            }
        }
    }

    override fun replaceItems(newItems: List<Any>) {
        // RecyclerView does not allow adapter changes while it computes a layout, so in that case
        // the replacement is deferred through post.
        if (editPhotos.uploadsContainer.isComputingLayout) {
            post { uploadsAdapter.replaceItems(newItems) }
        } else {
            uploadsAdapter.replaceItems(newItems)
        }
    }

    override fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String) {
        // The index comes from indexOf, so it is -1 when item is not equal to any element of
        // items.
        editPhotoActions?.openPhoto(
            index = items.indexOf(item),
            header = header,
            items = items
        )
    }

    /**
     * The payload lets the adapter rebind only part of the item's view.
     */
    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) = uploadsAdapter.updateItem(index, item, payLoad)

    override fun fillAlert(ui: AlertUi) = editPhotos.alert.fill(ui)

    override fun showMenu(items: List<EditPhotosMenuItem>) {
        // Rows are built in the same order as items, so the index given to onMenuItemClick is the
        // position in items. DELETE alone uses the error colour.
        val sheetItems = items.map { item ->
            when (item) {
                EditPhotosMenuItem.SELECT_ALL -> SheetSelectorParamsItem(
                    textRes = R.string.shared_select_all,
                    leftIcon = R.drawable.ic_add_task,
                    leftIconColor = ColorDesc.iconNormal
                )

                EditPhotosMenuItem.CLEAR_ALL -> SheetSelectorParamsItem(
                    textRes = R.string.shared_clear_all,
                    leftIcon = R.drawable.ic_cleaning_services,
                    leftIconColor = ColorDesc.iconNormal
                )

                EditPhotosMenuItem.SHOW_ON_SITE -> SheetSelectorParamsItem(
                    textRes = R.string.estate_edit_photos_show_on_site,
                    leftIcon = R.drawable.ic_visibility,
                    leftIconColor = ColorDesc.iconNormal
                )

                EditPhotosMenuItem.HIDE_ON_SITE -> SheetSelectorParamsItem(
                    textRes = R.string.estate_edit_photos_hide_on_site,
                    leftIcon = R.drawable.ic_visibility_off,
                    leftIconColor = ColorDesc.iconNormal
                )

                EditPhotosMenuItem.DELETE -> SheetSelectorParamsItem(
                    textRes = R.string.shared_delete,
                    leftIcon = R.drawable.ic_delete,
                    leftIconColor = ColorDesc.systemError,
                    textColor = ColorDesc.systemError
                )
            }
        }

        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = sheetItems
        ) { which ->
            presenter.onMenuItemClick(which)
        }
    }

    /**
     * Runs only when the item actually moved or there is no old position. For example, with the
     * last Header at index 5, a photo dropped at 8 gives newIndex 3 and isDefault false, while a
     * drop at 2 gives newIndex 2 and isDefault true. With no Header the index is -1, so position 0
     * gives newIndex 1. A drop back in the same place only rebuilds the list.
     */
    private fun onMoveFinished(position: Int, oldPosition: Int?) {
        if(oldPosition == null || position != oldPosition) {
            val movedItem = uploadsAdapter.items[position]
            val headerIndex = uploadsAdapter.items.indexOfLast { it is Header }
            val isCurrentItemIsDefault = position > headerIndex
            if (movedItem is DraggablePhotoItem) {
                editPhotoActions?.moveFinished(
                    id = movedItem.id,
                    newIndex = if(isCurrentItemIsDefault) position - headerIndex else position,
                    isDefault = isCurrentItemIsDefault.not()
                )
            }
            presenter.updateItemRanges(uploadsAdapter.ranges, uploadsAdapter.items)
        } else {
            presenter.recreateList()
        }
    }

    /**
     * Several gallery images can be picked. If permission is permanently denied, a dialog opens
     * whose callback calls this method again. Read and type errors are ignored.
     */
    private fun onGetFromGallery() {
        requestPhotoWithPermissions(
                permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
                options = PermissionOptions(onPermanentlyDenied = {
                    presenter.showDialog(
                            message = R.string.system_need_storage_permissions,
                            callback = ::onGetFromGallery)
                }),
                type = MediaPickerType.MultipleImageFromGallery,
                listener = object: MediaPickerFragment.MediaPickerCallback() {
                    override fun onReceived(photos: List<DocumentFile>) = presenter.onFilesReceive(photos)

                    override fun onReadError() {}

                    override fun onTypeError() {}
                }
        )
    }

    /**
     * Taking a photo needs both the camera and the media permission; a permanent denial retries
     * through the dialog as in the gallery case.
     */
    private fun onGetFromCamera() {
        requestPhotoWithPermissions(
                permissions = arrayOf(
                        permission.CAMERA,
                        PLATFORM_MEDIA_PERMISSION
                ),
                options = PermissionOptions(onPermanentlyDenied = {
                    presenter.showDialog(
                            message = R.string.system_need_camera_and_storage_permissions,
                            callback = ::onGetFromCamera)
                }),
                type = MediaPickerType.TakePhoto,
                listener = object: MediaPickerFragment.MediaPickerCallback() {
                    override fun onReceived(photos: List<DocumentFile>) = presenter.onFilesReceive(photos)
                }
        )
    }

    override fun showEditMainPhotosSheet(photos: List<DraggablePhoto>) {
        // Opens the bottom sheet for ordering the main photos; it uses the child fragment manager,
        // so it belongs to this fragment.
        DraggableBottomSheetFragment.newInstance(
            params = SheetEditPhotosParams(
                item = SheetEditPhotosParamsItem(
                    title = getString(R.string.shared_order_the_main),
                    photos = photos
                )
            )
        ).show(childFragmentManager, "BOTTOM_SHEET_EDIT_PHOTOS_PARAMS")
    }

    /**
     * Showing the banner or the upload button also changes the list's bottom padding: offset_100
     * with the banner, item_height_xxh without it.
     */
    private fun showBanner(isShowBanner: Boolean) {
        uploadViewSwitcher.display(
            if (isShowBanner) {
                editPhotos.banner
            } else {
                editPhotos.uploadPhotoButton
            }
        )
        editPhotos.uploadsContainer.applyPadding(
            bottom = if (isShowBanner) {
                R.dimen.offset_100
            } else {
                R.dimen.item_height_xxh
            }
        )
    }

    companion object {

        /**
         * Number of grid columns; spanSizeLookUp makes headers and the expand button take up all
         * of them.
         */
        private const val GRID_SPAN_COUNT = 4

        private const val TICKET_ID = "TICKET_ID"
        private const val IS_FROM_RECOMMENDATIONS = "IS_FROM_RECOMMENDATIONS"

        /**
         * Writes the two arguments that the arg delegates and the injector read.
         */
        fun newInstance(ticketId: Long, isFromRecommendations: Boolean) = EditPhotosFragment().apply {
            arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
                putBoolean(IS_FROM_RECOMMENDATIONS, isFromRecommendations)
            }
        }

    }

}
