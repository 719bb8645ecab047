/*
 * Shows a modal feedback form with a title, a description and a grid of attached files, and passes
 * each user action to FeedbackPresenter. The presenter calls back through FeedbackView to show
 * errors, alerts, the send button's visibility and saved drafts. Text edits reach the presenter
 * through two watchers. renderDraft pushes state back into the fields and detaches those watchers
 * while it sets the text. Files come from the camera, the gallery or a document picker chosen on a
 * bottom sheet; when a permission is denied, each path asks the presenter for a dialog whose
 * callback retries.
 */
package com.mirarel.features.feedback

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.file.isSizeOver200Mb
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadAdapter
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem
import com.mirarel.R
import com.mirarel.business.feedback.FeedbackAnalyticEvent
import com.mirarel.databinding.FragmentSendFeedbackBinding

/**
 * Implements FeedbackView, so the presenter decides when fields show errors, when the send button
 * is visible and what the draft looks like.
 */
internal class FeedbackFragment : BaseMvpDialogFragment(), FeedbackView {

  @InjectPresenter
  lateinit var presenter: FeedbackPresenter

  @ProvidePresenter
  fun providePresenter() = getScope().getInstance(FeedbackPresenter::class.java)

  /**
   * Built from requireView(), so it may only be read once the view exists; reading it earlier
   * throws.
   */
  private val sendFeedback by bind.stuff {
    FragmentSendFeedbackBinding.bind(requireView())
  }

  private val documentAdapter by bind.stuff {
    // Add-file taps open the action sheet and delete taps go straight to the presenter; the middle
    // callback does nothing.
    DocumentUploadAdapter(
        ::onAddFileClicked,
        {
          // no op
        },
        presenter::onDeleteClick,
    )
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.ModalTheme).apply {
      window?.run {
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the form stays
        // scrollable instead of being covered.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      }
    }
  }

