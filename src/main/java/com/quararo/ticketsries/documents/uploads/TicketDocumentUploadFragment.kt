/*
 * A full-screen dialog fragment for attaching photos and files to a ticket document, built on a
 * presenter that drives it through the TicketDocumentUploadView methods. The ticket, document,
 * attachment and document-type ids and the viewer flag arrive as fragment arguments; they are
 * bound into the injector so the presenter can be built from that scope. Clicks on the top bar,
 * complex, booking date, grid tiles and upload button go to the presenter, which answers with
 * render, the field setters and error markers. Files from the camera, gallery or document picker
 * are requested only after permission checks and then handed to presenter.onFilesReceive.
 */
package com.quararo.ticketsries.documents.uploads

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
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
import com.quararo.ticketsries.AttachmentId
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.IsFromViewer
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTicketDocumentUploadBinding
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadAdapter
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem
import java.util.Date
import toothpick.config.Module

class TicketDocumentUploadFragment :
  BaseMvpDialogFragment(),
  TicketDocumentUploadView {
  @InjectPresenter
  lateinit var presenter: TicketDocumentUploadPresenter

  /**
   * Read lazily from the arguments Bundle, so they are only valid once newInstance has set
   * arguments; each key must match the one written in newInstance exactly.
   */
  private val ticketId by arg<Long>("arg:ticket_id")
  private val documentId by arg<Long>("arg:document_id")
  private val attachmentId by arg<Long>("arg:attachment_id")
  private val documentTypeId by arg<Long>("arg:document_type_id")
  private val isFromViewer by arg<Boolean>("arg:is_from_viewer")

  /**
   * Each argument is bound as a PrimitiveWrapper under a different qualifier class, so the
   * presenter can tell apart values that share the same wrapper type.
   */
  override val injector: ToothpickInjector =
    ToothpickInjector {
      installModules(
        Module().apply {
          bind(PrimitiveWrapper::class.java)
            .withName(TicketId::class.java)
            .toInstance(PrimitiveWrapper(ticketId))

          bind(PrimitiveWrapper::class.java)
            .withName(DocumentId::class.java)
            .toInstance(PrimitiveWrapper(documentId))

          bind(PrimitiveWrapper::class.java)
            .withName(AttachmentId::class.java)
            .toInstance(PrimitiveWrapper(attachmentId))

          bind(PrimitiveWrapper::class.java)
            .withName(DocumentTypeId::class.java)
            .toInstance(PrimitiveWrapper(documentTypeId))

          bind(PrimitiveWrapper::class.java)
            .withName(IsFromViewer::class.java)
            .toInstance(PrimitiveWrapper(isFromViewer))
        }
      )
    }

  /**
   * Called by the presenter binder when the presenter must be created; it takes the instance from
   * the injector scope, so the argument bindings above apply to it.
   */
  @ProvidePresenter
  fun providePresenter(): TicketDocumentUploadPresenter =
    scope.getInstance(TicketDocumentUploadPresenter::class.java)

  /**
   * Built from requireView(), so it may only be touched between onViewCreated and the view being
   * destroyed.
   */
  private val documentUpload by bind.stuff { FragmentTicketDocumentUploadBinding.bind(requireView()) }

  /**
   * The first callback opens the local upload choice sheet, while item taps and deletes go
   * straight to the presenter.
   */
  private val documentsAdapter by bind.stuff {
    DocumentUploadAdapter(
      ::showUploadChoiceDialog,
      presenter::onItemClick,
      presenter::onDeleteClick
    )
  }

  /**
   * Uses the ModalThemeV2 style instead of the default dialog theme.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.ModalThemeV2)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_ticket_document_upload, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    documentUpload.run {
      topbar.apply {
        setOnNavigationClickListener { presenter.onExitClick() }

        setItems(
          TopBarItem.TextButtonRes(textRes = R.string.shared_clear) { presenter.onClearClick() }
        )
      }

      complex.setOnClickListener {
        presenter.onPickComplexClicked()
      }

      dateOfBooking.setOnClickListener {
        presenter.onPickDateOfBookingClicked()
      }

      // The grid has four columns: BigAddItem and Space rows span all four, and every other item
      // takes one cell, so regular tiles sit four to a row.
      recycler23.apply {
        setAdapter(documentsAdapter)

        layoutManager = GridLayoutManager(context, 4).apply {
          spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
              // The cast assumes that every adapter item is a DocumentUploadItem; another item
              // type would throw here during layout.
              val item = documentsAdapter.items[position] as DocumentUploadItem
              return when {
                (item is DocumentUploadItem.BigAddItem) -> 4
                (item is DocumentUploadItem.Space) -> 4
                else -> 1
              }
            }
          }
        }

        isNestedScrollingEnabled = true
        addItemDecoration(SquareBoxView.getItemGridDecoration(context))
      }

      btnUploadPhoto.setOnClickListener { presenter.onUploadClick() }
    }
  }

  override fun showComplexAndDate() {
    documentUpload.complexDateContainer.setVisible()
  }

  /**
   * Error icons are cleared on hide so they do not reappear when the fields are shown again.
   */
  override fun hideComplexAndDate() {
    documentUpload.complexDateContainer.setGone()

    clearComplexError()
    clearDateError()
  }

  /**
   * With a value, the cell shows the label plus the complex text; with null, it falls back to the
   * label-only style.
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
   * Follows the same null rule as setComplex: null leaves only the label visible.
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
   * The error is shown as a tinted icon in the cell's first right slot; clearComplexError resets
   * that same slot to None.
   */
  override fun setComplexError() {
    documentUpload.complex.setItemRightFirst(
      CellV2Item.IconRes(
        resId = R.drawable.ic_error_outline,
        tintDesc = ColorDesc.systemError
      )
    )
  }

  override fun setDateError() {
    documentUpload.dateOfBooking.setItemRightFirst(
      CellV2Item.IconRes(
        resId = R.drawable.ic_error_outline,
        tintDesc = ColorDesc.systemError
      )
    )
  }

  override fun clearComplexError() {
    documentUpload.complex.setItemRightFirst(CellV2Item.None)
  }

  override fun clearDateError() {
    documentUpload.dateOfBooking.setItemRightFirst(CellV2Item.None)
  }

  /**
   * Replaces the whole adapter list on every render instead of applying partial changes.
   */
  override fun render(state: TicketDocumentUploadPresenter.DocumentUploadState) {
    documentUpload.run {
      type.decorateTextSecond {
        setText(state.documentType)
      }

      documentsAdapter.replaceItems(state.uploadItems)

      // The button is enabled only while no upload is running and the list holds at least two
      // items; for example, a list of one item keeps it disabled.
      btnUploadPhoto.isEnabled = (!state.isUploading) && (state.uploadItems.size > 1)
    }
  }

  /**
   * In viewer mode the picker allows a single file; otherwise it allows several. When permission
   * is denied, a presenter dialog is shown whose callback retries through the presenter.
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
      type = if (isFromViewer) MediaPickerType.SingleFromGallery else MediaPickerType.MultipleFromGallery,
      listener = object : MediaPickerFragment.MediaPickerCallback() {
        override fun onReceived(photos: List<DocumentFile>) {
          presenter.onFilesReceive(photos)
        }
      }
    )
  }

  /**
   * Needs both the media and the camera permission before the picker opens in photo mode.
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
   * Unlike getPhotoFromCamera, no picker is opened here: once the permissions are granted, control
   * goes to presenter.goToPassportCamera.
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
   * When permission is denied, the retry callback is this fragment's own getDocument rather than a
   * presenter method.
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

          // The return exits onReceived as a whole, so a single file over the limit shows the size
          // dialog and drops the entire batch; nothing reaches the presenter.
          photos.forEach {
            if (it.isSizeOver200Mb) {
              presenter.showIncorrectFileSizeDialog()
              return
            }
          }

          presenter.onFilesReceive(photos)
        }
      }
    )
  }

  override fun fillAlert(ui: AlertUi) {
    documentUpload.alert.fill(ui)
  }

  override fun showDatePicker(selectedDate: Date) {
    showDatePickerDialog(
      date = selectedDate
    )
  }

  /**
   * The sheet reports the index of the chosen row, so the order of this list must stay in step
   * with the when branches below.
   */
  private fun showUploadChoiceDialog() {
    val variants = listOf(
      SheetSelectorParamsItem(
        textRes = R.string.shared_take_a_new_photo,
        textColor = ColorDesc.textPrimary,
        leftIcon = R.drawable.ic_add_a_photo,
        leftIconColor = ColorDesc.iconNormal
      ),
      SheetSelectorParamsItem(
        textRes = R.string.shared_load_from_gallery,
        textColor = ColorDesc.textPrimary,
        leftIcon = R.drawable.ic_photo,
        leftIconColor = ColorDesc.iconNormal
      ),
      SheetSelectorParamsItem(
        textRes = R.string.shared_choose_file,
        textColor = ColorDesc.textPrimary,
        leftIcon = R.drawable.ic_description,
        leftIconColor = ColorDesc.iconNormal
      )
    )

    showSingleCellSelectSheet(
      title = R.string.shared_select_action_common,
      options = variants,
      onSuccess = {
        when (it) {
          // Index 0 is the first row (new photo), 1 is the gallery and 2 is the file picker.
          0 -> presenter.getPhotoFromCamera()
          1 -> presenter.getPhotoFromGallery()
          2 -> presenter.getDocument()
        }
      }
    )
  }

  companion object {
    /**
     * The keys written here must match the arg delegates' keys, because a mismatch leaves the lazy
     * lookup without a value.
     */
    fun newInstance(
      ticketId: Long,
      attachmentId: Long,
      documentId: Long,
      documentTypeId: Long,
      isFromViewer: Boolean
    ): TicketDocumentUploadFragment =
      TicketDocumentUploadFragment().apply {
        arguments = Bundle().apply {
          putLong("arg:ticket_id", ticketId)
          putLong("arg:attachment_id", attachmentId)
          putLong("arg:document_id", documentId)
          putLong("arg:document_type_id", documentTypeId)
          putBoolean("arg:is_from_viewer", isFromViewer)
        }
      }
  }
}

// Lazily reads the fragment argument stored under the given key.
private inline fun <reified T> Fragment.arg(key: String): Lazy<T> =
  lazy {
    val value = arguments?.get(key)
      ?: NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")
    value as T
  }
