/*
 * Shows a dialog for one ticket that lists screen elements supplied by the presenter, with a send
 * button. The ticket id passes from newInstance through the fragment arguments into the lazy
 * ticketId. The injector module exposes that id as a named PrimitiveWrapper, so the presenter
 * taken from the same scope can read it. Close, send, check-cell and input-field events go to the
 * presenter, which drives the screen back through fillAlert, the two showData methods and
 * changeButtonVisibility. The binding reads requireView(), so it can only be used after
 * onCreateView has returned the inflated layout.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentSendChatBotBinding
import toothpick.config.Module

class SendChatBotFragment : BaseMvpDialogFragment(), SendChatBotView {

    companion object {
        /**
         * Key under which newInstance stores the ticket id and from which ticketId reads it back.
         */
        private const val TICKET_ID = "TICKET_ID"
        /**
         * This is the only shown way to supply the ticket id; a fragment built without these
         * arguments fails the first time ticketId is read.
         */
        fun newInstance(ticketId: Long): SendChatBotFragment {
            val fragment = SendChatBotFragment()

            val bundle = Bundle()
            bundle.putLong(TICKET_ID, ticketId)
            fragment.arguments = bundle

            return fragment
        }
    }

    private val sendChatBot by bind.stuff { FragmentSendChatBotBinding.bind(requireView()) }

    /**
     * A missing argument throws NullPointerException, and a stored value of another type makes the
     * cast to Long fail; the value is read once and then cached.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${this::class.java.simpleName}")) as Long
    }

    /**
     * The ticket id is bound as a PrimitiveWrapper qualified by EstateTicketId, so anything in
     * this scope that asks for that name gets this dialog's id. Building the module reads
     * ticketId, so the arguments must already be set.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(EstateTicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            },
        )
    }

    @InjectPresenter
    lateinit var presenter: SendChatBotPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): SendChatBotPresenter {
        // The presenters binder calls this, so the presenter comes from the injector's scope,
        // where the ticket id is available.
        return getScope().getInstance(SendChatBotPresenter::class.java)
    }

    /**
     * The presenter listens for both check-cell and input-field events, so this block must not run
     * before the presenter field is assigned.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(checkCellListener = presenter, inputFieldListener = presenter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_send_chat_bot, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        with(sendChatBot) {
            topBar.setOnNavigationClickListener { presenter.onCloseClick() }
            // The subtitle is the ticket id formatted into the shared_ticket_id string.
            topBar.setSubtitle(getString(R.string.shared_ticket_id, ticketId.toString()))
            send.setOnClickListener(
                object : View.OnClickListener {
                    // This starts at zero, so the first tap passes as long as elapsedRealtime,
                    // counted since boot, is already above 2000 ms.
                    private var lastClickTime = 0L
                    override fun onClick(view: View) {
                        // ignore repeated taps within 2 seconds
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                        // Only accepted taps move the window. Taps at 10000, 11500 and 12100 ms
                        // send at 10000 and 12100, because 1500 < 2000 and 2100 >= 2000.
                        lastClickTime = SystemClock.elapsedRealtime()
                        presenter.onSendClick()
                    }
                }
            )
        }
    }

    override fun fillAlert(ui: AlertUi) {
        sendChatBot.alert.fill(ui = ui)
    }

    /**
     * The adapter is asked to diff the new list against the current one and to detect moved items.
     */
    override fun showDataWithBind(elements: List<ScreenElement>) {
        screenAdapter.replaceItems(elements, withDiff = true, detectMoves = true)
    }

    /**
     * This is the same replacement through replaceWithoutBind, also with move detection; which of
     * the two runs is up to the presenter.
     */
    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        screenAdapter.replaceWithoutBind(elements, detectMoves = true)
    }

    /**
     * One flag sets two things: it is passed to setGone on the send button, and it picks the
     * list's bottom padding, spacing_empty when true and item_height_xxh when false.
     */
    override fun changeButtonVisibility(visible: Boolean) {
        with(sendChatBot) {
            send.setGone(visible)
            content.applyPadding(
                bottom = if (visible) {
                    R.dimen.spacing_empty
                } else {
                    R.dimen.item_height_xxh
                }
            )
        }
    }

    /**
     * Sets up a vertical list whose dividers are drawn only for view types produced by
     * CheckCellSubheadDelegate, inset at the start by spacing_h.
     */
    private fun configureRecycler() {
        with(sendChatBot.content) {
            layoutManager = LinearLayoutManager(context)
            adapter = screenAdapter
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = screenAdapter.getViewTypesByDelegateClass(CheckCellSubheadDelegate::class),
                    marginStart = R.dimen.spacing_h
                )
            )
            // Returning false leaves scrolling and item clicks to the list. The flag makes
            // dropFocus run once per gesture rather than on every move event, and ACTION_UP or
            // ACTION_CANCEL rearms it.
            setOnTouchListener(
                object : View.OnTouchListener {
                    private var handled = false
                    override fun onTouch(view: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            // Whichever comes first, DOWN or the first MOVE, triggers dropFocus,
                            // so a gesture that arrives starting with a move still clears focus.
                            MotionEvent.ACTION_DOWN,
                            MotionEvent.ACTION_MOVE -> {
                                if (!handled) {
                                    dropFocus()//moving from editText to list
                                    handled = true
                                }
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                        }
                        return false
                    }
                }
            )
        }
    }
}
