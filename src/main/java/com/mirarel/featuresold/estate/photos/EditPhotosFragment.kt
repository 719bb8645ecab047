/*
 * Shows an estate object's photos in a four-column grid where the user can drag photos into a new
 * order, select many at once and add new ones from the camera or gallery. The presenter drives the
 * screen through render, which picks one of four views in a ViewSwitcher; Content states are
 * handed back to the presenter group by group, and replaceItems later loads the built list into
 * the adapter. Drag callbacks move adapter items live and, on release, report the item's new place
 * and the adapter's ranges to the presenter. The object id and recommendations flag come from the
 * arguments set by newInstance and are bound into the scope the presenter is taken from.
 */
package com.mirarel.featuresold.estate.photos

import android.Manifest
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
import com.quararo.objects.estate.photos.EditPhotosMenuItem
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.databinding.FragmentEstateEditPhotosBinding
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
import toothpick.config.Module

class EditPhotosFragment : BaseMvpFragment(), EditPhotosView {

    /**
     * Dropped in onDestroyView so no dialog reference outlives the view.
     */
    private var dialog: AlertDialog? = null
    /**
     * Lazy so it can refer to uploadsAdapter. Each step of a drag moves the adapter item at once,
     * and the release is handled by onMoveFinished.
     */
    private val dragCallbackContract by lazy {
        object : DragCallbackContract {
            override fun onItemMoved(fromPosition: Int, toPosition: Int) {
                uploadsAdapter.moveItem(fromPosition, toPosition)
            }

            override fun onItemMoveFinished(finishPosition: Int, startPosition: Int?) {
                onMoveFinished(finishPosition, startPosition)
            }
        }
    }

