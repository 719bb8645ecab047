/*
 * Hosts the screen for editing a ticket's videos: the user adds a YouTube link, sees the video
 * list, reorders it by dragging, and picks items in select mode. The ticket id travels from
 * newInstance through the fragment arguments into the DI module, where the presenter gets it. The
 * presenter drives everything through the EditVideosView callbacks, while taps, the adapter and
 * the drag callback report back to it. One switcher picks which content area is shown and a second
 * one picks which control sits in the bottom action area.
 */
package com.mirarel.features.estate.editvideos

import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.mirarel.R
import com.mirarel.databinding.FragmentEditVideosBinding
import com.mirarel.di.TicketId
import com.mirarel.features.estate.dragandddrop.VerticalDragAndDropCallback
import com.mirarel.features.estate.videos.VideosDelegate
import toothpick.config.Module

class EditVideosFragment : BaseMvpFragment(), EditVideosView {

    @InjectPresenter
    lateinit var presenter: EditVideosPresenter

    @ProvidePresenter
    fun providePresenter(): EditVideosPresenter = scope.getInstance(EditVideosPresenter::class.java)

    /**
     * Read lazily from the arguments, so it only resolves for instances built by newInstance.
     */
    private val ticketId: Long by arg<Long>(KEY_TICKET_ID)

    /**
     * Binds the ticket id under the TicketId name so that objects the presenter's scope creates
     * can inject it.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    /**
     * Resolved through requireView, so the binding is only usable after onCreateView has returned
     * the layout.
     */
    private val editVideos by bind.stuff { FragmentEditVideosBinding.bind(requireView()) }
    /**
     * Content area: loader, upload form, video list or error placeholder.
     */
    private val contentViewSwitcher by bind.stuff {
        ViewSwitcher(
            editVideos.loaderContainer,
            editVideos.uploadVideoContainer,
            editVideos.recycler,
            editVideos.placeholder
        )
    }
    /**
     * Bottom action area: upload button, banner, or the selected-count view shown in select mode.
     */
    private val uploadButtonViewSwitcher by bind.stuff {
        ViewSwitcher(
            editVideos.uploadButton,
            editVideos.bannerVideo,
            editVideos.selectedVideosView
        )
    }

    /**
     * The adapter and the drag callback both talk to the presenter directly, so list actions and
     * reordering never pass through the fragment.
     */
    private val editVideosAdapter by bind.stuff { EditVideosAdapter(presenter) }
    private val callback by bind.stuff { VerticalDragAndDropCallback(presenter) }

    //region Views

