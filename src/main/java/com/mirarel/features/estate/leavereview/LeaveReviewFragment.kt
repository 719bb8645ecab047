/*
 * A dialog fragment that collects a review for an estate ticket and shows it as a list of screen
 * elements. It holds no review state itself: taps, typing, switches and back presses all go to the
 * injected presenter. The presenter drives the screen through the view methods, which switch
 * between list, placeholder and loader and toggle the send button. The ticket and object ids come
 * from the arguments that newInstance writes. The ticket id reaches the presenter through the
 * dependency-injection scope.
 */
package com.mirarel.features.estate.leavereview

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
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentLeaveReviewBinding
import toothpick.config.Module

class LeaveReviewFragment : BaseMvpDialogFragment(), LeaveReviewView {

    /**
     * Binds the ticket id under the EstateTicketId name so the presenter obtained from the scope
     * can receive it. Reading ticketId here needs the arguments to be set already, as newInstance
     * does.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(EstateTicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    @InjectPresenter
    lateinit var presenter: LeaveReviewPresenter

    /**
     * Resolving the presenter from the fragment's scope is what makes the module binding above
     * visible to it.
     */
    @ProvidePresenter
    fun providePresenter(): LeaveReviewPresenter = scope.getInstance(LeaveReviewPresenter::class.java)

    /**
     * Back presses go to the presenter instead of closing the dialog directly, so the presenter
     * decides when the screen leaves.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), R.style.ModalThemeV2) {
        override fun onBackPressed() {
            presenter.onBackClick()
        }
    }

    /**
     * Binds over requireView(), so it is only usable once onCreateView has returned a view.
     */
    private val leaveReview by bind.stuff { FragmentLeaveReviewBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            leaveReview.reviewTypes,
            leaveReview.placeholder,
            leaveReview.loader
        )
    }
    /**
     * The presenter is all four listeners, so every cell, input, switch and check event in the
     * list reaches it.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(
            checkCellListener = presenter,
            inputFieldListener = presenter,
            switcherListener = presenter,
            cellListener = presenter
        )
    }
    /**
     * newInstance stores both ids with putLong. A missing key throws with the key and class name
     * in the message.
     */
    private val objectId by lazy {
        (arguments?.get(KEY_OBJECT_ID)
            ?: throw NullPointerException("No argument for key [$KEY_OBJECT_ID] in ${this::class.java.simpleName}")) as Long
    }
    private val ticketId by lazy {
        (arguments?.get(KEY_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$KEY_TICKET_ID] in ${this::class.java.simpleName}")) as Long
    }

    private val reviewLayoutManager by bind.stuff {
        LinearLayoutManager(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_leave_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
        with(leaveReview) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            // Ignores repeated clicks within 2 seconds of the last handled one
            sendReview.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // For example, with the last handled click at 10000 ms, a click at 11500 ms is
                    // dropped (difference 1500) and one at 12100 ms is sent. The first click
                    // passes because the starting time is 0.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.send()
                }
            })
        }
    }

    override fun showLoader() = viewSwitcher.display(leaveReview.loader)

    override fun showDataWithBind(elements: List<ScreenElement>) {
        // The list is made visible before its items change, so any earlier placeholder or loader
        // gets replaced.
        viewSwitcher.display(leaveReview.reviewTypes)
        screenAdapter.replaceItems(elements, true)
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        viewSwitcher.display(leaveReview.reviewTypes)
        screenAdapter.replaceWithoutBind(elements)
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        // The adapter works out the target from the key together with the currently first visible
        // item.
        val positionForScroll =
            screenAdapter.getPositionForScroll(keyForScroll, reviewLayoutManager.findFirstVisibleItemPosition())
        leaveReview.reviewTypes.smoothScrollToPosition(positionForScroll)
    }

    override fun changeSendButtonVisibility(isVisible: Boolean) {
        // Hiding uses setGone, so a hidden button takes no layout space.
        leaveReview.sendReview.setGone(!isVisible)
    }

    override fun changeSendButtonEnabled(isEnabled: Boolean) {
        leaveReview.sendReview.isEnabled = isEnabled
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) = with(leaveReview) {
        viewSwitcher.display(placeholder)
        placeholder.fill(ui)
    }

    override fun fillAlert(ui: AlertUi) {
        leaveReview.alert.fill(ui)
    }

    override fun clearFocus() = requireView().clearFocus()

    private fun configureTopBar() {
        // The title shows the object id, not the ticket id.
        val numberString = objectId.toString()
        val textToShow = getString(R.string.shared_review_about_object_number, numberString)
        leaveReview.topBar.setTitle(textToShow)
    }

    private fun configureRecycler() = with(leaveReview.reviewTypes) {
        layoutManager = reviewLayoutManager
        adapter = screenAdapter

        // Drops focus once per touch gesture, until the finger is lifted or the gesture is
        // cancelled
        setOnTouchListener(object : View.OnTouchListener {
            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                when {
                    // For example, DOWN drops focus and sets the flag, and the following MOVEs do
                    // nothing. UP then clears the flag, so the next gesture drops focus again.
                    handled.not() && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) -> {
                        handled = true
                        dropFocus()
                    }
                    action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> {
                        handled = false
                    }
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // cells still get the touch.
                return false
            }
        })
    }

    companion object {
        private const val KEY_OBJECT_ID = "OBJECT_ID"
        private const val KEY_TICKET_ID = "TICKET_ID"

        /**
         * Both ids are written as Long, which the lazy readers above expect.
         */
        fun newInstance(ticketId: Long, objectId: Long): LeaveReviewFragment =
            LeaveReviewFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_TICKET_ID, ticketId)
                    putLong(KEY_OBJECT_ID, objectId)
                }
            }
    }
}