  companion object {
    fun newInstance(): FeedbackFragment {
      return FeedbackFragment()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_send_feedback, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    with(sendFeedback) {
      topBar.run {
        setOnNavigationClickListener {
          presenter.onBackClick()
        }
        setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_clear,
                onClickListener = { onClearClick() },
            ),
        )
      }
      // Watchers are attached here and attached again by renderDraft after its own setText calls.
      setupListeners()
      configureRecycler()

      button.setOnClickListener {
        presenter.onSendClick()
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Asks the presenter to persist the draft on every pause, whether or not anything changed.
    presenter.saveCurrentDraft()
  }

  override fun renderDraft(feedbackState: FeedbackState) {
    // Text is restored only when both fields are non-null; if either is null, both fields keep
    // their current text, while the documents below are still replaced.
    if (feedbackState.title != null && feedbackState.description != null) {
      // Watchers come off first; otherwise setText would fire afterTextChanged, clear the error
      // markers and send the presenter's own text back through onTitleChanged and
      // onDescriptionChanged.
      removeListeners()

      sendFeedback.title.setText(feedbackState.title)
      sendFeedback.description.setText(feedbackState.description)

      setupListeners()
    }
    documentAdapter.replaceItems(feedbackState.documents, true, true)
  }

  override fun showDescriptionError() {
    sendFeedback.description.setHasError(true)
  }

  override fun showTitleError() {
    sendFeedback.title.setHasError(true)
  }

  override fun getPhotoFromCamera() {
    // Needs the media and camera permissions; on denial, the dialog's retry goes through the
    // presenter's onGetPhotoFromCamera rather than calling this method.
    requestPhotoWithPermissions(
        arrayOf(PLATFORM_MEDIA_PERMISSION, Manifest.permission.CAMERA),
        options = PermissionOptions(
            onPermissionDenied = {
              presenter.showDialog(
                  message = R.string.system_need_camera_and_storage_permissions,
                  callback = presenter::onGetPhotoFromCamera,
              )
            },
        ),
        type = MediaPickerType.TakePhoto,
        listener = object : MediaPickerFragment.MediaPickerCallback() {
          override fun onReceived(photos: List<DocumentFile>) {
            presenter.onFilesReceive(photos)
          }
        },
    )
  }

  override fun getPhotoFromGallery() {
    // Only the media permission is needed here, and several items can be picked at once.
    requestPhotoWithPermissions(
        arrayOf(PLATFORM_MEDIA_PERMISSION),
        options = PermissionOptions(
            onPermissionDenied = {
              presenter.showDialog(
                  message = R.string.system_need_storage_permissions,
                  callback = presenter::onGetPhotoFromGallery,
              )
            },
        ),
        type = MediaPickerType.MultipleMediaFromGallery,
        listener = object : MediaPickerFragment.MediaPickerCallback() {
          override fun onReceived(photos: List<DocumentFile>) {
            presenter.onFilesReceive(photos)
          }
        },
    )
  }

  private val topicTextWatcher by bind.stuff {
    object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable?) {
        // Any edit removes the error marker set by showTitleError before the new text is reported.
        sendFeedback.title.setHasError(false)
        // A null Editable is skipped, so the presenter never receives a title from a null value.
        editable?.let { presenter.onTitleChanged(it.toString()) }
      }
    }
  }

  private val messageTextWatcher by bind.stuff {
    object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable?) {
        sendFeedback.description.setHasError(false)
        editable?.let { presenter.onDescriptionChanged(it.toString()) }
      }
    }
  }

  private fun configureRecycler() {
    sendFeedback.documentsList.apply {
      adapter = documentAdapter

      // With 4 columns, a BigAddItem or Space fills a whole row by itself, and every other item
      // takes 1 span, so four thumbnails sit side by side.
      val columns = 4
      layoutManager = GridLayoutManager(requireContext(), columns).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int {
            // The position indexes documentAdapter.items, so the lookup relies on that list
            // matching what the adapter is showing.
            return when (documentAdapter.items[position]) {
              is DocumentUploadItem.BigAddItem, is DocumentUploadItem.Space -> columns
              else -> 1
            }
          }
        }
      }

      // With nested scrolling off, the outer scroll container moves the grid together with the
      // rest of the form.
      setNestedScrollingEnabled(false)
      addItemDecoration(SquareBoxView.getItemGridDecoration(context))
    }
    // Hides the keyboard once per gesture when the user touches the scrollable content
    sendFeedback.scrollContainer.setOnTouchListener(object : View.OnTouchListener {
      // Records whether the keyboard was already hidden in this gesture, so a stream of MOVE
      // events calls hideSoftKeyboard only once.
      var handled = false

      override fun onTouch(view: View, motion: MotionEvent): Boolean {
        val action = motion.action

        if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
          requireView().run {
            // Focus moves to the root view first, so the text field loses focus before the
            // keyboard is hidden.
            requestFocus()
            hideSoftKeyboard(this)
          }
          handled = true
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
          // Resetting on UP or CANCEL lets the next gesture hide the keyboard again.
          handled = false
        }
        // Returning false leaves the event unconsumed, so the container still scrolls.
        return false
      }
    })
  }

  override fun getDocument() {
    // On denial, the retry calls this fragment method directly instead of a presenter method.
    requestPhotoWithPermissions(
        arrayOf(PLATFORM_MEDIA_PERMISSION),
        options = PermissionOptions(
            onPermissionDenied = {
              presenter.showDialog(
                  message = R.string.system_need_storage_permissions,
                  callback = ::getDocument,
              )
            },
        ),
        type = MediaPickerType.PickDocument,
        listener = object : MediaPickerFragment.MediaPickerCallback() {
          override fun onReceived(photos: List<DocumentFile>) {
            // A single file over 200 MB rejects the whole batch: the size dialog is shown and the
            // return leaves onReceived before any file reaches the presenter. For example, if
            // three files are picked and the second is 250 MB, none are sent.
            photos.forEach {
              if (it.isSizeOver200Mb) {
                presenter.showIncorrectFileSizeDialog()
                return
              }
            }
            presenter.onFilesReceive(photos)
          }
        },
    )
  }

  override fun fillAlert(ui: AlertUi) {
    sendFeedback.alert.fill(ui)
  }

  override fun changeButtonVisibility(isVisible: Boolean) {
    // A false isVisible makes setGone hide the button.
    sendFeedback.button.setGone(!isVisible)
  }

  private fun setupListeners() {
    sendFeedback.title.setExtraTextWatcher(topicTextWatcher)
    sendFeedback.description.setExtraTextWatcher(messageTextWatcher)
  }

  private fun removeListeners() {
    // These are removed only around the text restored in renderDraft; setupListeners adds the
    // watchers back afterwards.
    sendFeedback.title.clearTextListeners()
    sendFeedback.description.clearTextListeners()
  }

  private fun onClearClick() {
    requireView().run {
      requestFocus()
      hideSoftKeyboard(this)
    }
    // The keyboard and error markers are reset in the view itself, before the presenter is asked
    // to clear the form state.
    sendFeedback.title.setHasError(false)
    sendFeedback.description.setHasError(false)
    presenter.clear()
  }

  private fun onAddFileClicked() {
    // The event is logged on every tap before the sheet opens, even if no option is chosen
    // afterwards.
    AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_ADD_FILE)
    showSingleCellSelectSheet(
        title = R.string.shared_select_action_common,
        options = listOf(
            SheetSelectorParamsItem(
                textRes = R.string.shared_take_a_new_photo,
                leftIcon = R.drawable.ic_add_a_photo,
                leftIconColor = ColorDesc.iconNormal,
                textColor = ColorDesc.textPrimary,
            ),
            SheetSelectorParamsItem(
                textRes = R.string.shared_load_from_gallery,
                leftIcon = R.drawable.ic_photo,
                leftIconColor = ColorDesc.iconNormal,
                textColor = ColorDesc.textPrimary,
            ),
            SheetSelectorParamsItem(
                textRes = R.string.shared_choose_file,
                leftIcon = R.drawable.ic_description,
                leftIconColor = ColorDesc.iconNormal,
                textColor = ColorDesc.textPrimary,
            ),
        ),
        onSuccess = { pos ->
          when (pos) {
            // pos is the index into options: 0 is camera, 1 is gallery, 2 is file. Reordering the
            // list means changing these branches, and any other value does nothing.
            0 -> presenter.onGetPhotoFromCamera()
            1 -> presenter.onGetPhotoFromGallery()
            2 -> presenter.onGetDocument()
          }
        },
    )
  }
}