    private fun configureViews(): RecyclerView {
        editVideos.container.setOnClickListener { requireView().hideSoftKeyboard() }
        editVideos.topBar.setOnNavigationClickListener { presenter.onBack() }
        // Nothing is shown here until the presenter calls setSelectMode or showUploading.
        uploadButtonViewSwitcher.hideAll()
        // Ignores repeated taps within 2 seconds
        editVideos.uploadButton.setOnClickListener(object : View.OnClickListener {
            // Kept per listener instance and starting at 0, so the first tap always passes because
            // elapsedRealtime counts from boot.
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2 * 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // The presenter gets the raw field text, which the text watcher below has already
                // checked.
                presenter.onUploadClick(editVideos.videoLink.getText().toString())
            }
        })
        editVideos.selectedVideosView.setOnButtonClickListener { presenter.onSelectedClick() }
        // Enables the upload button only while the text holds a YouTube watch link or a youtu.be
        // short link with at least three word characters after the prefix.
        editVideos.videoLink.setOnAfterTextChangedListener {
            val text = it.toString()
            val regex = Regex("^(https://www\\.youtube\\.com/watch\\?v=|https://youtu\\.be/)\\w{3,}")
            val isAllowed = regex.containsMatchIn(text)
            editVideos.uploadButton.isEnabled = isAllowed
        }
        editVideos.videoUploadRules.text = createVideoUploadRulesSpan()
        val recycler = editVideos.recycler
        recycler.adapter = editVideosAdapter
        val context = requireContext()
        // Spacing is applied only to the view types the adapter reports for VideosDelegate, with
        // the same spacing above the first item and below the last.
        recycler.addItemDecoration(
            SpacingItemDecoration(
                context,
                editVideosAdapter.getViewTypesByDelegateClass(VideosDelegate::class),
                R.dimen.spacing_h,
                edgeTop = R.dimen.spacing_h,
                edgeBottom = R.dimen.spacing_h
            )
        )
        // Only the top corners are rounded, using the spacing_xm dimension as the radius.
        recycler.background = context.createRoundedDrawable(
            color = ColorDesc.bgContainer,
            topRadius = getDimen(R.dimen.spacing_xm).toFloat(),
            0f
        )
        // Lets the user reorder rows by dragging; moves are reported to the presenter through the
        // callback.
        ItemTouchHelper(callback).attachToRecyclerView(recycler)
        return recycler
    }

    //endregion

    //region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_videos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returned RecyclerView is not needed here; the views are wired once for each created
        // view.
        configureViews()
    }

    //endregion

    //region View

    override fun showLoader() {
        contentViewSwitcher.display(editVideos.loaderContainer)
    }

    override fun showError(error: Throwable) {
        contentViewSwitcher.display(editVideos.placeholder)
        // Network failures and all other errors get different placeholders, and both take the
        // presenter as their handler.
        val uiData = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        editVideos.placeholder.fill(uiData)
    }

    override fun showVideos(items: List<Any>) {
        contentViewSwitcher.display(editVideos.recycler)
        editVideosAdapter.replaceItems(items, true)
        // Turns the button on even if the link field would not pass the link check.
        editVideos.uploadButton.isEnabled = true
    }

    /**
     * The top bar button toggles the mode, while the bottom area follows this order: select mode
     * shows the counter, otherwise 2 or more videos show the banner, and 0 or 1 shows the upload
     * button.
     */
    override fun setSelectMode(isSelectMode: Boolean, videosCount: Int) {
        val buttonStringRes = if (isSelectMode) {
            R.string.shared_cancel
        } else {
            R.string.shared_select
        }
        editVideos.topBar.setItems(TopBarItem.TextButtonRes(textRes = buttonStringRes,
            onClickListener = { presenter.setSelectMode(!isSelectMode) })
        )
        val buttonView = if (isSelectMode) {
            editVideos.selectedVideosView
        } else if (videosCount >= 2) {
            editVideos.bannerVideo
        } else {
            editVideos.uploadButton
        }
        uploadButtonViewSwitcher.display(buttonView)
    }

    override fun showUploading() {
        // Uses displayViews rather than display, so the upload form and upload button are
        // requested as the visible views.
        contentViewSwitcher.displayViews(editVideos.uploadVideoContainer)
        uploadButtonViewSwitcher.displayViews(editVideos.uploadButton)
        editVideos.videoLink.apply { editVideos.videoLink.setText(getText()) }
    }

    override fun hideMenu() {
        editVideos.topBar.setItems()
    }

    override fun setSelectedCount(count: Int) {
        editVideos.selectedVideosView.setText(resources.getString(R.string.videos_count_selected, count))
    }

    override fun fillAlert(ui: AlertUi) {
        editVideos.alert.fill(ui)
    }

    override fun showBottomSheet(options: List<SheetSelectorParamsItem>) {
        // onSuccess receives the index of the chosen row, which is mapped back to its option.
        showSingleCellSelectSheet(
            R.string.shared_select_action_common,
            options,
            onSuccess = { presenter.onActionSelected(options[it]) }
        )
    }

    override fun clearYoutubeLinkField() {
        editVideos.videoLink.setText(String.empty())
    }

    override fun setUploadButtonVisibility(isVisible: Boolean) {
        editVideos.uploadButton.setVisible(isVisible)
    }

    /**
     * Formats the rules text with the template link inserted, then underlines the first occurrence
     * of that template inside the result.
     */
    private fun createVideoUploadRulesSpan(): CharSequence {
        val template = getString(R.string.video_upload_youtube_template)
        val fullText = getString(R.string.video_upload_rules, template)
        val spannable = SpannableString.valueOf(fullText)
        val start = fullText.indexOf(template)
        spannable.setSpan(UnderlineSpan(), start, start + template.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    //endregion

    //region Params

    companion object {

        private const val KEY_TICKET_ID = "TICKET_ID"

        /**
         * This is the only shown place that fills the KEY_TICKET_ID argument that ticketId and the
         * injector read.
         */
        fun newInstance(ticketId: Long): EditVideosFragment {
            return EditVideosFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_TICKET_ID, ticketId)
                }
            }
        }
    }

    //endregion

}
