/*
 * Shows a right-hand modal dialog for entering a lawyer ticket's actual cost, as a list of screen
 * elements in a RecyclerView. Creation arguments are read back and bound into a Toothpick module.
 * The Moxy presenter, taken from the scope, receives the adapter's input and cell events and
 * pushes lists and loader or content state back through the ActualCostView methods. It also opens
 * the selection sheets, whose picks return to it as enum values.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.JuristicCounterTicketId
import com.quararo.ticketsries.MainDoc
import com.quararo.ticketsries.PreliminaryDoc
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentCreateLawyerTicketActualCostBinding
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostPaymentType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.DiscountType
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ExpensesType
import toothpick.config.Module

class ActualCostFragment : BaseMvpDialogFragment(), ActualCostView {
    companion object {
        /**
         * Puts the three values into the arguments Bundle; the keys used here must stay the same
         * ones the arg delegates below read back.
         */
        fun newInstance(
            isPreliminarySelect: Boolean,
            isMainSelect: Boolean,
            counterTicketId: Long
        ): ActualCostFragment {
            return ActualCostFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_PRELIMINARY, isPreliminarySelect)
                    putBoolean(IS_MAIN, isMainSelect)
                    putLong(COUNTER_TICKET_ID, counterTicketId)
                }
            }
        }

        private const val IS_PRELIMINARY = "IS_PRELIMINARY"
        private const val IS_MAIN = "IS_MAIN"
        private const val COUNTER_TICKET_ID = "COUNTER_TICKET_ID"
    }

    @InjectPresenter
    lateinit var presenter: ActualCostPresenter

    /**
     * Moxy calls this to create the presenter, so the instance comes from the Toothpick scope
     * rather than from a constructor call here.
     */
    @ProvidePresenter
    fun providePresenter(): ActualCostPresenter =
        scope.getInstance(ActualCostPresenter::class.java)

    private val isPreliminaryDocSelect by arg<Boolean>(IS_PRELIMINARY)
    private val isMainDocSelect by arg<Boolean>(IS_MAIN)
    private val counterTicketId by arg<Long>(COUNTER_TICKET_ID)

    /**
     * Built with requireView(), so it may only be read once the view exists, from onViewCreated
     * on; viewSwitcher depends on it as well.
     */
    private val actualCost by bind.stuff { FragmentCreateLawyerTicketActualCostBinding.bind(requireView()) }

    private val costLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }

    /**
     * Holds the save button, the list and the loader, the views that showContent and showLoader
     * switch between.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            actualCost.saveButton,
            actualCost.recycler,
            actualCost.loader
        )
    }

    /**
     * The presenter is both the input-field and the cell listener, so edits and taps in list items
     * reach it directly.
     */
    private val costAdapter by bind.stuff {
        ScreenAdapterV2(
            inputFieldListener = presenter,
            cellListener = presenter
        )
    }

    /**
     * One type, PrimitiveWrapper, is bound three times, so only the name classes PreliminaryDoc,
     * MainDoc and JuristicCounterTicketId tell the two Booleans and the Long ticket id apart for
     * whatever injects them.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(PreliminaryDoc::class.java)
                    .toInstance(PrimitiveWrapper(isPreliminaryDocSelect))

                bind(PrimitiveWrapper::class.java)
                    .withName(MainDoc::class.java)
                    .toInstance(PrimitiveWrapper(isMainDocSelect))

                bind(PrimitiveWrapper::class.java)
                    .withName(JuristicCounterTicketId::class.java)
                    .toInstance(PrimitiveWrapper(counterTicketId))
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a plain Dialog with the right-side modal theme instead of the default one.
        return Dialog(requireContext(), R.style.ModalTheme_Right)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_lawyer_ticket_actual_cost, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()

        actualCost.apply {
            // The top bar's navigation and the save button only forward to the presenter, so back
            // and save handling live there.
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            saveButton.setOnClickListener { presenter.onSaveClick() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the entered values reach the presenter's cache each time the
        // dialog leaves the foreground, for example on rotation or when switching apps.
        presenter.saveStateToCache()
    }

    /*               --- STATE ---               */

    override fun showContent() {
        viewSwitcher.displayViews(actualCost.saveButton, actualCost.recycler)
    }

    override fun showLoader() {
        viewSwitcher.display(actualCost.loader)
    }

    /*               --- SCREEN ---               */

    private fun configureRecycler() {
        actualCost.recycler.apply {
            // The layout manager is kept in a property because scrollToError reads its first
            // visible position.
            layoutManager = costLayoutManager
            adapter = costAdapter

            // Hides the keyboard and drops focus once per gesture. The flag stops this repeating
            // across the stream of ACTION_MOVE events until ACTION_UP or ACTION_CANCEL clears it.
            setOnTouchListener(object : View.OnTouchListener {
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                hideSoftKeyboard()
                                dropFocus()
                                handled = true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                            handled = false
                    }

                    // Returning false leaves the event unconsumed, so the RecyclerView still
                    // scrolls and its items still receive the touch.
                    return false
                }
            })
        }
    }

    override fun setDataWithoutBind(list: List<ScreenElement>) {
        costAdapter.replaceWithoutBind(list)
    }

    override fun setDataWithBind(list: List<ScreenElement>) {
        costAdapter.replaceItems(list, true, true)
    }

    override fun scrollToError(keyForScroll: ScreenElementKey) {
        // Passes the key along with the current first visible position to getPositionForScroll,
        // and the list then scrolls smoothly to whatever position it returns.
        costAdapter.getPositionForScroll(keyForScroll, costLayoutManager.findFirstVisibleItemPosition())
            .let { position ->
                actualCost.recycler.smoothScrollToPosition(position)
            }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        actualCost.saveButton.setGone(visible)
    }

    override fun showPaymentTypeBottomSheet(
        selected: ActualCostPaymentType?,
        options: List<ActualCostPaymentType>
    ) {
        // Each option becomes a cell showing its resource string. The selected item is passed as
        // its index in options, which is -1 when it is null or absent. The index the sheet returns
        // is mapped back through the same list, so the presenter gets the enum value itself.
        showSingleCellSelectSheet(
            title = R.string.lawyer_ticket_actual_cost_payment_type,
            options = options.map { item -> SheetSelectorParamsItem(text = getString(item.res)) },
            selected = options.indexOf(selected),
            onSuccess = { presenter.onPaymentTypeSelected(options[it]) }
        )
    }

    override fun showExpenseTypeBottomSheet(
        selected: ExpensesType?,
        options: List<ExpensesType>
    ) {
        showSingleCellSelectSheet(
            title = R.string.lawyer_ticket_actual_cost_spendind,
            options = options.map { item -> SheetSelectorParamsItem(text = getString(item.res)) },
            selected = options.indexOf(selected),
            onSuccess = { presenter.onExpensesTypeSelected(options[it]) }
        )
    }

    override fun showDiscountTypeBottomSheet(
        selected: DiscountType?,
        options: List<DiscountType>,
        isForBuyer: Boolean
    ) {
        // isForBuyer picks the buyer or seller title and is passed back with the choice, so the
        // presenter knows which side's discount changed.
        showSingleCellSelectSheet(
            title = if (isForBuyer) R.string.lawyer_ticket_actual_cost_discount_buyer
            else R.string.lawyer_ticket_actual_cost_discount_seller,
            options = options.map { item -> SheetSelectorParamsItem(text = getString(item.res)) },
            selected = options.indexOf(selected),
            onSuccess = { presenter.onDiscountTypeSelected(options[it], isForBuyer) }
        )
    }
}
