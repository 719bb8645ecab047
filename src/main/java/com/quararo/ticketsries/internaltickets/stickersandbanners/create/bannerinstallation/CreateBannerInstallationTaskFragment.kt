/*
 * Hosts the banner-installation task form in a stylized dialog. The arguments from newInstance
 * feed the dependency module, and the presenter is resolved from that scope. Every user action
 * (back, create, list cells, pickers, photo choice) is forwarded to the presenter. The presenter
 * drives the screen back through the view methods: it replaces the recycler list with or without
 * rebinding, shows or hides the price banner and the create button, fills the alert and scrolls to
 * an invalid element. Photos are taken or picked behind permission requests, and the results
 * return to the presenter as document files.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.PermissionRequest
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.IsFromObject
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateBannerInstallationTaskBinding
import java.util.Date
import toothpick.config.Module

internal class CreateBannerInstallationTaskFragment : BaseMvpDialogFragment(), CreateBannerInstallationTaskView {

    /**
     * Set by the presenter binder with the instance from providePresenter. The adapter, click and
     * picker callbacks all read it, and any read before binding throws, because the property is
     * lateinit.
     */
    lateinit var presenter: CreateBannerInstallationTaskPresenter

    /**
     * Falls back to 0 when the arguments are missing or the value is not a Long. newInstance
     * always stores a Long under this key.
     */
    private val ticketId: Long by lazy {
        arguments?.get("TICKET_ID") as? Long ?: 0L
    }

    private val objectId: Long by lazy {
        arguments?.get("OBJECT_ID") as? Long ?: 0L
    }

    /**
     * Unlike the two ids, a missing flag is an error: an absent key throws NullPointerException,
     * and a non-Boolean value fails the cast.
     */
    private val isFromObject: Boolean by lazy {
        (arguments?.get("IS_FROM_OBJECT")
            ?: throw NullPointerException("No argument for key [IS_FROM_OBJECT] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Binds the three argument values under named qualifiers so that the presenter resolved from
     * this scope can receive them. Reading the lazy properties here needs the arguments to be set
     * already, as newInstance does.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
                bind(PrimitiveWrapper::class.java).withName(IsFromObject::class.java).toInstance(PrimitiveWrapper(isFromObject))
            }
        )
    }

    /**
     * Resolves the presenter from the injector's scope, so it gets the bound ticket, object and
     * origin values. The presenter binder calls this.
     */
    fun providePresenter(
    ): CreateBannerInstallationTaskPresenter = scope.getInstance(CreateBannerInstallationTaskPresenter::class.java)

    /**
     * Wraps the view already inflated in onCreateView, so it is usable only once that view exists.
     */
    private val createBannerInstallationTask: FragmentCreateBannerInstallationTaskBinding by bind.stuff {
        FragmentCreateBannerInstallationTaskBinding.bind(requireView())
    }

    private val layoutManager: LinearLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }

    /**
     * The presenter serves as every listener, so cell taps, switches, text input, paired fields
     * and photo-slider events all reach it directly.
     */
    private val taskAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
            switcherListener = presenter,
            inputFieldListener = presenter,
            pairTextFieldsListener = presenter,
            squareBoxPhotoSliderListener = presenter
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createBannerInstallationTask.topBar.setOnNavigationClickListener{
            presenter.onBackClick()
        }

        // Debounces creation: a click within 2000 ms of the last accepted click is ignored, so a
        // double tap sends only one create request. For example, if a click is accepted at 10000
        // ms, a tap at 11500 ms is dropped and one at 12100 ms goes through.
        createBannerInstallationTask.createButton.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onCreateButtonClick()
            }
        }
        )

        configureRecycler()
    }

    /**
     * Uses the shared stylized dialog; its content comes from onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_banner_installation_task, container, false)
    }

    /**
     * The sheet's title and options come from the sheet type. The chosen value returns to the
     * presenter together with the key of the element that opened the sheet.
     */
    override fun showSingleSelectorByType(type: BannerInstallationSheetTypes, key: ScreenElementKey, selectedItem: SpaceMnemonic) {
        showSingleSelectOptionsSheetSpace(
            type.resourceId,
            type.values,
            selectedItem,
            onSuccess = { presenter.onSelectedValueByType(it, key) }
        )
    }

    override fun showPhotoUploadSelector() {
        val list = listOf(
            SheetSelectorParamsItem(
                textRes = R.string.shared_take_a_new_photo,
                leftIcon = R.drawable.ic_add_a_photo,
                leftIconColor = ColorDesc.iconNormal
            ),
            SheetSelectorParamsItem(
                textRes = R.string.shared_load_from_gallery,
                leftIcon = R.drawable.ic_photo,
                leftIconColor = ColorDesc.iconNormal,
            )
        )
        // Index 0 is the camera item and index 1 the gallery item, matching the list order. Camera
        // goes through the presenter, while gallery is handled here directly.
        showSingleCellSelectSheet(R.string.shared_select_action_common, list, onSuccess = { id ->
            when (id) {
                0 -> presenter.onGetFromCamera()
                1 -> onGetFromGallery()
            }
        })
    }

    /**
     * Makes the banner visible each time, since hidePrice may have hidden it. The label is the
     * cost string and the value is the price as given.
     */
    override fun setPrice(price: String) {
        createBannerInstallationTask.priceBanner.apply {
            setVisible()
            setText(resources.getString(R.string.stickers_cost), price)
        }
    }

    override fun hidePrice() {
        createBannerInstallationTask.priceBanner.apply {
            setGone()
        }
    }

    /**
     * Asks for camera and storage permissions. On denial, the presenter shows a dialog whose
     * action retries this flow through the presenter. A taken photo arrives as a list of document
     * files.
     */
    override fun onGetFromCamera() {
        requestPhotoWithPermissions(
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            options = PermissionOptions(
                onPermissionDenied = { _: PermissionRequest ->
                    presenter.showPhotoDialog(
                        R.string.system_need_camera_and_storage_permissions,
                        presenter::onGetFromCamera
                    )
                }
            ),
            type = MediaPickerType.TakePhoto,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) = presenter.onPhotosReceived(photos)
            }
        )
    }

    /**
     * Attaches the same layout manager that scrollToError later queries for the first visible
     * position.
     */
    private fun configureRecycler() {
        with (createBannerInstallationTask.recycler) {
            layoutManager = this@CreateBannerInstallationTaskFragment.layoutManager
            adapter = taskAdapter
            // The focused input loses focus once per gesture: on the first DOWN or MOVE. The flag
            // resets on UP or CANCEL. Returning false leaves scrolling and clicks to the
            // RecyclerView.
            setOnTouchListener(object : View.OnTouchListener {

                // Lives in this one listener instance, so it carries over between the events of a
                // gesture.
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                dropFocus()
                                handled = true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handled = false
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Asks only for storage permission. Several images may be chosen, and all of them reach the
     * presenter in one list.
     */
    override fun onGetFromGallery() {
        requestPhotoWithPermissions(
            permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            options = PermissionOptions(
                onPermissionDenied = { _: PermissionRequest ->
                    presenter.showPhotoDialog(
                        R.string.system_need_storage_permissions,
                        presenter::onGetFromGallery
                    )
                }
            ),
            type = MediaPickerType.MultipleImageFromGallery,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) = presenter.onPhotosReceived(photos)
            }
        )
    }

    /**
     * Diffs the new list against the current one, then jumps to the first item.
     */
    override fun setDataWithBind(list: List<ScreenElement>) {
        taskAdapter.replaceItems(list, withDiff = true)
        createBannerInstallationTask.recycler.scrollToPosition(0)
    }

    /**
     * Unlike setDataWithBind, this leaves the scroll position where it is.
     */
    override fun setDataWithoutBind(list: List<ScreenElement>) {
        taskAdapter.replaceWithoutBind(list, true, true)
    }

    /**
     * The target position comes from the adapter, given the invalid element's key and the first
     * visible position.
     */
    override fun scrollToError(key: ScreenElementKey) {
        createBannerInstallationTask.recycler.smoothScrollToPosition(
            taskAdapter.getPositionForScroll(
                key,
                layoutManager.findFirstVisibleItemPosition()
            )
        )
    }

    /**
     * setGone(true) hides the button, so the flag is inverted.
     */
    override fun changeCreateButtonVisibility(isVisible: Boolean) =
        createBannerInstallationTask.createButton.setGone(!isVisible)

    override fun fillAlert(ui: AlertUi) = createBannerInstallationTask.alert.fill(ui)

    /**
     * Uses the same dropFocus call that the recycler's touch listener makes.
     */
    override fun clearFocus() = dropFocus()

    override fun showDatePicker(selectedDate: Date, minDate: Date) =
        showDatePickerDialog(
            date = selectedDate,
            minDate = minDate
        )

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(
            time = time
        )
    }

    companion object {
        /**
         * The keys must match the ones the lazy properties read. Both ids are stored as Long so
         * that the "as? Long" reads succeed instead of falling back to 0.
         */
        fun newInstance(ticketId: Long, objectId: Long, isFromObject: Boolean): CreateBannerInstallationTaskFragment =
            CreateBannerInstallationTaskFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                    putLong("OBJECT_ID", objectId)
                    putBoolean("IS_FROM_OBJECT", isFromObject)
                }
            }
    }
}
