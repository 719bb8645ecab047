/*
 * Shows a ticket's comments in a full-window dialog and passes the user's actions to the abstract
 * presenter. putArguments writes the opening values into the bundle, the arg delegates read them
 * back, and the injector binds the ticket id, the internal flag and an EventSenderImpl built from
 * the event string into the screen's scope. The presenter then drives the screen through
 * showLoader, showComments and showError, which switch between the list, the placeholder and the
 * loader and decide whether the message bar shows. A clipboard listener is registered only from
 * onResume to onPause and reports each copy to the presenter along with the snackbar container.
 */
package com.quararo.ticketsries.comments.base

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindToInstance
import com.talmetec.EventSender
import com.talmetec.EventSenderImpl
import com.core.stuffs.android.extensions.arg
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.models.data.comment.CommentUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.alert.AlertView
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.message.bar.MessageBarView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.quararo.ticketsries.IsInternalTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.comments.TicketCommentAdapter
import java.util.NoSuchElementException
import toothpick.config.Module

/**
 * Dialog fragment showing a ticket's comments above a message bar. Each subclass injects its own
 * presenter (its presenters binder sets it) and has its own newInstance.
 */
abstract class BaseTicketCommentsFragment : BaseMvpDialogFragment(), BaseTicketCommentsView {

    /**
     * Subclasses supply this; the navigation click, the send click, the clipboard listener and the
     * error placeholders all call it.
     */
    abstract val presenter: BaseTicketCommentsPresenter

    /**
     * What a comments screen is opened with; onSendEvent is the analytic event sent on each new comment.
     */
    data class Arguments(
        val ticketId: Long,
        val onSendEvent: String = "",
        val isCommentingEnabled: Boolean = true,
        val isInternalTicket: Boolean = false
    )

    companion object {

        private const val TICKET_ID = "TICKET_ID"
        private const val IS_COMMENTING_ENABLED = "IS_COMMENTING_ENABLED"
        private const val IS_INTERNAL_TICKET = "IS_INTERNAL_TICKET"
        private const val ON_SEND_EVENT = "ON_SEND_EVENT"

        /**
         * Writes all four Arguments fields under the same keys that the arg delegates below read,
         * so a new screen's newInstance should fill its bundle with this.
         */
        fun Bundle.putArguments(arguments: Arguments) {
            putLong(TICKET_ID, arguments.ticketId)
            putBoolean(IS_COMMENTING_ENABLED, arguments.isCommentingEnabled)
            putBoolean(IS_INTERNAL_TICKET, arguments.isInternalTicket)
            putString(ON_SEND_EVENT, arguments.onSendEvent)
        }
    }

    /**
     * Read from the fragment's arguments bundle, so they reflect whatever putArguments stored when
     * the dialog was created.
     */
    private val ticketId: Long by arg(TICKET_ID)
    private val isCommentingEnabled: Boolean by arg(IS_COMMENTING_ENABLED)
    private val isInternal: Boolean by arg(IS_INTERNAL_TICKET)
    private val onSendEvent: String by arg(ON_SEND_EVENT)

    private val topBar: TopBarView by bind(R.id.topBar)
    private val commentsList: RecyclerView by bind(R.id.ticketCommentsList)
    private val commentInput: MessageBarView by bind(R.id.messageBar)
    private val loader: LoaderView by bind(R.id.loader)
    private val placeholder: PlaceholderView by bind(R.id.placeholder)
    private val alert: AlertView by bind(R.id.alert)
    private val snackbarContainer: CoordinatorLayout by bind(R.id.commentsSheetSnackbarContainer)

    /**
     * onResume and onPause both pass this one property, so the listener that is removed is the one
     * that was added.
     */
    private val clipboardListener: ClipboardManager.OnPrimaryClipChangedListener by bind.stuff {
        ClipboardManager.OnPrimaryClipChangedListener {
            presenter.onTextCopied(snackbarContainer)
        }
    }

    private val commentsAdapter: TicketCommentAdapter by bind.stuff { TicketCommentAdapter() }

