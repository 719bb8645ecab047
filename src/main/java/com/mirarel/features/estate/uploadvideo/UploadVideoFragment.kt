/*
 * Dialog screen where the user pastes a video link and submits it for the ticket whose id is
 * passed in the arguments. newInstance stores the id and the lazy ticketId reads it back. The
 * injector binds that id under the TicketId name in the scope from which providePresenter takes
 * the presenter. After the view is created, configureViews connects the throttled upload button,
 * the back action and link validation to the presenter, and alerts come back through fillAlert.
 */
package com.mirarel.features.estate.uploadvideo

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.mirarel.R
import com.mirarel.databinding.FragmentUploadVideoBinding
import com.mirarel.di.TicketId
import toothpick.config.Module

class UploadVideoFragment : BaseMvpDialogFragment(), UploadVideoView {

    @InjectPresenter
    lateinit var presenter: UploadVideoPresenter

    companion object {
        fun newInstance(ticketId: Long): UploadVideoFragment = UploadVideoFragment().apply {
            arguments = Bundle().apply {
                putLong("TICKET_ID", ticketId)
            }
        }
    }

    /**
     * Throws if the fragment was not built with newInstance. It is first read inside the
     * injector's module, so the arguments must already be set by then.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
            ?: throw NullPointerException("No argument for key [TICKET_ID] in " + javaClass.simpleName)) as Long
    }

    @ProvidePresenter
    fun providePresenter(): UploadVideoPresenter = scope.getInstance(UploadVideoPresenter::class.java)

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_upload_video, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    override fun fillAlert(alertUi: AlertUi) {
        uploadVideo.alert.fill(alertUi)
    }

    /**
     * Built with requireView, so it can be used only after onCreateView has returned a view;
     * fillAlert and configureViews rely on this.
     */
    private val uploadVideo by bind.stuff {
        FragmentUploadVideoBinding.bind(requireView())
    }

    private fun configureViews() = with(uploadVideo) {

        container.setOnClickListener { requireView().hideSoftKeyboard() }

        uploadButton.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(view: View) {
                // ignore repeated clicks within two seconds
                val myTime = SystemClock.elapsedRealtime()
                if ((myTime - mLastClickTime) < 2000L) {
                    return
                } else mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onUploadClick(videoLink.getText().toString()) }
        })

        topBar.setOnNavigationClickListener { presenter.onBack() }

        // upload is allowed only for YouTube video links
        videoLink.setOnAfterTextChangedListener { text ->
            uploadButton.isEnabled = text
                .toString()
                .contains(
                    Regex("^(https://www\\.youtube\\.com/watch\\?v=|https://youtu\\.be/)\\w{3,}")
                )
        }

        videoUploadRules.text = createVideoUploadRulesSpan()
    }

    /**
     * The template is substituted into the rules string and then found with indexOf, so only that
     * part is underlined. For example, a 7-character template found at index 9 gets a span from 9
     * up to 16. Only the first occurrence is underlined.
     */
    private fun createVideoUploadRulesSpan(): CharSequence {
        val template = getString(R.string.video_upload_youtube_template)
        val fullText = getString(R.string.video_upload_rules, template)
        val span = SpannableString.valueOf(fullText)
        val start = fullText.indexOf(template)
        val end = start + template.length
        span.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
