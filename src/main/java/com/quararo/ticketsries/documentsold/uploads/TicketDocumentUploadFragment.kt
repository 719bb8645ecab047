/*
 * Runs a dialog screen for attaching photos or files to a ticket document. It reads the ticket,
 * document, type, viewer flag and reload ids from its arguments and binds them into a dependency
 * scope that supplies the presenter. Every user action goes to the presenter, which drives the
 * screen back through the view methods, chiefly render, which refreshes the grid and enables the
 * upload and clear buttons. Picking media runs through permission-checked pickers, and their
 * results come back through presenter.onFilesReceive. Arguments must be set by newInstance before
 * the injector or presenter are touched, because each argument property throws if its key is
 * missing.
 */
package com.quararo.ticketsries.documentsold.uploads

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.file.isSizeOver200Mb
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.runWithPermissions
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.DocumentsIds
import com.quararo.ticketsries.IsFromViewer
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTicketDocumentUploadOldBinding
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadAdapter
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem
import toothpick.config.Module
import java.util.Date

class TicketDocumentUploadFragment : BaseMvpDialogFragment(),
    TicketDocumentUploadView              {

    /**
     * Read from arguments on first access and then cached; a missing key throws
     * NullPointerException, and a value of another type fails the cast with ClassCastException.
     * The next four properties follow the same pattern.
     */
    private val ticketId by lazy {
        (arguments?.get(ARG_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$ARG_TICKET_ID] in ${this::class.java.simpleName}")) as Long
    }

    private val documentId by lazy {
        (arguments?.get(ARG_DOCUMENT_ID)
            ?: throw NullPointerException("No argument for key [$ARG_DOCUMENT_ID] in ${this::class.java.simpleName}")) as Long
    }

    private val documentTypeId by lazy {
        (arguments?.get(ARG_DOCUMENT_TYPE_ID)
            ?: throw NullPointerException("No argument for key [$ARG_DOCUMENT_TYPE_ID] in ${this::class.java.simpleName}")) as Long
    }

    private val isFromViewer by lazy {
        (arguments?.get(ARG_IS_FROM_VIEWER)
            ?: throw NullPointerException("No argument for key [$ARG_IS_FROM_VIEWER] in ${this::class.java.simpleName}")) as Boolean
    }

    /**
     * Stored as a LongArray because newInstance converts the list with toLongArray, so the cast
     * here must match that put call.
     */
    private val reloadDocIds: LongArray by lazy {
        (arguments?.get(RELOAD_DOC_IDS)
            ?: throw NullPointerException("No argument for key [$RELOAD_DOC_IDS] in ${this::class.java.simpleName}")) as LongArray
    }

    /**
     * Assigned by the generated presenters binder, which gets its instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: TicketDocumentUploadPresenter

    /**
     * Built from requireView(), so the first access must come after onCreateView has returned the
     * inflated layout; onViewCreated is the earliest place it is used.
     */
    private val documentUpload by bind.stuff {
        FragmentTicketDocumentUploadOldBinding.bind(requireView())
    }

    /**
     * Each argument is wrapped in PrimitiveWrapper and bound under its own qualifier name, so the
     * presenter from this scope can ask for each value separately. Building the module reads every
     * lazy argument, so missing arguments fail here.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))

            bind(PrimitiveWrapper::class.java)
                .withName(DocumentId::class.java)
                .toInstance(PrimitiveWrapper(documentId))

            bind(PrimitiveWrapper::class.java)
                .withName(DocumentTypeId::class.java)
                .toInstance(PrimitiveWrapper(documentTypeId))

            bind(PrimitiveWrapper::class.java)
                .withName(IsFromViewer::class.java)
                .toInstance(PrimitiveWrapper(isFromViewer))

            bind(PrimitiveWrapper::class.java)
                .withName(DocumentsIds::class.java)
                .toInstance(PrimitiveWrapper(reloadDocIds))
        })
    }

    /**
     * The presenter comes from the scope set up by injector rather than from a constructor call,
     * so its injected values come from the module above.
     */
    @ProvidePresenter
    fun providePresenter(): TicketDocumentUploadPresenter =
        scope.getInstance(TicketDocumentUploadPresenter::class.java)


    /**
     * Taps on the add-photo item open the local choice sheet, while item taps and delete taps go
     * straight to the presenter.
     */
    private val documentsAdapter by bind.stuff {
        DocumentUploadAdapter(
            onAddPhotoClick = ::showUploadChoiceDialog,
            onClick = presenter::onItemClick,
            onDeleteClick = presenter::onDeleteClick
        )
    }


    /**
     * Uses a plain Dialog with the ModalThemeV2 style instead of the default dialog frame.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(
        R.layout.fragment_ticket_document_upload_old,
        container,
        false
    )


    /**
     * Connects the listeners and the grid. The clear button is the only top bar item, so it sits
     * at index 0, the index that render later enables and disables.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(documentUpload) {
        topbar.setOnNavigationClickListener {
            presenter.onExitClick()
        }
        topbar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_clear,
                onClickListener = { presenter.onClearClick() }
            )
        )

        complex.setOnClickListener {
            presenter.onPickComplexClicked()
        }

        dateOfBooking.setOnClickListener {
            presenter.onPickDateOfBookingClicked()
        }

        recycler23.adapter = this@TicketDocumentUploadFragment.documentsAdapter
        // The grid has four columns. With the span lookup below, a BigAddItem or Space fills a
        // whole row, and any other item takes one cell, so thumbnails sit four to a row.
        val layoutManager = GridLayoutManager(recycler23.context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The add button and spacer rows take the full grid width
            override fun getSpanSize(position: Int): Int {
                // The lookup reads the adapter's current items by position, so it stays correct
                // only while those items match what the recycler has laid out.
                val adapterPosition = documentsAdapter.items[position]
                return when (adapterPosition) {
                    is DocumentUploadItem.BigAddItem -> 4
                    is DocumentUploadItem.Space -> 4
                    else -> 1
                }
            }
        }
        recycler23.layoutManager = layoutManager
        recycler23.isNestedScrollingEnabled = true
        recycler23.addItemDecoration(
            SquareBoxView.getItemGridDecoration(
                recycler23.context
            )
        )
        btnUploadPhoto.setOnClickListener {
            presenter.onUploadClick()
        }
    }


    override fun showComplexAndDate() {
        documentUpload.complexDateContainer.setVisible()
    }

    /**
     * Hiding also clears both error icons, so a stale error does not come back when the container
     * is shown again.
     */
    override fun hideComplexAndDate() {
        documentUpload.complexDateContainer.setGone()
        clearComplexError()
        clearDateError()
    }

    /**
     * A null value shows only the label in the larger subhead style. A non-null value switches to
     * the tiny subhead with the label above the value.
     */
    override fun setComplex(complex: String?) {
        if (complex != null) {
            documentUpload.complex.toTinySubhead(
                textFirst = getString(R.string.shared_new_complex_name),
                textSecond = complex
            )
        } else {
            documentUpload.complex.toSubhead(
                textFirst = getString(R.string.shared_new_complex_name)
            )
        }
    }

    /**
     * Same label and value switching as setComplex, applied to the booking date cell.
     */
    override fun setBookingDate(dateString: String?) {
        if (dateString != null) {
            documentUpload.dateOfBooking.toTinySubhead(
                textFirst = getString(R.string.ticket_date_of_booking),
                textSecond = dateString
            )
        } else {
            documentUpload.dateOfBooking.toSubhead(
                textFirst = getString(R.string.ticket_date_of_booking)
            )
        }
    }

    /**
     * The error is a tinted icon in the cell's first right slot; clearComplexError resets that
     * same slot to None.
     */
    override fun setComplexError() {
        documentUpload.complex.setItemRightFirst(
            CellV2Item.IconRes(
                resId = R.drawable.ic_error_outline,
                tintDesc = ColorDesc.systemError,
            )
        )
    }

    override fun setDateError() {
        documentUpload.dateOfBooking.setItemRightFirst(
            CellV2Item.IconRes(
                resId = R.drawable.ic_error_outline,
                tintDesc = ColorDesc.systemError,
            )
        )
    }

    override fun clearComplexError() {
        documentUpload.complex.setItemRightFirst(
            CellV2Item.None
        )
    }

    override fun clearDateError() {
        documentUpload.dateOfBooking.setItemRightFirst(
            CellV2Item.None
        )
    }

    /**
     * Shows the document type, replaces all grid items with the state's list, then sets one flag
     * on both the upload button and the clear button.
     */
    override fun render(state: TicketDocumentUploadPresenter.DocumentUploadState) = with(documentUpload) {
        type.decorateTextSecond {
            setText(state.documentType)
        }

        documentsAdapter.replaceItems(state.uploadItems)

        // Enabled only when no upload is running and the list has more than one item. With one
        // item, size 1 fails the check. With two items and isUploading false, both buttons are
        // enabled.
        val isEnabled = !state.isUploading &&
                state.uploadItems.size > 1
        btnUploadPhoto.isEnabled = isEnabled
        topbar.decorateItemButton(0) {
            setEnabled(isEnabled)
        }
    }


    /**
     * Viewer mode allows only one gallery pick; otherwise several can be picked. If permission is
     * denied, a dialog is shown whose callback retries through presenter.getPhotoFromGallery.
     */
    override fun getPhotoFromGallery() {
        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_storage_permissions,
                        callback = presenter::getPhotoFromGallery
                    )
                }
            ),
            type = if (isFromViewer) {
                MediaPickerType.SingleFromGallery
            } else {
                MediaPickerType.MultipleFromGallery
            },
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    presenter.onFilesReceive(photos)
                }
            }
        )
    }

    /**
     * The camera path asks for the media permission and the camera permission together, and it
     * sends the photos to the same presenter.onFilesReceive as the gallery path.
     */
    override fun getPhotoFromCamera() {
        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION, Manifest.permission.CAMERA),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_camera_and_storage_permissions,
                        callback = presenter::getPhotoFromCamera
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
     * Opens no picker itself. Once both permissions are granted, it hands control to
     * presenter.goToPassportCamera.
     */
    override fun getPassportPhotoFromCamera() {
        runWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION, Manifest.permission.CAMERA),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_camera_and_storage_permissions,
                        callback = presenter::getPhotoFromCamera
                    )
                }
            ),
            callback = presenter::goToPassportCamera
        )
    }

    /**
     * Here the retry callback after a denied permission calls this fragment's getDocument directly
     * rather than going through the presenter.
     */
    override fun getDocument() {

        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options = PermissionOptions(
                onPermissionDenied = {
                    presenter.showDialog(
                        message = R.string.system_need_storage_permissions,
                        callback = ::getDocument
                    )
                }
            ),
            type = MediaPickerType.PickDocument,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    // A single file over 200 MB shows the size dialog, and the return leaves
                    // onReceived, so no file from that batch is passed on. For example, if the
                    // second of three picked files is too large, none of the three reaches the
                    // presenter.
                    photos.forEach { file ->
                        if (file.isSizeOver200Mb) {
                            presenter.showIncorrectFileSizeDialog()
                            return
                        }
                    }
                    presenter.onFilesReceive(photos)
                }
            }
        )
    }


    /**
     * Fills the alert view with content built by the presenter.
     */
    override fun fillAlert(ui: AlertUi) {
        documentUpload.alert.fill(ui)
    }

    /**
     * Opens the shared date picker set to selectedDate.
     */
    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(
            date = selectedDate
        )
    }

    /**
     * The sheet reports the tapped row's index, which follows the order of items: 0 is the camera,
     * 1 the gallery and 2 a file. Reordering the list means updating the when block below, and any
     * other index does nothing.
     */
    private fun showUploadChoiceDialog() {
        val items = listOf(
            SheetSelectorParamsItem(
                textRes = R.string.shared_take_a_new_photo,
                textColor = ColorDesc.textPrimary,
                leftIcon = R.drawable.ic_add_a_photo,
                leftIconColor = ColorDesc.iconNormal,
            ),
            SheetSelectorParamsItem(
                textRes = R.string.shared_load_from_gallery,
                textColor = ColorDesc.textPrimary,
                leftIcon = R.drawable.ic_photo,
                leftIconColor = ColorDesc.iconNormal,
            ),
            SheetSelectorParamsItem(
                textRes = R.string.shared_choose_file,
                textColor = ColorDesc.textPrimary,
                leftIcon = R.drawable.ic_description,
                leftIconColor = ColorDesc.iconNormal,
            ),
        )
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items
        ) { position ->
            when (position) {
                0 -> presenter.getPhotoFromCamera()
                1 -> presenter.getPhotoFromGallery()
                2 -> presenter.getDocument()
            }
        }
    }

    /**
     * These are the argument keys used both by newInstance when writing the bundle and by the lazy
     * properties when reading it.
     */
    companion object {
        private const val ARG_TICKET_ID = "arg:ticket_id"
        private const val ARG_DOCUMENT_ID = "arg:document_id"
        private const val ARG_DOCUMENT_TYPE_ID = "arg:document_type_id"
        private const val ARG_IS_FROM_VIEWER = "arg:is_from_viewer"
        private const val RELOAD_DOC_IDS = "RELOAD_DOC_IDS"

        /**
         * Fills every key the lazy properties need, so this is the way to create the fragment
         * without the reads throwing. The reload ids list becomes a LongArray for the bundle.
         */
        fun newInstance(
            ticketId: Long,
            documentId: Long,
            documentTypeId: Long,
            reloadDocIds: List<Long>,
            isFromViewer: Boolean,
        ): TicketDocumentUploadFragment {
            val fragment =
                TicketDocumentUploadFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_TICKET_ID, ticketId)
                putLong(ARG_DOCUMENT_ID, documentId)
                putLong(ARG_DOCUMENT_TYPE_ID, documentTypeId)
                putLongArray(RELOAD_DOC_IDS, reloadDocIds.toLongArray())
                putBoolean(ARG_IS_FROM_VIEWER, isFromViewer)
            }
            return fragment
        }
    }
}