    /**
     * showComments, showError and showLoader each pass one of these three views to display.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(commentsList, placeholder, loader)
    }

    /**
     * Binds the values the dialog was opened with: the ticket id under the TicketId name, the
     * internal flag under the IsInternalTicket name, and an EventSenderImpl that carries
     * onSendEvent.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsInternalTicket::class.java).toInstance(PrimitiveWrapper(isInternal))
            bindToInstance(EventSender::class, EventSenderImpl(onSendEvent))
        })
    }

    // region lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With SOFT_INPUT_ADJUST_RESIZE the window resizes when the keyboard opens, which keeps
        // the message bar above it.
        return Dialog(requireContext(), R.style.ModalThemeV2).apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ticket_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commentsList.apply {
            adapter = commentsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The decoration reads the adapter's viewTypes. It puts spacing_m between rows and
            // above the first row, and spacing_h below the last row.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    commentsAdapter.viewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_h
                )
            )
            setHasFixedSize(false)
        }

        topBar.setOnNavigationClickListener {
            presenter.onExitClick()
        }

        commentInput.run {
            // The send icon is enabled only while the field holds text; a null or empty value
            // disables it.
            setOnAfterTextChangedListener {
                if (it.isNullOrEmpty()) disableSendIcon()
                else enableSendIcon()
            }
            // Empty text is dropped here, so this listener never passes an empty string to
            // onSendClick.
            setOnSendClickListener {
                it.toString().takeIf { it.isNotEmpty() }?.let { presenter.onSendClick(it) }
            }
            // Hidden from the start when commenting is disabled; showComments and the empty-result
            // error apply the same flag again later.
            setGone(!isCommentingEnabled)
        }
    }

    override fun onResume() {
        super.onResume()
        // Matched by the removal in onPause, so copies made while the screen is not resumed are
        // not reported.
        clipboard.addPrimaryClipChangedListener(clipboardListener)
    }

    override fun onPause() {
        super.onPause()
        clipboard.removePrimaryClipChangedListener(clipboardListener)
    }

    /**
     * Looked up from the current context on each read instead of being stored.
     */
    private val clipboard: ClipboardManager
        get() = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // endregion

    // region other overrides
    override fun showError(error: Throwable) {
        // The placeholder is shown for every error, and the branch below then chooses what it
        // displays.
        viewSwitcher.display(placeholder)
        // An empty result keeps the input visible, when commenting is enabled, so a first comment
        // can be written. Network and other errors hide it and hand the presenter to the
        // placeholder.
        when {
            error is NoSuchElementException -> {
                placeholder.fill(
                    PlaceholderUi(
                        titleRes = R.string.shared_nothing_found,
                        textRes = R.string.tickets_comments_not_found,
                        imageRes = R.drawable.fashion_chat_not_found
                    )
                )
                commentInput.setGone(!isCommentingEnabled)
            }
            error.isNetworkError() -> {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
                commentInput.setGone()
            }
            else -> {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
                commentInput.setGone()
            }
        }
    }

    /**
     * Shows the list and replaces all of its rows with the given comments. The input comes back
     * only when commenting is enabled, because showLoader and some errors hide it.
     */
    override fun showComments(comments: List<CommentUi>) {
        viewSwitcher.display(commentsList)
        commentsAdapter.replaceItems(comments)
        commentInput.setGone(!isCommentingEnabled)
    }

    /**
     * Deferred with post. It clears the text, hides the keyboard, drops focus, and then scrolls
     * the list back to its first row.
     */
    override fun clearInput() = post {
        commentInput.clearTextField()
        commentInput.hideSoftKeyboard()
        commentInput.clearFocus()
        commentsList.scrollToPosition(0)
    }

    /**
     * The input is hidden while loading whatever isCommentingEnabled says; showComments or
     * showError then decide whether it comes back.
     */
    override fun showLoader() {
        viewSwitcher.display(loader)
        commentInput.setGone()
    }

    override fun fillAlert(ui: AlertUi) {
        alert.fill(ui)
    }

    override fun hideKeyboard() {
        commentInput.hideSoftKeyboard()
    }
    // endregion
}
