/*
 * Shows a dialog screen for building a sticker task as a recycler list of screen elements, with a
 * loader, a placeholder, an alert, a price banner and a create button around it. The presenter
 * drives the screen by calling the view methods here. User choices from sheets, permission-guarded
 * photo pickers and list listeners go straight back to the presenter. Ticket id, object id and the
 * from-object flag are read from the arguments written by newInstance and bound into the injection
 * scope that the presenter is resolved from. The view switcher is told to display the list, the
 * placeholder or the loader, and only the list path shows the create button.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope

import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.models.mnemonic.sticker.PrintFormat
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.IsFromObject
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateStickerTaskBinding

import java.util.Date

import toothpick.config.Module

/**
 * Implements CreateStickerTaskView so the presenter can push list content, selectors, prices and
 * status into this dialog. The fragment keeps only the click and touch guards below as state of
 * its own.
 */
class CreateStickerTaskFragment :
    BaseMvpDialogFragment(),
    CreateStickerTaskView {

    companion object {
        /**
         * Writes the three values under the exact keys that the lazy properties below read back,
         * so a fragment made without this factory has none of them.
         */
        fun newInstance(
            ticketId: Long,
            objectId: Long,
            isFromObject: Boolean,
        ) = CreateStickerTaskFragment().apply {
            arguments = bundleOf(
                "TICKET_ID" to ticketId,
                "OBJECT_ID" to objectId,
                "IS_FROM_OBJECT" to isFromObject,
            )
        }
    }

    /**
     * Each of these three is read from the arguments on first access and then cached by lazy for
     * the fragment's lifetime.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
            ?: NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }
    private val objectId: Long by lazy {
        (arguments?.get("OBJECT_ID")
            ?: NullPointerException("No argument for key [OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }
    private val isFromObject: Boolean by lazy {
        (arguments?.get("IS_FROM_OBJECT")
            ?: NullPointerException("No argument for key [IS_FROM_OBJECT] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * The presenters binder sets this from providePresenter. It must be set before the adapter
     * below is first built, since the adapter takes it as every listener.
     */
    lateinit var presenter: CreateStickerTaskPresenter

    private val createStickerTask by bind.stuff { FragmentCreateStickerTaskBinding.bind(requireView()) }
    private val layoutManager by bind.stuff { LinearLayoutManager(requireContext()) }
    /**
     * One presenter serves as all five listeners, so cell, switcher, input, photo box and paired
     * text events from any row in the list all reach it.
     */
    private val createStickerTaskAdapter by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
            switcherListener = presenter,
            inputFieldListener = presenter,
            squareBoxPhotoListener = presenter,
            pairTextFieldsListener = presenter,
        )
    }
    /**
     * The three views given here are the only ones passed to display in this class: the list, the
     * placeholder and the loader.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            views = arrayOf(
                createStickerTask.recycler,
                createStickerTask.placeholder,
                createStickerTask.loader,
            ),
        )
    }


    /**
     * The three values share the PrimitiveWrapper type, so each binding carries a name to keep
     * them apart. The two holders are bound as singletons, so every lookup in this scope gets the
     * same instance of each.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(objectId))
                bind(PrimitiveWrapper::class.java).withName(IsFromObject::class.java)
                    .toInstance(PrimitiveWrapper(isFromObject))
                bindSingletonInScope(StickingLayoutItemHolder::class)
                bindSingletonInScope(DistrictsHolder::class)
            }
        )
    }

    /**
     * Resolves the presenter from the fragment's scope, so it sees the bindings installed above.
     * The presenters binder calls this to create it.
     */
    @ProvidePresenter
    fun providePresenter(): CreateStickerTaskPresenter =
        scope.getInstance(CreateStickerTaskPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createStickerTask.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        // Clicks within two seconds of the previous one are ignored
        createStickerTask.createButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Example: a click at 10000 ms after one at 9000 ms gives a gap of 1000, below
                // 2000, so it is dropped. A click at 11500 ms passes and becomes the new reference
                // time.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onCreateButtonClick()
            }
        })
        // Runs after the click listeners are set, and it is the first access to the adapter, which
        // needs the presenter to be set already.
        configureRecycler()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_create_sticker_task, container, false)


    /**
     * Shows the list, replaces its items, jumps back to the first row and reveals the create
     * button, which the placeholder and loader paths hide.
     */
    override fun setDataWithBind(list: List<ScreenElement>) {
        viewSwitcher.display(createStickerTask.recycler)
        createStickerTaskAdapter.replaceItems(list, true)
        createStickerTask.recycler.scrollToPosition(0)

        changeCreateButtonVisibility(true)
    }

    /**
     * Unlike setDataWithBind, this leaves the shown view, the scroll position and the button as
     * they are and only hands the list to replaceWithoutBind.
     */
    override fun setDataWithoutBind(list: List<ScreenElement>) {
        createStickerTaskAdapter.replaceWithoutBind(list, true, true)
    }

    override fun scrollToError(key: ScreenElementKey) {
        // The adapter works out the target row from the key and the first visible row of the
        // shared layout manager.
        val index = createStickerTaskAdapter.getPositionForScroll(
            key = key,
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        )
        createStickerTask.recycler.smoothScrollToPosition(index)
    }

    override fun showSingleSelectorByType(
        type: CreateStickerTaskSheetTypes,
        key: ScreenElementKey,
        selectedItem: SpaceMnemonic,
    ) {
        // Title and options come from the sheet type. The chosen value goes back with the same
        // key, so the presenter knows which field it fills.
        showSingleSelectOptionsSheetSpace(
            title = type.resourceId,
            options = type.values,
            selected = selectedItem,
            onSuccess = { presenter.onSelectedValueByType(selectedItem = it, key = key) },
        )
    }

    override fun showDeclarationTypeSelector(selectedItem: String, types: List<String>) {
        // The chosen option reaches the presenter through toString.
        showSingleSelectOptionsSheet(
            title = R.string.stickers_ads_type,
            options = types,
            selected = selectedItem,
            onSuccess = { presenter.onDeclarationTypeSelected(value = it.toString()) },
        )
    }

    override fun showPrintFormatSelector(selectedItemIndex: Int) {
        // The order of PrintFormat.values() sets the index both ways: selectedItemIndex marks a
        // row, and a chosen index maps back through the same array. For example, index 1 gives the
        // second constant.
        val items = PrintFormat.values().map { format ->
            SheetSelectorParamsItem(
                text = resources.getString(format.res),
                metaRes = format.metaRes,
            )
        }
        showSingleCellSelectSheet(
            title = R.string.stickers_format_ads,
            options = items,
            selected = selectedItemIndex,
            onSuccess = { presenter.printFormatChanged(newPrintFormat = PrintFormat.values()[it]) }
        )
    }

    override fun showLayoutUploadSelector() {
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
            SheetSelectorParamsItem(
                textRes = R.string.stickers_choose_ready_layout,
                leftIcon = R.drawable.ic_menu_book,
                leftIconColor = ColorDesc.iconNormal,
            )
        )
        // The index in onSuccess follows the order of the items above: 0 is camera, 1 is gallery
        // and 2 is a ready layout. Any other index does nothing.
        showSingleCellSelectSheet(
            title = R.string.stickers_template_ads,
            options = items,
            onSuccess = {
                when (it) {
                    0 -> presenter.getLayoutFromCamera()
                    1 -> presenter.getLayoutFromGallery()
                    2 -> presenter.onUploadLayoutClick()
                }
            }
        )
    }

    override fun getLayoutFromCamera() {
        // Asks for camera and media permission. On denial, the presenter shows a dialog whose
        // callback starts this flow again through the presenter.
        requestPhotoWithPermissions(
            arrayOf(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showPhotoDialog(
                        messageRes = R.string.system_need_camera_and_storage_permissions,
                        callback = presenter::getLayoutFromCamera
                    )
                },
            ),
            type = MediaPickerType.TakePhoto,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    // Only the first received file is forwarded.
                    presenter.onPhotoReceived(photos.first())
                }
            }
        )
    }

    override fun getLayoutFromGallery() {
        // The same flow as the camera path, but it needs media permission only and picks a single
        // gallery image.
        requestPhotoWithPermissions(
            arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showPhotoDialog(
                        messageRes = R.string.system_need_storage_permissions,
                        callback = presenter::getLayoutFromGallery,
                    )
                },
            ),
            type = MediaPickerType.SingleImageFromGallery,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onPhotoReceived(photos.first())
                }
            }
        )
    }

    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        createStickerTask.createButton.setGone(!isVisible)
    }

    override fun fillAlert(ui: AlertUi) {
        createStickerTask.alert.fill(ui)
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * Returns whatever showDatePickerDialog returns. Both dates come from the presenter, with
     * minDate as the lower bound.
     */
    override fun showDatePicker(
        selectedDate: Date,
        minDate: Date
    ) = showDatePickerDialog(date = selectedDate, minDate = minDate)

    override fun setVisibilityPriceBanner(isVisible: Boolean) {
        createStickerTask.priceBanner.setGone(!isVisible)
    }

    /**
     * Writes only the banner text. Whether the banner shows is set separately through
     * setVisibilityPriceBanner.
     */
    override fun setPrice(price: String) {
        createStickerTask.priceBanner.setText(
            title = resources.getString(R.string.stickers_cost),
            value = price,
        )
    }

    /**
     * Switches to the placeholder, fills it and hides the create button, which only
     * setDataWithBind shows again.
     */
    override fun fillPlaceholder(ui: PlaceholderUiData) {
        viewSwitcher.display(createStickerTask.placeholder)
        createStickerTask.placeholder.fill(ui)

        changeCreateButtonVisibility(false)
    }

    /**
     * Hides the create button while the loader is displayed, so no create click can come through
     * during loading.
     */
    override fun showLoader() {
        viewSwitcher.display(createStickerTask.loader)

        changeCreateButtonVisibility(false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun configureRecycler() = createStickerTask.recycler.run {
        // This is the same layout manager that scrollToError reads the first visible row from.
        layoutManager = this@CreateStickerTaskFragment.layoutManager
        adapter = createStickerTaskAdapter
        // Drops focus once per gesture when the list is touched or scrolled
        setOnTouchListener(object : View.OnTouchListener {

            private var handled = false
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        if (!handled) {
                            dropFocus()
                            handled = true
                        }
                    }
                    // Resetting on ACTION_UP or ACTION_CANCEL lets the next gesture drop focus
                    // again.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    else -> {}
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // rows still receive the touch.
                return false
            }

        })
    }
}
