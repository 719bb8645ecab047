/*
 * Shows estate photos or layouts queued for upload in a four-column grid inside a dialog, with an
 * MVP presenter making the decisions. newInstance stores the arguments in a Bundle. Property
 * delegates read them back, and the injector binds them into the DI scope from which
 * providePresenter builds the presenter. Taps on the top bar, buttons, tab bar and grid cells are
 * passed to the presenter. The presenter then updates the screen through render, setEditing,
 * setButtonsEnabled, fillAlert and the loading setters. Camera and gallery picks first ask for
 * permissions, then hand the chosen files to presenter.onFilesReceive.
 */
package com.mirarel.features.estate.upload

import android.Manifest.permission.CAMERA
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.view.enableAll
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.Order
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.tabbar.TabBarItemStatus
import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.setNavigationIconBack
import com.veltario.uikit.topbar.setNavigationIconClose
import com.quararo.objects.estate.photos.ItemUploadType
import com.mirarel.R
import com.mirarel.databinding.FragmentUploadPhotosBinding
import com.mirarel.di.IsFromRecommendations
import com.mirarel.di.PhotosToUpload
import com.mirarel.di.UploadType
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module
import com.core.stuffs.android.fragment.arg

class UploadEstateItemFragment : BaseMvpDialogFragment(), UploadEstateItemView {

    @InjectPresenter
    lateinit var presenter: UploadEstateItemPresenter

    /**
     * The presenter comes from the DI scope rather than a constructor, so it can receive the
     * argument values bound in injector below.
     */
    @ProvidePresenter
    fun providePresenter(): UploadEstateItemPresenter {
        return scope.getInstance(UploadEstateItemPresenter::class.java)
    }

    /**
     * Each value is bound by class plus a qualifier class, so the presenter must request the same
     * pair. The Long, Int and Boolean values are wrapped in PrimitiveWrapper so they can be bound
     * as objects.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(ItemUploadType::class.java)
                    .withName(UploadType::class.java)
                    .toInstance(type)
                // The list is bound under the raw List class, so the binding does not record that
                // its elements are Uri.
                bind(List::class.java)
                    .withName(PhotosToUpload::class.java)
                    .toInstance(urls)
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(id))
                bind(PrimitiveWrapper::class.java)
                    .withName(Order::class.java)
                    .toInstance(PrimitiveWrapper(maxOrder))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
            }
        )
    }

    /**
     * These keys must match the keys written in newInstance, or reading the argument fails.
     */
    private val id: Long by arg("arg:object_id")
    private val maxOrder: Int by arg("MAX_ORDER")

    /**
     * newInstance stores type.ordinal under this key, so getById receives that ordinal; if
     * arguments are absent it receives 0.
     */
    private val type: ItemUploadType by lazy {
        ItemUploadType.getById(arguments?.getInt("arg:upload_type") ?: 0)
    }

    /**
     * Each string becomes a Uri, in the same order, so ["a", "b"] gives two Uris. A missing array
     * gives an empty list.
     */
    private val urls: List<Uri> by lazy {
        arguments?.getStringArray("arg:photo_urls")?.map { Uri.parse(it) }?.toList() ?: emptyList()
    }

    private val isFromRecommendations: Boolean by arg("IS_FROM_RECOMMENDATIONS")

