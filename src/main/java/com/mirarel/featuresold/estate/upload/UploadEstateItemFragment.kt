/*
 * Shows a dialog for picking, reviewing and editing photos or layouts of one estate object. An MVP
 * presenter does the work, while this view relays clicks and draws whatever state it is given.
 * Bundle arguments written by newInstance are read lazily and bound into the injection scope, and
 * the presenter is then taken from that scope. The presenter drives the screen through render,
 * setEditing and the loading and enable setters. Media taken with the camera or picked from the
 * gallery goes back to it through onFilesReceive.
 */
package com.mirarel.featuresold.estate.upload

import android.Manifest
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.tabbar.TabBarItemStatus
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.setNavigationIconBack
import com.veltario.uikit.topbar.setNavigationIconClose
import com.quararo.objects.estate.photos.ItemUploadType
import com.mirarel.R
import com.mirarel.databinding.FragmentUploadPhotosBinding
import com.mirarel.di.IsFromRecommendations
import com.mirarel.di.PhotosToUpload
import com.mirarel.di.UploadType
import com.mirarel.features.estate.upload.EstateItem
import com.mirarel.features.estate.upload.UploadEstateItemAdapter
import com.mirarel.features.estate.upload.UploadPhotoTabs
import com.mirarel.features.estate.upload.UploadPhotosState
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class UploadEstateItemFragment : BaseMvpDialogFragment(), UploadEstateItemView {

    @InjectPresenter
    lateinit var presenter: UploadEstateItemPresenter

    @ProvidePresenter
    fun providePresenter() =
        getScope().getInstance(UploadEstateItemPresenter::class.java)

    /**
     * Each binding reads a lazy property backed by arguments, so the fragment must already carry
     * its Bundle (as newInstance ensures) when the injector runs.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(object : Module() {
            init {
                bind(ItemUploadType::class.java)
                    .withName(UploadType::class.java)
                    .toInstance(type)

                // Bound as a raw List because the qualifier, not the element type, tells consumers
                // it holds the Uris to upload.
                bind(List::class.java)
                    .withName(PhotosToUpload::class.java)
                    .toInstance(urls)

                bind(PrimitiveWrapper::class.java)
                    .withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(objectId))

                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
            }
        })
    }

    /**
     * Required: a missing key throws NullPointerException with the key and class name, and a
     * non-Long value fails the cast.
     */
    private val objectId: Long by lazy {
        (arguments?.get(ARG_OBJECT_ID)
            ?: throw NullPointerException("No argument for key [$ARG_OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }

    private val type: ItemUploadType by lazy {
        // Bundle.getInt yields 0 for a missing key, and a null Bundle also gives 0, so getById
        // always receives a number.
        ItemUploadType.getById(arguments?.getInt(ARG_PHOTO_TYPE) ?: 0)
    }

    private val urls: List<Uri> by lazy {
        // Stored as strings and parsed back to Uri; a missing array becomes an empty list instead
        // of an error.
        arguments
            ?.getStringArray(ARG_PHOTO_URLS)
            ?.map(Uri::parse) ?: emptyList()
    }

    /**
     * Required like objectId; newInstance always writes this key.
     */
    private val isFromRecommendations: Boolean by lazy {
        (arguments?.get(ARG_IS_FROM_RECOMMENDATIONS)
            ?: throw NullPointerException("No argument for key [$ARG_IS_FROM_RECOMMENDATIONS] in ${javaClass.simpleName}")) as Boolean
    }

    private val uploadEstateItem: FragmentUploadPhotosBinding by bind.stuff {
        // Uses requireView, so it may only be touched after onCreateView has returned a view.
        FragmentUploadPhotosBinding.bind(requireView())
    }

    private val photosAdapter: UploadEstateItemAdapter by bind.stuff {
        // Delete and select go straight to the presenter, but add-photo stays in the fragment
        // because it must open a sheet and request permissions.
        UploadEstateItemAdapter(
            onDeleteClick = presenter::onDeleteClick,
            onAddPhotoClick = ::onAddPhotoClick,
            onSelectClick = presenter::onSelectClick,
        )
    }

    private val rotatePhotoTip: Balloon by bind.stuff { RotatePhotoTooltipFactory().create(requireContext(), this) }

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        // Switches between the loader and the photo grid; showLoader and replaceItems each pick
        // one of them.
        ViewSwitcher(
            uploadEstateItem.photosLoader,
            uploadEstateItem.photosRecycler
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_upload_photos, container)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2).apply {
            // Lets the dialog window resize when the soft keyboard appears.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        uploadEstateItem.run {
            // Starts with the single Edit action; setEditing later swaps it for Reset and back.
            topBar.setItems(
                TopBarItem.TextButtonRes(textRes = R.string.shared_edit) {
                    presenter.onEditClick()
                },
            )
            // Any type other than PHOTO or LAYOUT falls back to the generic upload title here.
            topBar.setTitle(
                when(type) {
                    ItemUploadType.PHOTO -> R.string.estate_edit_photos_uploading
                    ItemUploadType.LAYOUT -> R.string.estate_edit_layouts_upload
                    else -> R.string.shared_upload
                }
            )

            photosRecycler.run {
                // Four columns, with each cell kept square by the grid decoration.
                layoutManager = GridLayoutManager(requireContext(), 4)
                adapter = photosAdapter
                addItemDecoration(SquareBoxView.getItemGridDecoration(context))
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

            UploadPhotoTabs.values().forEach {
                controlsTabbar.addItem(
                    itemId = it.id,
                    nameRes = it.nameRes,
                    iconRes = it.iconRes,
                )
            }
            // Taps are dropped while a tab shows LOADING, so a rotation or select-all already
            // running cannot be started again.
            controlsTabbar.setOnItemClickListener { id, status ->
                if (status == TabBarItemStatus.LOADING) return@setOnItemClickListener
                when {
                    id == UploadPhotoTabs.SELECT_ALL.id -> {
                        presenter.onSelectAllClick()
                    }

                    id == UploadPhotoTabs.ROTATION.id -> {
                        presenter.onRotateClick()
                    }
                }
            }
        }
    }

    /**
     * Loading shows the loader; Content shows the grid and replaces the adapter's items.
     */
    override fun render(state: UploadPhotosState) {
        when (state) {
            is UploadPhotosState.Loading -> showLoader()
            is UploadPhotosState.Content -> replaceItems(state.items)
        }
    }

    override fun showRotatePhotoTip() {
        // Anchors the tip under top bar item 0, the only item ever set. If that view is missing,
        // nothing is shown.
        uploadEstateItem.topBar.getItemView(0)?.showAlignBottom(rotatePhotoTip)
    }

    private fun replaceItems(photos: List<EstateItem>) {
        viewSwitcher display uploadEstateItem.photosRecycler
        photosAdapter.replaceItems(photos)
    }

    internal fun onAddPhotoClick() {
        // The selected index follows the order of options: 0 is camera and 1 is gallery, so both
        // must be reordered together.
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
                0 -> onGetFromCamera()
                1 -> onGetFromGallery()
            }
        }
    }

    override fun onGetFromGallery() {
        // The PermissionOptions callback has the presenter show a storage-permission message whose
        // callback is getFromGallery, so the request can be started again from there.
        requestPhotoWithPermissions(
            arrayOf(PLATFORM_MEDIA_PERMISSION),
            PermissionOptions({
                presenter.showDialog(message = R.string.system_need_storage_permissions, callback = presenter::getFromGallery)
            }),
            MediaPickerType.MultipleImageFromGallery,
            object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    // Gallery results and camera results both end in onFilesReceive, so the
                    // presenter handles them the same way.
                    presenter.onFilesReceive(photos)
                }

            }
        )
    }

    override fun onGetFromCamera() {
        requestPhotoWithPermissions(
            arrayOf(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION),
            PermissionOptions({
                presenter.showDialog(message = R.string.system_need_camera_and_storage_permissions, callback = presenter::getFromCamera)
            }),
            MediaPickerType.TakePhoto,
            object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }

            }
        )
    }

    override fun setButtonsEnabled(isEnabled: Boolean, forAllObjects: Boolean) {
        // The upload button always follows isEnabled. The flag only chooses whether the whole top
        // bar or just item 0 follows it too.
        uploadEstateItem.photoUploadButton.isEnabled = isEnabled
        if (forAllObjects) {
            uploadEstateItem.topBar.enableAll(isEnabled)
        } else {
            uploadEstateItem.topBar.decorateItemButton(0) {
                setEnabled(isEnabled)
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        uploadEstateItem.alert.fill(ui)
    }

    override fun setEditing(isEditing: Boolean) {
        uploadEstateItem.run {
            // The upload button gets the opposite flag from the save button and tab bar, so
            // browsing and editing each show their own controls.
            photoUploadButton.setGone(isEditing)
            photoSaveButton.setGone(!isEditing)
            controlsTabbar.setGone(!isEditing)

            if (isEditing) {
                topBar.setNavigationIconBack()
            } else {
                topBar.setNavigationIconClose()
            }
            // Unlike the title set in onViewCreated, every type other than PHOTO gets the layouts
            // title here.
            topBar.setTitle(
                when {
                    isEditing -> R.string.shared_editing
                    type == ItemUploadType.PHOTO -> R.string.estate_edit_photos_uploading
                    else -> R.string.estate_edit_layouts_upload
                }
            )
            // Replaces the whole item list, so the top bar keeps exactly one action: Reset while
            // editing, Edit otherwise.
            topBar.setItems(*when(isEditing) {
                true -> arrayOf(TopBarItem.TextButtonRes(R.string.shared_perform_reset) {
                    presenter.onRevertChangesClick()
                })
                false -> arrayOf(TopBarItem.TextButtonRes(R.string.shared_edit) {
                    presenter.onEditClick()
                })
            })
        }
    }

    fun showLoader() {
        uploadEstateItem.photosLoader.let {
            // The loader is also made visible explicitly after being selected in the switcher.
            viewSwitcher display it
            it.setVisible()
        }
    }

    override fun setRotateLoading(isLoading: Boolean) {
        // LOADING here also makes the tab bar listener ignore taps on the rotation tab until it is
        // reset to NONE.
        uploadEstateItem.controlsTabbar.setStatus(
            itemId = UploadPhotoTabs.ROTATION.id,
            itemStatus = if (isLoading) TabBarItemStatus.LOADING else TabBarItemStatus.NONE
        )

    }

    override fun setSelectAllLoading(isLoading: Boolean, isAllSelect: Boolean) {
        uploadEstateItem.controlsTabbar.setStatus(
            itemId = UploadPhotoTabs.SELECT_ALL.id,
            itemStatus = when {
                isLoading -> TabBarItemStatus.LOADING
                isAllSelect -> TabBarItemStatus.SELECTED
                else -> TabBarItemStatus.NONE
            }
        )
    }

    companion object {
        private const val ARG_OBJECT_ID = "arg:object_id"
        private const val ARG_PHOTO_URLS = "arg:photo_urls"
        private const val ARG_PHOTO_TYPE = "arg:upload_type"
        /**
         * This key is spelled differently from the three keys above; reads and writes must use the
         * constant, not a literal.
         */
        private const val ARG_IS_FROM_RECOMMENDATIONS = "IS_FROM_RECOMMENDATIONS"

        fun newInstance(
            arguments: com.mirarel.features.estate.upload.UploadEstateItemFragment.Arguments,
            isFromRecommendations: Boolean,
        ): UploadEstateItemFragment {
            return UploadEstateItemFragment().apply {
                this.arguments = Bundle().apply {
                    // Written in the forms the lazy readers expect: a string array for the Uris, a
                    // Long for the id and an Int for the type.
                    putStringArray(ARG_PHOTO_URLS, arguments.urls.toTypedArray())
                    putLong(ARG_OBJECT_ID, arguments.objectId)
                    // The type is stored as its ordinal, and the type property turns that Int back
                    // with ItemUploadType.getById.
                    putInt(ARG_PHOTO_TYPE, arguments.type.ordinal)
                    putBoolean(ARG_IS_FROM_RECOMMENDATIONS, isFromRecommendations)
                }
            }
        }
    }
}
