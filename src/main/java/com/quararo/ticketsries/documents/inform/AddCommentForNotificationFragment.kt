/*
 * A dialog fragment that collects a typed comment and passes it to the presenter, together with
 * the specialist type taken from its arguments. newInstance writes the toolbar title, specialist
 * type and lawyer-ticket flag into the argument bundle, and the arg delegates read them back under
 * the same keys. The injector puts the flag into the Toothpick scope as a named PrimitiveWrapper,
 * and providePresenter takes the presenter from that scope. The presenter then drives the view
 * through fillAlert, showEmptyCommentError and onKeyboardVisibilityChanged.
 */
package com.quararo.ticketsries.documents.inform

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.IsSendFromLawyerTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.ResponsibleSpecialistType
import com.quararo.ticketsries.databinding.FragmentAddCommentNotifyBinding

import toothpick.config.Module

class AddCommentForNotificationFragment : BaseMvpDialogFragment(), AddCommentForNotificationView {

    @InjectPresenter
    lateinit var presenter: AddCommentForNotificationPresenter

    /**
     * Takes the presenter from the injected scope, so the module installed by the injector is
     * available to the presenter.
     */
    @ProvidePresenter
    fun providePresenter(): AddCommentForNotificationPresenter =
        scope.getInstance(AddCommentForNotificationPresenter::class.java)

    private val topbarTitle: String by arg(TOOLBAR_TITLE)
    private val specialistType: ResponsibleSpecialistType by arg(SPECIALIST_TYPE)
    /**
     * Read by the injector as well as by the view, so the arguments must be set before injection
     * runs, as newInstance does.
     */
    private val isSendFromLawyerTicket: Boolean by arg(IS_SEND_FROM_LAWYER_TICKET)

    private val commentBinding by bind.stuff { FragmentAddCommentNotifyBinding.bind(requireView()) }

    override val injector = ToothpickInjector {
        val module =
            Module().apply {
                // The binding is named by the IsSendFromLawyerTicket class, so any consumer must
                // ask for PrimitiveWrapper with that same name to get this flag.
                bind(PrimitiveWrapper::class.java)
                    .withName(IsSendFromLawyerTicket::class.java)
                    .toInstance(PrimitiveWrapper(isSendFromLawyerTicket))
            }
        installModules(module)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_comment_notify, container, false)
    }

    /**
     * Uses a plain Dialog with the ModalThemeV2 style instead of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(commentBinding) {
            topbar.apply {
                setTitle(topbarTitle)
                setOnNavigationClickListener { presenter.onExitClick() }
            }

            // Hides the keyboard once per gesture when the user starts touching or scrolling the content
            scroll.setOnTouchListener(object : View.OnTouchListener {
                private var pressed = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val event = event.action
                    // The keyboard is hidden once per gesture. The first DOWN or MOVE hides it and
                    // sets pressed, then later events are ignored until UP or CANCEL clears the
                    // flag.
                    if (pressed || event != MotionEvent.ACTION_DOWN && event != MotionEvent.ACTION_MOVE) {
                        if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                            pressed = false
                        }
                    } else {
                        scroll.hideSoftKeyboard()
                        pressed = true
                    }
                    // Returning false leaves the event unconsumed, so the scroll view still
                    // handles it and scrolls normally.
                    return false
                }
            })

            buttonSend.setOnClickListener {
                // Hides the keyboard and moves focus to the root layout, which takes focus away
                // from the comment field before the send.
                rootLayout.apply {
                    hideSoftKeyboard()
                    requestFocus()
                }
                // The text is passed as it is, without checks, so any empty-comment rule is
                // enforced by the presenter through showEmptyCommentError.
                presenter.onSendClick(
                    comment = textFieldComment.getText().toString(),
                    specialistType = specialistType
                )
            }

            // Focuses the comment field as soon as the view is set up.
            textFieldComment.requestFocus()
        }
    }

    override fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // Passes the keyboard state straight to setGone on the send button, so the button's
        // visibility follows each keyboard change.
        commentBinding.buttonSend.setGone(isKeyboardVisible)
    }

    override fun fillAlert(ui: AlertUi) {
        commentBinding.alert.fill(ui)
    }

    override fun showEmptyCommentError() {
        // Marks the field as having an error, and nothing in this class clears that state
        // afterwards.
        commentBinding.textFieldComment.setHasError(true)
    }

    /**
     * Input for newInstance, where isSendFromLawyerTicket is false unless the caller sets it.
     */
    data class Arguments(
        val titleToolbar: String?,
        val specialistType: ResponsibleSpecialistType,
        val isSendFromLawyerTicket: Boolean = false
    )

    companion object {

        fun newInstance(arguments: Arguments) = AddCommentForNotificationFragment().apply {
            setArguments(Bundle().apply {
                putString(TOOLBAR_TITLE, arguments.titleToolbar)
                putSerializable(SPECIALIST_TYPE, arguments.specialistType)
                putBoolean(IS_SEND_FROM_LAWYER_TICKET, arguments.isSendFromLawyerTicket)
            })
        }

        /**
         * These keys are shared by newInstance and the arg delegates, so renaming one of them
         * breaks the read on the other side.
         */
        private const val TOOLBAR_TITLE = "TOOLBAR_TITLE"
        private const val SPECIALIST_TYPE = "SPECIALIST_TYPE"
        private const val IS_SEND_FROM_LAWYER_TICKET = "IS_SEND_FROM_LAWYER_TICKET"
    }
}