    /**
     * requireView() throws if this binding is first read before onCreateView has returned a view.
     */
    private val uploadEstateItem by bind.stuff { FragmentUploadPhotosBinding.bind(requireView()) }
    /**
     * The factory receives this fragment along with the context, and creates the tooltip the first
     * time it is used.
     */
    private val rotatePhotoTip: Balloon by bind.stuff {
        val factory: BaseTooltipFactory = RotatePhotoTooltipFactory()
        factory.create(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The two-argument inflate attaches the layout to container whenever container is
        // non-null.
        return inflater.inflate(R.layout.fragment_upload_photos, container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses its own theme, and ADJUST_RESIZE makes the window shrink when the soft
        // keyboard opens, instead of being covered by it.
        return Dialog(requireContext(), R.style.ModalThemeV2).also {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(uploadEstateItem) {
            with(topBar) {
                // This is the starting, non-editing top bar. setEditing later swaps this Edit
                // button for a Reset button and back again.
                setItems(
                    TopBarItem.TextButtonRes(textRes = R.string.shared_edit) {
                        presenter.onEditClick()
                    }
                )
                // Types other than PHOTO and LAYOUT get the generic upload title here.
                // setEditing(false) gives them the layouts title instead.
                setTitle(
                    titleRes = when (type) {
                        ItemUploadType.PHOTO -> R.string.estate_edit_photos_uploading
                        ItemUploadType.LAYOUT -> R.string.estate_edit_layouts_upload
                        else -> R.string.shared_upload
                    }
                )
            }

            photosRecycler.run {
                // Four columns; the decoration from SquareBoxView supplies the grid spacing.
                layoutManager = GridLayoutManager(requireContext(), 4)
                adapter = photosAdapter
                addItemDecoration(
                    SquareBoxView.getItemGridDecoration(context)
                )
            }

            topBar.setOnNavigationClickListener {
                presenter.onExitClick()
            }

            photoUploadButton.setOnClickListener {
                presenter.onUploadClick()
            }

            photoSaveButton.setOnClickListener {
                presenter.onSaveClick()
            }

            // One tab per UploadPhotoTabs constant. Each tab's itemId is the id matched in the
            // click listener below.
            UploadPhotoTabs.values().forEach {
                controlsTabbar.addItem(
                    itemId = it.id,
                    nameRes = it.nameRes,
                    iconRes = it.iconRes,
                )
            }
            // Taps on a tab whose status is LOADING are dropped, so repeated taps during a
            // rotation or select-all do not reach the presenter again. Tab ids not listed here are
            // ignored.
            controlsTabbar.setOnItemClickListener { tabId, status ->
                if (status == TabBarItemStatus.LOADING) return@setOnItemClickListener
                when (tabId) {
                    UploadPhotoTabs.SELECT_ALL.id -> {
                        presenter.onSelectAllClick()
                    }
                    UploadPhotoTabs.ROTATION.id -> {
                        presenter.onRotateClick()
                    }
                }
            }
        }
    }

    /**
     * Loading shows the loader. Content swaps in the new items and switches the view to the grid.
     */
    override fun render(state: UploadPhotosState) {
        when (state) {
            is UploadPhotosState.Loading -> showLoader()
            is UploadPhotosState.Content -> replaceItems(state.items)
        }
    }

    override fun showRotatePhotoTip() {
        // The tip is anchored below the first top-bar item. If that view is null, nothing is
        // shown.
        uploadEstateItem.topBar.getItemView(0)?.showAlignBottom(rotatePhotoTip)
    }

    /**
     * Delete and select taps go straight to the presenter. Add-photo taps stay in this fragment,
     * which first asks whether to use the camera or the gallery.
     */
    private val photosAdapter: UploadEstateItemAdapter by bind.stuff {
        UploadEstateItemAdapter(
            onDeleteClick = presenter::onDeleteClick,
            onAddPhotoClick = ::onAddPhotoClick,
            onSelectClick = presenter::onSelectClick
        )
    }

    /**
     * The view switches to the grid before the items change. withDiff = false asks the adapter to
     * replace the list without comparing it to the old one.
     */
    private fun replaceItems(photos: List<EstateItem>) {
        viewSwitcher.display(uploadEstateItem.photosRecycler)
        photosAdapter.replaceItems(
            photos,
            withDiff = false
        )
    }

    private fun onAddPhotoClick() {
        val items = listOf(
            SheetSelectorParamsItem(
                textRes = R.string.shared_take_a_new_photo,
                leftIcon = R.drawable.ic_add_a_photo,
                leftIconColor = ColorDesc.iconNormal,
            ),
            SheetSelectorParamsItem(
                textRes = R.string.shared_load_from_gallery,
                leftIcon = R.drawable.ic_photo,
                leftIconColor = ColorDesc.iconNormal,
            ),
        )
        // position is the index in items: 0 opens the camera, 1 opens the gallery, and any other
        // value does nothing.
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items
        ) { position: Int ->
            when (position) {
                0 -> {
                    onGetFromCamera()
                }
                1 -> {
                    onGetFromGallery()
                }
            }
        }
    }

    /**
     * The gallery needs only the media permission and lets the user pick several images. If the
     * permission is permanently denied, the presenter shows a dialog whose callback is
     * getFromGallery.
     */
    override fun onGetFromGallery() {
        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermanentlyDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_storage_permissions,
                        callback = presenter::getFromGallery
                    )
                }
            ),
            type = MediaPickerType.MultipleImageFromGallery,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }
            }
        )
    }

    /**
     * The camera needs both CAMERA and the media permission and takes one photo. Files from either
     * source go to presenter.onFilesReceive.
     */
    override fun onGetFromCamera() {
        requestPhotoWithPermissions(
            permissions = arrayOf(CAMERA, PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermanentlyDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_camera_and_storage_permissions,
                        callback = presenter::getFromCamera
                    )
                }
            ),
            type = MediaPickerType.TakePhoto,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }
            }
        )
    }

    /**
     * The upload button always follows isEnabled. forAllObjects decides whether every top-bar item
     * changes, or only item 0, which is the Edit or Reset button.
     */
    override fun setButtonsEnabled(isEnabled: Boolean, forAllObjects: Boolean) {
        with(uploadEstateItem) {
            photoUploadButton.isEnabled = isEnabled

            if (forAllObjects) {
                topBar.enableAll(isEnabled)
            } else {
                topBar.decorateItemButton(0) {
                    setEnabled(isEnabled)
                }
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        with(uploadEstateItem) {
            alert.fill(ui)
        }
    }

    /**
     * For example, setEditing(true) hides the upload button and shows the save button and tab bar.
     * It also sets a back icon, the editing title and a Reset action. setEditing(false) reverses
     * each of these.
     */
    override fun setEditing(isEditing: Boolean) {
        with(uploadEstateItem) {
            photoUploadButton.setGone(isEditing)
            photoSaveButton.setGone(!isEditing)
            controlsTabbar.setGone(!isEditing)

            if (isEditing) {
                topBar.setNavigationIconBack()
            } else {
                topBar.setNavigationIconClose()
            }

            // Outside editing, every type other than PHOTO gets the layouts title.
            topBar.setTitle(
                when {
                    isEditing -> R.string.shared_editing
                    type == ItemUploadType.PHOTO -> R.string.estate_edit_photos_uploading
                    else -> R.string.estate_edit_layouts_upload
                }
            )
            topBar.setItems(
                if (isEditing) {
                    TopBarItem.TextButtonRes(R.string.shared_perform_reset) {
                        presenter.onRevertChangesClick()
                    }
                } else {
                    TopBarItem.TextButtonRes(R.string.shared_edit) {
                        presenter.onEditClick()
                    }
                }
            )
        }
    }

    /**
     * Besides switching to the loader, this marks the loader visible explicitly.
     */
    fun showLoader() {
        viewSwitcher.display(uploadEstateItem.photosLoader)
        uploadEstateItem.photosLoader.setVisible()
    }

    override fun setRotateLoading(isLoading: Boolean) {
        uploadEstateItem.controlsTabbar.setStatus(
            UploadPhotoTabs.ROTATION.id,
            if (isLoading) TabBarItemStatus.LOADING else TabBarItemStatus.NONE
        )
    }

    /**
     * Loading wins over selection, so isLoading = true with isAllSelect = true shows LOADING, not
     * SELECTED.
     */
    override fun setSelectAllLoading(isLoading: Boolean, isAllSelect: Boolean) {
        uploadEstateItem.controlsTabbar.setStatus(
            UploadPhotoTabs.SELECT_ALL.id,
            when {
                isLoading -> TabBarItemStatus.LOADING
                isAllSelect -> TabBarItemStatus.SELECTED
                else -> TabBarItemStatus.NONE
            }
        )
    }

    /**
     * Toggles between the loader and the grid, the only two views given to it.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(uploadEstateItem.photosLoader, uploadEstateItem.photosRecycler)
    }

    companion object {

        /**
         * Keys here must match the property delegates above. The type is stored as its ordinal and
         * the urls as a String array.
         */
        fun newInstance(
            arguments: Arguments,
            isFromRecommendations: Boolean,
        ): UploadEstateItemFragment {
            return UploadEstateItemFragment().apply {
                this.arguments = bundleOf(
                    "arg:photo_urls" to arguments.urls.toTypedArray(),
                    "arg:object_id" to arguments.objectId,
                    "arg:upload_type" to arguments.type.ordinal,
                    "MAX_ORDER" to arguments.maxOrder,
                    "IS_FROM_RECOMMENDATIONS" to isFromRecommendations,
                )
            }
        }
    }

    /**
     * maxOrder defaults to 0 when not given, and the injector binds it under the Order qualifier.
     */
    data class Arguments(
        val urls: List<String>,
        val objectId: Long,
        val type: ItemUploadType,
        val maxOrder: Int = 0
    )
}
