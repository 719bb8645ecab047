/*
 * Shows a ticket's remuneration form as a Moxy view: the presenter drives it through the
 * RemunerationView callbacks, and the fragment forwards user actions back to it. newInstance
 * stores four ticket values in the arguments Bundle. The lazy properties read them back, and the
 * injector binds them as named PrimitiveWrapper instances in the Toothpick scope that
 * providePresenter resolves from. onViewCreated picks which cells are visible from the ticket type
 * key and wires debounced clicks to presenter methods. The presenter then switches the
 * ViewSwitcher between loader, placeholder and content, and fills the cells.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketCityId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketIsOpen
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.data.remuneration.ActionItem
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi
import com.quararo.ticketsries.data.remuneration.remunerationfields.RemunerationFieldsUi
import com.quararo.ticketsries.data.remuneration.ticketstatus.TicketStatusUi
import com.quararo.ticketsries.databinding.FragmentRemunerationOldBinding
import java.util.Date
import toothpick.config.Module
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog

class RemunerationFragment : BaseMvpFragment(R.layout.fragment_remuneration_old), RemunerationView {

    companion object {
        /**
         * Packs the four values under the private keys below. The lazy properties read them back
         * with the same keys and casts, so a key or type changed here must also change there.
         */
        fun newInstance(
            ticketId: Long,
            ticketTypeKey: String,
            ticketCityId: Long,
            ticketIsOpen: Boolean

        ): RemunerationFragment {
            val fragment = RemunerationFragment()
            fragment.arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
                putString(TICKET_TYPE_KEY, ticketTypeKey)
                putLong(TICKET_CITY, ticketCityId)
                putBoolean(TICKET_IS_OPEN, ticketIsOpen)

            }
            return fragment
        }

        /**
         * Keys shared by newInstance and the lazy argument getters.
         */
        private const val TICKET_ID = "TICKET_ID"
        private const val TICKET_TYPE_KEY = "TICKET_TYPE_KEY"
        private const val TICKET_CITY = "TICKET_CITY"
        private const val TICKET_IS_OPEN = "TICKET_IS_OPEN"
    }

    @InjectPresenter
    lateinit var presenter: RemunerationPresenter

    /**
     * Moxy calls this to create the presenter. It resolves from the fragment's Toothpick scope,
     * where the injector below binds the ticket arguments.
     */
    @ProvidePresenter
    fun providePresenter(): RemunerationPresenter =
        getScope().getInstance(RemunerationPresenter::class.java)

    /**
     * Runs once on first access. It throws NullPointerException if the arguments or the key are
     * missing, and ClassCastException if the stored value is not a Long. The three getters below
     * follow the same rule.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val ticketTypeKey: String by lazy {
        (arguments?.get(TICKET_TYPE_KEY)
            ?: throw NullPointerException("No argument for key [$TICKET_TYPE_KEY] in ${javaClass.simpleName}")) as String
    }
    private val ticketCityId: Long by lazy {
        (arguments?.get(TICKET_CITY)
            ?: throw NullPointerException("No argument for key [$TICKET_CITY] in ${javaClass.simpleName}")) as Long
    }

    private val ticketIsOpen: Boolean by lazy {
        (arguments?.get(TICKET_IS_OPEN)
            ?: throw NullPointerException("No argument for key [$TICKET_IS_OPEN] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * References the remuneration binding, so the first access must happen after the view exists.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            remuneration.contentScroll,
            remuneration.loader,
            remuneration.placeholder,
        )
    }
    private val remuneration: FragmentRemunerationOldBinding by bind.stuff {
        // requireView throws IllegalStateException when there is no view, so this binding may only
        // be touched between view creation and destruction.
        FragmentRemunerationOldBinding.bind(requireView())
    }

    private val remunerationAdapter by bind.stuff { RemunerationAdapter() }

    /**
     * Each argument is bound under a different name class, so the four PrimitiveWrapper bindings
     * do not clash. When this block runs, it reads the lazy properties, so the arguments must be
     * set by then.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(TicketTypeId::class.java)
                .toInstance(PrimitiveWrapper(ticketTypeKey))
            bind(PrimitiveWrapper::class.java).withName(TicketCityId::class.java)
                .toInstance(PrimitiveWrapper(ticketCityId))
            bind(PrimitiveWrapper::class.java).withName(TicketIsOpen::class.java)
                .toInstance(PrimitiveWrapper(ticketIsOpen))
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(remuneration) {
            // Adds the help icon. setRemunerationValue adds it again because showError clears the
            // top bar items.
            topBar.setItems(
                TopBarItem.Icon(
                    drawableRes = R.drawable.ic_round_help_outline,
                    tint = ColorDesc.iconTool,
                    onClickListener = { presenter.onHelpClick() },
                )
            )
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
            // toLong throws NumberFormatException for a non-numeric key. Only the first matching
            // branch runs. For example, a key in sellTicketTypeIds shows only depositDate and
            // jointWithAnotherAN. A key matching no branch leaves these cells as the layout
            // declares them. mentor and transferredFromEmployee are never toggled here.
            if (ticketTypeKey.toLong() in TicketName.sellTicketTypeIds) {
                depositDate.setVisible()
                jointWithAnotherAN.setVisible()
            } else if (ticketTypeKey.toLong() in TicketName.buyWithOutNewHouseAndCottageTicketTypeIds) {
                depositDate.setVisible()
                mortgage.setVisible()
                jointWithAnotherAN.setVisible()
            } else if (ticketTypeKey.toLong() == TicketName.NEWHOUSE.longId()) {
                mortgage.setVisible()
                tradeData.setVisible()
            } else if (ticketTypeKey.toLong() == TicketName.BUY_COTTAGE.longId()) {
                depositDate.setVisible()
                mortgage.setVisible()
                jointWithAnotherAN.setVisible()
                withDeveloper.setVisible()
            }
            // Ignores a click that comes less than 2000 ms after the last accepted one. For
            // example, an accepted click at 10000 ms blocks one at 11500 ms, and one at 12000 ms
            // passes. Ignored clicks do not move the timestamp. Starting from 0, the first click
            // passes unless elapsedRealtime is still under 2000.
            depositDate.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onDateLoanAgreementClick()
                }
            })
            // Same 2-second guard. Each listener keeps its own timestamp, so clicks on different
            // cells do not block each other.
            mentor.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onMentorClick()
                }
            })
            mortgage.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onMortgageClick()
                }
            })
            transferredFromEmployee.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onTransferredFromEmployeeClick()
                }
            })
            jointWithAnotherAN.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onJointWithAnotherANClick()
                }
            })
            withDeveloper.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onDealWithDeveloperClick()
                }
            })
            tradeData.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onTradeDataClick()
                }
            })
            // Only a change to checked reaches the presenter; unchecking is ignored. fromUser is
            // passed on so the presenter can tell a user toggle from one made in code.
            buyout.setSwitcherCheckedListener { fromUser, isChecked ->
                if (isChecked) {
                    presenter.onBuyoutClick(fromUser)
                }
            }
            // The save button uses the same 2-second guard, so a quick double tap triggers
            // onCreateDealTicketClick once.
            save.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCreateDealTicketClick()
                }
            })
            // Hooks the second right-hand button of documentsForTrade to the actions sheet.
            // setRemunerationValue shows or hides this button from ticketIsOpen.
            documentsForTrade.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                setOnClickListener { presenter.onActionsClick() }
            }
            configureRecycler()
        }
    }

    override fun onResume() {
        super.onResume()
        dropFocus()
    }

    override fun showLoader() {
        viewSwitcher.display(remuneration.loader)
    }

    /**
     * Clears the top bar items, including the help icon, while the placeholder is shown. A network
     * error gets the NetworkError placeholder; any other throwable gets ServiceError. The
     * presenter is handed to either placeholder.
     */
    override fun showError(error: Throwable) {
        remuneration.topBar.setItems()
        viewSwitcher.display(remuneration.placeholder)
        if (error.isNetworkError()) {
            remuneration.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            remuneration.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    /**
     * Each showError* method marks one cell so the presenter can flag a specific field.
     */
    override fun showErrorDepositDate() {
        remuneration.depositDate.showError()
    }

    override fun showErrorMentor() {
        remuneration.mentor.showError()
    }

    override fun showErrorMortgage() {
        remuneration.mortgage.showError()
    }

    override fun showErrorAnotherAN() {
        remuneration.jointWithAnotherAN.showError()
    }

    override fun showErrorTradeData() {
        remuneration.tradeData.showError()
    }

    override fun showActionsSelector() {
        // Lists every ActionItem in declaration order. The chosen item goes to
        // presenter.onUploadDocumentsClick.
        val items = ActionItem.values().map { it.toSheetItem() }
        showSingleCellSelectSheet(
            title = R.string.shared_actions,
            options = items,
            onSuccess = presenter::onUploadDocumentsClick
        )
    }

    /**
     * Switches from loader or placeholder to the content and restores the help icon that showError
     * removed. It then writes every cell from the UI model, whether or not onViewCreated made that
     * cell visible.
     */
    override fun setRemunerationValue(remunerationUi: RemunerationFieldsUi) {
        viewSwitcher.displayViews(remuneration.contentScroll)
        remuneration.topBar.setItems(
            TopBarItem.Icon(
                drawableRes = R.drawable.ic_round_help_outline,
                tint = ColorDesc.iconTool,
                onClickListener = { presenter.onHelpClick() },
            )
        )
        // Applies the buyout state with false as the second argument. A change to checked made
        // here still goes through the listener set in onViewCreated only if setSwitcherState
        // notifies it.
        remuneration.buyout.setSwitcherState(
            SwitcherState.toSwitcherState(remunerationUi.buyout),
            false
        )
        remuneration.mentor.setValue(remunerationUi.nameSensei, true)
        remuneration.mentor.decorateTextFirst {
            setWithRequired(remunerationUi.requiredSensei)
        }

        remuneration.documentsForTrade.decorateItemButton(CellV2ItemPlace.RIGHT_SECOND){
            setVisible(remunerationUi.ticketIsOpen)
        }

        remuneration.transferredFromEmployee.setValue(remunerationUi.nameDepUser, true)
        remuneration.depositDate.setValue(remunerationUi.depositDate, true)

        // A null mortgage passes null to the cell. Otherwise its stringRes is resolved to text.
        remuneration.mortgage.setValue(
            remunerationUi.mortgage?.let { getString(it.stringRes) },
            true
        )
        remuneration.jointWithAnotherAN.decorateTextFirst {
            setWithRequired(remunerationUi.jointWithAnotherANIsRequired)
        }

        remuneration.jointWithAnotherAN.setValue(remunerationUi.nameAgency, true)
        remuneration.withDeveloper.setValue(remunerationUi.withDeveloper, true)
        remuneration.tradeData.setValue(remunerationUi.tradeDataStatus, true)
    }

    override fun fillAlert(ui: AlertUi) {
        remuneration.alert.fill(ui)
    }

    override fun showTicketStatus(ticketStatus: TicketStatusUi?) {
        with(remuneration) {
            // The whole block is hidden when there is no status or the model asks to hide it. The
            // status row is hidden when statusName is null while commission is still set. For
            // example, a status with needHideStatusBlock false and statusName null shows the
            // container with only the commission.
            statusContainer.setGone(ticketStatus == null || ticketStatus.needHideStatusBlock)
            status.setGone(ticketStatus?.statusName == null)
            status.setValue(ticketStatus?.statusName)
            commission.setValue(ticketStatus?.commission)
        }
    }

    override fun showData(testDocument: List<RemunerationDocumentUi>) {
        remunerationAdapter.replaceItems(testDocument)
    }

    override fun setShowButtonVisibility(isVisible: Boolean) {
        // Hides save when isVisible is false. The container's bottom padding is item_height_xxh
        // while the button shows and spacing_m otherwise, so both calls must change together.
        remuneration.save.setGone(isVisible.not())
        remuneration.container.applyPadding(
            bottom = if (isVisible) R.dimen.item_height_xxh else R.dimen.spacing_m
        )
    }
    /**
     * Opens the picker at the given date. No result callback is passed here.
     */
    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(
            date = selectedDate,
        )
    }

    /**
     * The divider decoration is given the adapter's viewTypes and a start margin of spacing_h. The
     * adapter is attached last, after the layout manager and decoration.
     */
    private fun configureRecycler() {
        with(remuneration.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = remunerationAdapter.viewTypes,
                    marginStart = R.dimen.spacing_h
                )
            )
            adapter = remunerationAdapter
        }
    }
}