    /**
     * With a four-column grid, a Header or ExpandListButton fills a row by itself while each photo
     * takes one column. For example, items [Header, p, p, p, p, p] lay out as the header row, then
     * a row of four photos, then a row with one.
     */
    private val spanSizeLookUp: GridLayoutManager.SpanSizeLookup by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            // headers and expand buttons take the whole row of 4 columns
            override fun getSpanSize(position: Int): Int {
                return when (uploadsAdapter.items[position]) {
                    is Header -> 4
                    is ExpandListButton -> 4
                    else -> 1
                }
            }
        }
    }
    @InjectPresenter
    lateinit var presenter: EditPhotosPresenter
    /**
     * Stays null until onViewCreated assigns the presenter to it, and every call goes through ?.,
     * so drag or expand events before that are dropped.
     */
    var editPhotoActions: EditPhotoActions? = null
        private set
    /**
     * Built from requireView(), so it may only be read while the fragment has a view.
     */
    private val editPhotos by bind.stuff { FragmentEstateEditPhotosBinding.bind(requireView()) }
    /**
     * Hands the adapter's current ranges, its items and the clicked position to the presenter,
     * then logs a show-more click. startSelection also calls it, so each of those calls is logged
     * too.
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
     * Forwards photo selection and photo clicks to the presenter together with the adapter
     * position.
     */
    private val uploadsAdapter by lazy {
        PhotoUploadsAdapter(expandButtonListener, object : DraggableItemListener {
            override fun onItemSelected(position: Int, item: DraggablePhotoItem) {
                presenter.onItemSelected(position, item)
            }

            override fun onItemClicked(item: DraggablePhotoItem) {
                presenter.onItemClicked(item)
            }
        })
    }

    /**
     * Created in onViewCreated before the ItemTouchHelper that uses it is attached.
     */
    private lateinit var dragCallback: DragCallback
    /**
     * Binds the object id and recommendations flag under named qualifiers so the presenter gets
     * them from the scope. Both values are read lazily from the arguments, so those arguments must
     * already be set, as newInstance does.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(id))

            bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
        })
    }

    /**
     * The presenter binder calls this to get the presenter instance from the DI scope.
     */
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(EditPhotosPresenter::class.java)

    /**
     * The key must match the one newInstance writes with putLong.
     */
    private val id by arg<Long>("arg:object_id")

    private val isFromRecommendations by arg<Boolean>("IS_FROM_RECOMMENDATIONS")

    /**
     * render switches among these four views by calling display on one of them.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(*arrayOf<View>(
            editPhotos.uploadsContainer,
            editPhotos.emptyUpload,
            editPhotos.progress,
            editPhotos.placeholder
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_estate_edit_photos, container, false)

    /**
     * The adapter is set before the layout manager because the span lookup reads the adapter's
     * items. dragCallback is created before ItemTouchHelper attaches it. updateCount(0) sets the
     * text of the selection bar before anything is selected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(editPhotos) {
        uploadsContainer.overScrollMode = View.OVER_SCROLL_NEVER
        uploadsContainer.adapter = uploadsAdapter
        dragCallback = DragCallback(dragCallbackContract)
        uploadsContainer.layoutManager = GridLayoutManager(uploadsContainer.context, 4).apply { spanSizeLookup = spanSizeLookUp }
        ItemTouchHelper(dragCallback).attachToRecyclerView(editPhotos.uploadsContainer)
        editPhotoActions = presenter
        val corner = getDimen(R.dimen.spacing_xm)
        uploadsContainer.background = requireContext().createRoundedDrawable(ColorDesc.bgContainer, corner.toFloat(), 0f)
        updateCount(0)
        selectPhotosView.setOnButtonClickListener { presenter.onSelectObjectsClick() }
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
        emptyUpload.setOnClickListener(this@EditPhotosFragment::openChoiceDialog)
        emptyUpload.setTitle(getString(R.string.estate_edit_photos_shrink_automatically))
        uploadPhotoButton.setOnClickListener { openChoiceDialog() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog = null
    }

    /**
     * Puts the screen back into normal mode. The upload button shows again, the selection bar
     * hides, the top bar offers Select again and the presenter turns selection off.
     */
    override fun cancelSelection() {
        with(editPhotos) {
            uploadPhotoButton.setVisible()
            selectPhotosView.setGone()
            topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_select) { presenter.onSelectClick() })
            presenter.toggleSelection(false)
        }
    }

    /**
     * Requests expansion at the first and the last position through the listener before showing
     * the selection bar and the Cancel action.
     */
    override fun startSelection() {
        expandButtonListener.onExpandClicked(0)
        expandButtonListener.onExpandClicked(uploadsAdapter.items.lastIndex)
        with(editPhotos) {
            uploadPhotoButton.setGone()
            selectPhotosView.setVisible()
            presenter.toggleSelection(true)
            topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_cancel) { presenter.onCancelClick() })
        }
    }

    /**
     * Formats the number of selected photos into the selection bar's text.
     */
    override fun updateCount(count: Int) {
        editPhotos.selectPhotosView.setText(resources.getString(R.string.estate_edit_photos_x_selected, count))
    }

    /**
     * Maps each presenter state to exactly one of the display methods below.
     */
    override fun render(state: EditPhotosPresenter.EditPhotosState) = when (state) {
        is EditPhotosPresenter.EditPhotosState.Loading -> showLoader()
        is EditPhotosPresenter.EditPhotosState.Empty -> showPlaceholder()
        is EditPhotosPresenter.EditPhotosState.Content -> showItems(state)
        is EditPhotosPresenter.EditPhotosState.Error -> showError(state.error)
    }

    /**
     * Sets the selection flag in the presenter first, then rebuilds the list so the adapter shows
     * the change.
     */
    override fun selectAll() {
        presenter.selectAll(true)
        presenter.recreateList()
    }

    /**
     * Same order as selectAll, but with the flag cleared.
     */
    override fun clearAll() {
        presenter.selectAll(false)
        presenter.recreateList()
    }

    /**
     * A null error counts as a service error, because null?.isNetworkError() == true is false. The
     * presenter is passed to the placeholder data in both branches.
     */
    fun showError(error: Throwable?) = with(editPhotos) {
        viewSwitcher.display(placeholder)
        if (error?.isNetworkError() == true) {
            placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
        uploadPhotoButton.setGone()
    }

    fun showLoader() = with(editPhotos) {
        viewSwitcher.display(progress)
        uploadPhotoButton.setGone()
    }

    /**
     * Clears the top bar actions so Select is not offered when there are no photos.
     */
    private fun showPlaceholder() = with(editPhotos) {
        viewSwitcher.display(emptyUpload)
        topBar.setTitle(R.string.estate_edit_photos_uploading)
        selectPhotosView.setGone()
        uploadPhotoButton.setGone()
        editPhotos.topBar.setItems(listOf())
    }

    /**
     * The list is rebuilt after each (header, photos) pair, not once at the end. With three
     * groups, recreateList runs three times.
     */
    private fun showItems(state: EditPhotosPresenter.EditPhotosState.Content) = with(editPhotos) {
        topBar.setTitle(R.string.shared_photos)
        topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_select) { presenter.onSelectClick() })
        viewSwitcher.display(uploadsContainer)
        selectPhotosView.setGone()
        uploadPhotoButton.setVisible()
        state.items.forEach { (header, photos) ->
            presenter.putItems(header, photos)
            presenter.recreateList()
        }
    }

    /**
     * Logs the add event when the sheet opens and one more event for the option chosen. Index 0 is
     * the camera and 1 is the gallery, matching the order of options. Any other index does
     * nothing.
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
        ) {
            when (it) {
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

    /**
     * RecyclerView rejects adapter changes while it is computing a layout, so in that case the
     * swap is deferred with post. Otherwise it runs at once.
     */
    override fun replaceItems(newItems: List<Any>) {
        if (editPhotos.uploadsContainer.isComputingLayout) {
            post { uploadsAdapter.replaceItems(newItems) }
        } else {
            uploadsAdapter.replaceItems(newItems)
        }

    }

    /**
     * The position passed on is the item's index within items, not its adapter position.
     */
    override fun openPhoto(item: DraggablePhotoItem, items: List<DraggablePhotoItem>, header: String) {
        editPhotoActions?.openPhoto(items.indexOf(item), header, items)
    }

    /**
     * Swaps the item in place and notifies with a payload, so the row gets a partial rebind
     * instead of a full one.
     */
    override fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        uploadsAdapter.items[index] = item
        uploadsAdapter.notifyItemChanged(index, payLoad)
    }

    override fun fillAlert(ui: AlertUi) {
        editPhotos.alert.fill(ui)
    }

    /**
     * Builds one sheet row per menu item, in the same order, with DELETE drawn in the error color.
     * The chosen row index goes to onMenuItemClick, so the presenter must read it against the same
     * items list.
     */
    override fun showMenu(items: List<EditPhotosMenuItem>) {
        val menuItems = items.map { item ->
            when (item) {
                EditPhotosMenuItem.SELECT_ALL -> {
                    SheetSelectorParamsItem(
                        textRes = R.string.shared_select_all,
                        leftIcon = R.drawable.ic_add_task,
                        leftIconColor = ColorDesc.iconNormal
                    )
                }
                EditPhotosMenuItem.CLEAR_ALL -> {
                    SheetSelectorParamsItem(
                        textRes = R.string.shared_clear_all,
                        leftIcon = R.drawable.ic_cleaning_services,
                        leftIconColor = ColorDesc.iconNormal
                    )
                }
                EditPhotosMenuItem.SHOW_ON_SITE -> {
                    SheetSelectorParamsItem(
                        textRes = R.string.estate_edit_photos_show_on_site,
                        leftIcon = R.drawable.ic_visibility,
                        leftIconColor = ColorDesc.iconNormal
                    )
                }
                EditPhotosMenuItem.HIDE_ON_SITE -> {
                    SheetSelectorParamsItem(
                        textRes = R.string.estate_edit_photos_hide_on_site,
                        leftIcon = R.drawable.ic_visibility_off,
                        leftIconColor = ColorDesc.iconNormal
                    )
                }
                EditPhotosMenuItem.DELETE -> {
                    SheetSelectorParamsItem(
                        textRes = R.string.shared_delete,
                        leftIcon = R.drawable.ic_delete,
                        textColor = ColorDesc.systemError,
                        leftIconColor = ColorDesc.systemError
                    )
                }
            }
        }
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = menuItems,
            onSuccess = {
                presenter.onMenuItemClick(it)
            }
        )
    }

    /**
     * Opens the gallery for several images. If permission is denied, the presenter shows a dialog
     * whose callback runs this same method again. Read and type errors are ignored.
     */
    private fun onGetFromGallery() {
        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(onPermissionDenied = {
                presenter.showDialog(
                    message = R.string.system_need_storage_permissions,
                    callback = this::onGetFromGallery
                )
            }),
            type = MediaPickerType.MultipleImageFromGallery,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(items: List<DocumentFile>) {
                    presenter.onFilesReceive(items)
                }

                override fun onReadError() = Unit
                override fun onTypeError() = Unit
            }
        )
    }

    /**
     * A null start or a start different from the finish counts as a real move. Otherwise the list
     * is simply rebuilt. Positions after the last Header are reported relative to it, with the
     * flag set to false. For example, in [Header, p, p, Header, p, p, p] the last Header is at 3.
     * A drop at 5 reports 2 with false, and a drop at 1 reports 1 with true.
     */
    private fun onMoveFinished(finishPosition: Int, startPosition: Int?) {
        if (startPosition == null || finishPosition != startPosition) {
            val item = uploadsAdapter.items[finishPosition]
            val headerPosition = uploadsAdapter.items.indexOfLast { it is Header }
            val isInRanges = finishPosition > headerPosition
            if (item is DraggablePhotoItem) {
                editPhotoActions?.moveFinished(item.id, if (isInRanges) finishPosition - headerPosition else finishPosition, isInRanges.not())
            }
            presenter.updateItemRanges(uploadsAdapter.getRanges(), uploadsAdapter.items)
        } else {
            presenter.recreateList()
        }
    }

    /**
     * Needs both camera and media permissions to take a photo, and retries the same way as the
     * gallery path when they are denied. Only received files are handled.
     */
    private fun onGetFromCamera() {

        requestPhotoWithPermissions(
            permissions = arrayOf(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(onPermissionDenied = {
                presenter.showDialog(
                    message = R.string.system_need_camera_and_storage_permissions,
                    callback = this::onGetFromCamera
                )
            }),
            type = MediaPickerType.TakePhoto,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(items: List<DocumentFile>) {
                    presenter.onFilesReceive(items)
                }
            })
    }

    companion object {
        /**
         * Writes the two arguments under the same keys the id and isFromRecommendations delegates
         * read.
         */
        fun newInstance(id: Long, isFromRecommendations: Boolean): EditPhotosFragment {
            val fragment = EditPhotosFragment()
            fragment.arguments = Bundle().apply {
                putLong("arg:object_id", id)
                putBoolean("IS_FROM_RECOMMENDATIONS", isFromRecommendations)
            }
            return fragment
        }
    }
}
