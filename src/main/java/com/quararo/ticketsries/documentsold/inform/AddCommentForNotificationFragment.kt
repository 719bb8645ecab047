/*
 * Shows a modal dialog in which the user types a comment and sends it, together with a
 * responsible-specialist type, to the presenter. newInstance packs a toolbar title, the specialist
 * type and a boolean into the arguments bundle, and lazy properties read them back on first use.
 * The boolean is also bound into the dependency scope under the IsSendFromLawyerTicket name, so
 * objects resolved from that scope, including the presenter, can request it. The presenter then
 * drives the view through callbacks that toggle the send button, fill the alert and flag an empty
 * comment.
 */
package com.quararo.ticketsries.documentsold.inform

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.IsSendFromLawyerTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.ResponsibleSpecialistType
import com.quararo.ticketsries.databinding.FragmentAddCommentNotifyOldBinding
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationFragment.Arguments

import toothpick.config.Module

class AddCommentForNotificationFragment : BaseMvpDialogFragment(), AddCommentForNotificationView {

    @InjectPresenter
    lateinit var presenter: AddCommentForNotificationPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(AddCommentForNotificationPresenter::class.java)

    /**
     * Read lazily, so the bundle is looked up only on first access; a missing key throws
     * NullPointerException and a value of another type fails the cast.
     */
    private val topbarTitle by lazy {
        (arguments?.get(TOOLBAR_TITLE)
            ?: throw NullPointerException("No argument for key [$TOOLBAR_TITLE] in ${javaClass.simpleName}")) as String
    }

    private val specialistType by lazy {
        (arguments?.get(SPECIALIST_TYPE)
            ?: throw NullPointerException("No argument for key [$SPECIALIST_TYPE] in ${javaClass.simpleName}")) as ResponsibleSpecialistType
    }

    private val isSendFromLawyerTicket by lazy {
        (arguments?.get(IS_SEND_FROM_LAWYER_TICKET)
            ?: throw NullPointerException("No argument for key [$IS_SEND_FROM_LAWYER_TICKET] in ${javaClass.simpleName}")) as Boolean
    }

    private val commentBinding: FragmentAddCommentNotifyOldBinding by bind.stuff {
        FragmentAddCommentNotifyOldBinding.bind(requireView())
    }

    /**
     * Building this module reads isSendFromLawyerTicket, so the fragment must have its arguments,
     * as newInstance sets them, before injection runs.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // The named binding lets more than one PrimitiveWrapper sit in the scope and be
                // told apart by qualifier.
                bind(PrimitiveWrapper::class.java).withName(IsSendFromLawyerTicket::class.java)
                    .toInstance(PrimitiveWrapper(isSendFromLawyerTicket))
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_comment_notify_old, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with the modal theme replaces the default dialog styling.
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(commentBinding) {
            topbar.setTitle(topbarTitle)
            topbar.setOnNavigationClickListener { presenter.onExitClick() }
            // Hides the keyboard once per gesture when the scroll is touched or dragged
            scroll.setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    // For a gesture DOWN, MOVE, MOVE, UP: DOWN hides the keyboard and sets
                    // handled, both MOVEs are skipped, and UP clears the flag for the next
                    // gesture.
                    if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        hideSoftKeyboard(scroll)
                        handled = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }
                    // Returning false leaves the event unconsumed, so the scroll view still
                    // scrolls.
                    return false
                }
            })
            // The comment text is read only at click time, after the keyboard is hidden and focus
            // has moved to the root layout; an empty comment is passed on as is.
            buttonSend.setOnClickListener {
                hideSoftKeyboard(rootLayout)
                rootLayout.requestFocus()
                presenter.onSendClick(textFieldComment.getText().toString(), specialistType)
            }
            // Focusing the field when the view opens puts the cursor in the comment at once.
            textFieldComment.requestFocus()
        }
    }

    override fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // The send button is gone while the keyboard is visible and returns when it closes.
        commentBinding.buttonSend.setGone(isKeyboardVisible)
    }

    override fun fillAlert(ui: AlertUi) {
        commentBinding.alert.fill(ui)
    }

    override fun showEmptyCommentError() {
        commentBinding.textFieldComment.setHasError(true)
    }

    companion object {

        private const val TOOLBAR_TITLE = "TOOLBAR_TITLE"
        private const val SPECIALIST_TYPE = "SPECIALIST_TYPE"
        private const val IS_SEND_FROM_LAWYER_TICKET = "IS_SEND_FROM_LAWYER_TICKET"

        /**
         * The keys written here must match the keys the lazy properties read, and each value's
         * type must match its cast.
         */
        fun newInstance(arguments: Arguments) = AddCommentForNotificationFragment()
            .apply {
                setArguments(
                    Bundle().apply {
                        putString(TOOLBAR_TITLE, arguments.titleToolbar)
                        putSerializable(SPECIALIST_TYPE, arguments.specialistType)
                        putBoolean(IS_SEND_FROM_LAWYER_TICKET, arguments.isSendFromLawyerTicket)
                    }
                )
            }
    }
}
