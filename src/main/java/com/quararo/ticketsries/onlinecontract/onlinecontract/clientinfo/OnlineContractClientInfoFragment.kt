/*
 * Runs a dialog that shows a form, built as a list of screen elements in a RecyclerView, for one
 * ticket whose id comes in through the arguments. The id goes from newInstance into the arguments
 * Bundle and then into the Toothpick module, so the presenter taken from the scope is bound to
 * that ticket. The presenter drives the view: it switches between loader, placeholder and list,
 * replaces or scrolls items, opens the selector sheet and date picker, and toggles the save and
 * reset buttons. Input goes the other way, with adapter listeners, top bar buttons and the save
 * button all calling into the presenter.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentOnlineContractClientInfoBinding

import java.util.Date

import toothpick.config.Module

class OnlineContractClientInfoFragment : BaseMvpDialogFragment(), OnlineContractClientInfoView {

    /**
     * Read lazily from the arguments; a missing key throws NullPointerException, and the cast
     * expects the Long stored by newInstance through putLong.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Set by the presenter binder's bind. The adapter and every click handler read it, so reaching
     * them before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: OnlineContractClientInfoPresenter

    /**
     * Called from the binder's providePresenter, so the presenter comes from this fragment's
     * Toothpick scope, where the ticket id is bound.
     */
    fun providePresenter(): OnlineContractClientInfoPresenter =
        getScope().getInstance(OnlineContractClientInfoPresenter::class.java)

    /**
     * Binds to the inflated view through requireView, so it can only be read once onCreateView has
     * returned a view.
     */
    private val clientInfo: FragmentOnlineContractClientInfoBinding by getBind().stuff {
        FragmentOnlineContractClientInfoBinding.bind(requireView())
    }

    private val viewSwitcher: ViewSwitcher by getBind().stuff {
        ViewSwitcher(clientInfo.recycler, clientInfo.loader, clientInfo.placeholder)
    }

    /**
     * The presenter serves as all four listeners, so segmented controls, input fields, switchers
     * and cells report straight to it.
     */
    private val screenAdapter: ScreenAdapterV2 by getBind().stuff {
        ScreenAdapterV2(
            segmentedControlSwitcherListener = presenter,
            inputFieldListener = presenter,
            switcherListener = presenter,
            cellListener = presenter,
        )
    }

    private val layoutManager: LinearLayoutManager by getBind().stuff { LinearLayoutManager(requireContext()) }

    /**
     * Building this module reads ticketId and so pulls it from the arguments; the presenter side
     * can then get the id by asking for PrimitiveWrapper named with TicketId.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_online_contract_client_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        clientInfo.apply {
            configureNavIcon(topBar)
            topBar.setItems(
                TopBarItem.TextButtonRes(R.string.shared_perform_reset) {
                    presenter.onClearClick()
                }
            )
            topBar.setOnNavigationClickListener {
                presenter.onBack()
            }
            // Ignores repeated taps within 2 seconds of the last accepted one
            saveButton.setOnClickListener(
                object : View.OnClickListener {
                    private var mLastClickTime = 0L
                    override fun onClick(view: View) {
                        // Ignored taps do not move mLastClickTime: a tap at 10000 ms is accepted,
                        // one at 11500 ms is dropped (1500 < 2000), and one at 12100 ms is
                        // accepted (2100).
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.save()
                    }
                }
            )
        }
    }

    /**
     * Shows the list and the save button together; showLoader and showPlaceholder hide the button
     * again.
     */
    override fun showDataWithBind(content: List<ScreenElement>) {
        viewSwitcher.display(clientInfo.recycler)
        screenAdapter.replaceItems(content, true)
        changeButtonVisibility(isVisible = true)
    }

    override fun showDataWithoutBind(content: List<ScreenElement>) {
        screenAdapter.replaceWithoutBind(content, true, true)
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        // The adapter turns the key into a target position, using the first visible position from
        // the shared layout manager as well.
        clientInfo.recycler.smoothScrollToPosition(
            screenAdapter.getPositionForScroll(keyForScroll, layoutManager.findFirstVisibleItemPosition())
        )
    }

    override fun showLoader() {
        viewSwitcher.display(clientInfo.loader)
        changeButtonVisibility(isVisible = false)
    }

    override fun showPlaceholder(uiData: PlaceholderUiData) {
        viewSwitcher.display(clientInfo.placeholder)
        clientInfo.placeholder.fill(uiData)
        changeButtonVisibility(isVisible = false)
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        clientInfo.saveButton.setGone(!isVisible)
    }

    override fun changeResetButtonVisibility(isVisible: Boolean) {
        // The reset button is the only item passed to setItems, which is why it is reached at
        // index 0.
        clientInfo.topBar.decorateItemButton(0) { setVisible(isVisible) }
    }

    override fun showSingleSelectorByType(
        type: Pair<String, List<SheetSelectorParamsItem>>,
        key: ScreenElementKey,
        selectedId: Int,
    ) {
        // Ids are compared as Long, and an item with a null id never matches. takeIf drops both a
        // miss (-1) and the first item (0), so in either case null reaches orZero. With ids 5, 7,
        // 9 and selectedId 7, the index is 1.
        val index = type.second
            .indexOfFirst { it.id?.plus(other = 0L) == selectedId.plus(other = 0L) }
            .takeIf { it > 0 }
        // The sheet reports a position, which is mapped back to that option's id (through orZero
        // when the id is null) and sent to the presenter with the element's key.
        showSingleCellSelectSheet(
            title = type.first,
            options = type.second,
            selected = index.orZero(),
            onSuccess = { position ->
                presenter.onSelectedValue(
                    selectedItem = type.second[position].id.orZero(),
                    key = key
                )
            }
        )
    }

    override fun clearFocus() = dropFocus()

    override fun fillAlert(ui: AlertUi) = clientInfo.alert.fill(ui)

    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(
            date = selectedDate,
        )
    }

    private fun configureRecycler() {
        clientInfo.recycler.run {
            // The qualified this is needed because, inside run, the bare name means the
            // RecyclerView's own layoutManager property.
            layoutManager = this@OnlineContractClientInfoFragment.layoutManager
            adapter = screenAdapter
            // With no item animator, replacing items shows no change animations.
            itemAnimator = null
            setOnTouchListener(
                object : View.OnTouchListener {
                    // Focus is dropped once per gesture, on its first DOWN or MOVE. UP or CANCEL
                    // re-arms it for the next gesture.
                    private var handled = false
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val action = event.action
                        if (!handled && (action == MotionEvent.ACTION_DOWN ||
                            action == MotionEvent.ACTION_MOVE)) {
                            dropFocus()
                            handled = true
                        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            handled = false
                        }
                        // Returning false leaves the event unconsumed, so the list still scrolls
                        // and its children still receive touches.
                        return false
                    }
                }
            )
        }
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"

        /**
         * Stores the id under TICKET_ID with putLong, which matches the Long cast in ticketId.
         */
        fun newInstance(ticketId: Long): OnlineContractClientInfoFragment =
            OnlineContractClientInfoFragment().apply {
                arguments = Bundle().apply { putLong(TICKET_ID, ticketId) }
            }
    }
}
