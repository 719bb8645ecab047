/*
 * Shows the form for creating a lawyer ticket inside a styled dialog and acts as the passive view
 * of CreateLawyerTicketPresenter. In onViewCreated, each click, switch, text and segment change is
 * forwarded to the presenter, which calls the view methods below to fill cells, toggle sections,
 * flag errors and open pickers. The parent ticket id travels in the fragment arguments and is
 * bound into a Toothpick module together with a scoped ActualCostHolder, and the presenter is
 * taken from that scope. The view binding is built lazily from the inflated view, so methods that
 * touch it need the view to exist.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.TicketLawyerSegments
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.keyboardIsVisible
import com.veltario.uikit.extensions.scrollToView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateLawyerTicketOldBinding
import com.quararo.ticketsries.internalticketsold.create.lawyer.shares.SharesType
import java.text.NumberFormat
import java.util.Date
import toothpick.config.Module

/**
 * Implements CreateLawyerTicketView; the presenter drives it, and it keeps no form state of its
 * own beyond what the widgets hold.
 */
internal class CreateLawyerTicketFragment : BaseMvpDialogFragment(), CreateLawyerTicketView {

    @InjectPresenter
    lateinit var presenter: CreateLawyerTicketPresenter

    @ProvidePresenter
    fun providePresenter(): CreateLawyerTicketPresenter {
        // Resolving the presenter from the fragment scope gives it the bindings installed by the
        // injector, including the wrapped parent ticket id and the shared ActualCostHolder.
        return scope.getInstance(CreateLawyerTicketPresenter::class.java)
    }

    /**
     * Read from the arguments under PARENT_TICKET_ID; newInstance writes that key, so the fragment
     * should be created through it.
     */
    private val parentTicketId: Long by arg(PARENT_TICKET_ID)

    /**
     * Built from requireView(), so it can only be used after onCreateView has returned a view;
     * touching it earlier fails inside requireView.
     */
    private val createLawyerTicket: FragmentCreateLawyerTicketOldBinding by bind.stuff {
        FragmentCreateLawyerTicketOldBinding.bind(requireView())
    }

    override val injector = ToothpickInjector {
        val module = Module()

        // The id is wrapped and bound under the TicketId name, so injected code asks for it with
        // that qualifier rather than as a bare Long.
        val wrapper = PrimitiveWrapper(parentTicketId)
        module.bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(wrapper)
        // One ActualCostHolder per scope, so everything resolved from this scope shares the same
        // holder instance.
        module.bindSingletonInScope(ActualCostHolder::class)

        installModules(module)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_lawyer_ticket_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createLawyerTicket.apply {
            determineShares.setOnClickListener { presenter.onDeterminationShares() }
            amountDays.setOnAfterTextChangedListener { presenter.onDaysChange(it.toString()) }
            mortgageFavorSellers.setSwitcherCheckedListener { _, isChecked ->
                presenter.onMortgageFavorChange(isChecked)
            }
            registeredObjectSale.setSwitcherCheckedListener { _, isChecked ->
                presenter.onRegisteredObjectSaleChange(isChecked)
            }
            // The watcher is given the default-locale NumberFormat; after each change the
            // presenter receives the field's whole current text as a string, not a parsed number.
            sum.setExtraTextWatcher(
                NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                    presenter.onSumChange(sum.getText().toString())
                }
            )

            scroll.setOnTouchListener { _, event ->
                // На время скроллинга убираем клавиатуру
                if (event?.action == MotionEvent.ACTION_MOVE && requireView().keyboardIsVisible()) {
                    requireView().hideSoftKeyboard()
                }

                // Returning false leaves the event unconsumed, so the scroll view still scrolls;
                // the listener only hides the keyboard during a drag.
                return@setOnTouchListener false
            }

            typeSwitcher.apply {
                // All segments are offered and TICKET starts selected; only a segment becoming
                // selected is forwarded, so deselection events never reach the presenter.
                setItems(TicketLawyerSegments.values().toList())
                setSelect(TicketLawyerSegments.TICKET, true)
                setOnSegmentClickListener { type, isSelected ->
                    if (isSelected) {
                        when (type) {
                            TicketLawyerSegments.TICKET -> presenter.onTicketButtonClick()
                            TicketLawyerSegments.OTHER_AGENCY -> presenter.onOtherAgencyButtonClick()
                        }
                    }
                }
            }
            topbar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
            documents.setOnClickListener { presenter.onDocumentsClick() }
            otherAgencyView.setOnClickListener { presenter.onOtherAgencyClick() }
            number.setOnClickListener { presenter.onTicketNumberClick() }

            // The start field of the range holds the completion date and the end field holds the
            // time; both open pickers through the presenter, not directly.
            dateTimeRangeView.textFieldStart.setOnClickListener {
                presenter.onDateClick(CreateLawyerTicketPresenter.DateField.CompletionDate)
            }

            dateTimeRangeView.textFieldEnd.setOnClickListener {
                presenter.onTimeClick()
            }
            createButton.setOnClickListener { presenter.onCreateClick() }

            // Only user toggles reach the presenter, so when the switch is set from code the
            // change is not echoed back.
            onMailSwitch.setSwitcherCheckedListener { isChecked, fromUser ->
                if (fromUser) {
                    presenter.onSendOnMailChanged(isChecked)
                }
            }

            // One icon item is shared by both date cells, and those cells open the date picker
            // with their own DateField.
            val rightListItem = TextFieldItem.Icon(
                drawableDesc = DrawableDesc.Resource(R.drawable.ic_event),
                tintDesc = ColorDesc.accentNormal
            )
            dealEntryDate.setRightItem(rightListItem)
            dateReceiptCommission.setRightItem(rightListItem)
            dealEntryDate.setOnClickListener {
                presenter.onDateClick(CreateLawyerTicketPresenter.DateField.DealEntryDate)
            }
            dateReceiptCommission.setOnClickListener {
                presenter.onDateClick(CreateLawyerTicketPresenter.DateField.DateReceiptCommission)
            }
        }
    }

    override fun showDeterminationSharedDialog(values: List<SharesType>, selected: SharesType?) {
        showSingleCellSelectSheet(
            title = R.string.lawyer_ticket_determination_of_shares,
            options = values.map { sharesType ->
                SheetSelectorParamsItem(text = getString(sharesType.resId))
            },
            selected = values.indexOf(selected).takeIf { it > 0 }.orZero()
        ) { index ->
            presenter.onDeterminationSelect(values[index])
        }
    }

    /**
     * An empty string resets the cell; only a non-empty value gets the clear icon that asks the
     * presenter to drop the choice.
     */
    override fun showDetermineType(value: String) {
        createLawyerTicket.determineShares.apply {
            if (value.isNotEmpty()) {
                setValue(value)
                setOnClearClickListener { presenter.onDetermineCancelClick() }
            } else {
                setValue()
            }
        }
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        createLawyerTicket.createButton.setGone(isVisible)
    }

    /**
     * Switches the label of the number cell between object code and lawyer ticket number wording.
     */
    override fun changeNumberText(isBuyOrRent: Boolean) {
        createLawyerTicket.number.decorateTextFirst {
            setText(if (isBuyOrRent) R.string.ticket_number_object_code else R.string.lawyer_ticket_number)
        }
    }

    override fun showSubmittedPreliminary(value: String) {
        createLawyerTicket.submittedPreliminary.decorateTextFirst {
            setText(value)
        }
    }

    override fun setSumHint(hint: String) {
        createLawyerTicket.sum.setPlaceholderText(hint)
    }

    /**
     * The listener is reinstalled on every call; as with the mail switch, only user toggles are
     * passed on.
     */
    override fun showOnlineDeposit(visible: Boolean) {
        createLawyerTicket.onOnlineDepositSwitch.apply {
            setGone(!visible)
            setSwitcherCheckedListener { isChecked, fromUser ->
                if (fromUser) {
                    presenter.onOnlineDepositChanged(isChecked)
                }
            }
        }
    }

    /**
     * The comment listener exists only while the fragment is resumed, so text put back into the
     * field before resume does not reach the presenter as an edit.
     */
    override fun onResume() {
        super.onResume()
        createLawyerTicket.comment.setOnAfterTextChangedListener {
            presenter.onCommentChanged(it?.toString() ?: "")
        }
    }

    /**
     * Detaching here pairs with onResume, so a listener is never added twice across pause and
     * resume cycles.
     */
    override fun onPause() {
        super.onPause()
        createLawyerTicket.comment.clearTextListeners()
    }

    /**
     * Ticket mode shows the number cell and hides the agency cell; setOtherAgencyState does the
     * reverse.
     */
    override fun setTicketState() {
        createLawyerTicket.apply {
            typeSwitcher.setVisible()
            number.setVisible()
            otherAgencyView.setGone()
        }
    }

    override fun setOtherAgencyState() {
        createLawyerTicket.apply {
            ticketOrOhterAgencyLayout.setVisible()
            otherAgencyView.setVisible()
            number.setGone()
        }
    }

    /**
     * Names are joined with the default separator and limited to one secondary line; an empty list
     * clears the cell and sets no clear icon.
     */
    override fun setDocuments(documents: List<String>) {
        createLawyerTicket.documents.apply {
            if (documents.isNotEmpty()) {
                setValue(documents.joinToString(), secondMaxLines = 1)
                setOnClearClickListener {
                    presenter.onDocumentsClearClick()
                }
            } else {
                setValue()
            }
        }
    }

    override fun setAgency(name: String) {
        createLawyerTicket.otherAgencyView.apply {
            setValue(name)
            setOnClearClickListener {
                presenter.onOtherAgencyClearClick()
            }
        }
    }

    /**
     * Zero means no ticket chosen and leaves the cell empty; any other id is shown as text with a
     * clear icon.
     */
    override fun setTicketId(id: Long) {
        createLawyerTicket.number.apply {
            if (id.isNullOrZero()) {
                setValue()
            } else {
                setValue(id.toString())
                setOnClearClickListener {
                    presenter.onTicketClearClick()
                }
            }
        }
    }

    /**
     * Maps each DateField to its text field, the same mapping as showNotSelectedDateError, so both
     * need to change together; setting a date also removes any error flag on that field.
     */
    override fun setDate(date: String, dateField: CreateLawyerTicketPresenter.DateField) {
        when (dateField) {
            CreateLawyerTicketPresenter.DateField.DealEntryDate -> createLawyerTicket.dealEntryDate
            CreateLawyerTicketPresenter.DateField.DateReceiptCommission -> createLawyerTicket.dateReceiptCommission
            CreateLawyerTicketPresenter.DateField.CompletionDate -> createLawyerTicket.dateTimeRangeView.textFieldStart
        }.apply {
            setHasError(false)
            setText(date)
        }
    }

    override fun setTime(time: String) {
        createLawyerTicket.dateTimeRangeView.textFieldEnd.setText(time)
    }

    override fun clearTimeError() {
        createLawyerTicket.dateTimeRangeView.textFieldEnd.setHasError(false)
    }

    /**
     * Sections depend on which document kind is chosen: the determine block and days count show
     * when either kind is set, share and sum cells only for the main document.
     */
    override fun showDetermineParams(isMainDocument: Boolean, isPreliminaryDocument: Boolean, showInCity: Boolean) {
        createLawyerTicket.apply {

            determineContainer.setGone(!isMainDocument && !isPreliminaryDocument)

            // Reads as (neither document) or not in city; e.g. main document with showInCity false
            // still hides the dates, while preliminary with showInCity true shows them.
            dateContainer.setGone(!isMainDocument && !isPreliminaryDocument || !showInCity)

            listOf(amountDaysTitle, amountDays).forEach {
                it.setGone(!isMainDocument && !isPreliminaryDocument)
            }

            listOf(determineShares, mortgageFavorSellers, registeredObjectSale, submittedPreliminary, sum).forEach {
                it.setGone(!isMainDocument)
            }
        }
    }

    /**
     * Each error position scrolls the scroll view to its field; PRICE maps to the actual cost
     * cell, and any position not listed leaves the scroll where it is.
     */
    override fun scrollToPosition(errorPosition: CreateLawyerErrorPositions) {
        createLawyerTicket.scroll.apply {
            when (errorPosition) {
                CreateLawyerErrorPositions.DOCUMENTS -> scrollToView(createLawyerTicket.documents)
                CreateLawyerErrorPositions.NUMBER -> scrollToView(createLawyerTicket.number)
                CreateLawyerErrorPositions.PRICE -> scrollToView(createLawyerTicket.actualCost)
                CreateLawyerErrorPositions.AGENCY -> scrollToView(createLawyerTicket.otherAgencyView)
                CreateLawyerErrorPositions.DATE_TIME -> scrollToView(createLawyerTicket.dateTimeRangeView)
                CreateLawyerErrorPositions.DEAL_ENTRY_DATE -> scrollToView(createLawyerTicket.dealEntryDate)
                CreateLawyerErrorPositions.DATE_RECEIPT_COMMISSION ->
                    scrollToView(createLawyerTicket.dateReceiptCommission)
                else -> Unit
            }
        }
    }

    /**
     * Visibility and the click handler are set together; hideActualCost only hides the cell and
     * leaves the handler in place.
     */
    override fun showActualCost() {
        createLawyerTicket.actualCost.apply {
            setVisible()
            setOnClickListener { presenter.onActualCostClick() }
        }
    }

    /**
     * An empty value clears the cell; a non-empty one is shown with a clear icon that tells the
     * presenter to reset it.
     */
    override fun showActualValueCost(value: String) {
        createLawyerTicket.actualCost.apply {
            if (value.isEmpty()) {
                setValue()
            } else {
                setValue(value)
                setOnClearClickListener { presenter.onActualCostClearClick() }
            }
        }
    }

    override fun hideActualCost() {
        createLawyerTicket.actualCost.setGone()
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    override fun showNotSelectedTicketError() {
        createLawyerTicket.number.showError()
    }

    override fun showNotSelectedActualCostError() {
        createLawyerTicket.actualCost.showError()
    }

    /**
     * Only raises the error flag on the mapped field; setDate lowers it again once a date is
     * filled in.
     */
    override fun showNotSelectedDateError(dateField: CreateLawyerTicketPresenter.DateField) {
        when (dateField) {
            CreateLawyerTicketPresenter.DateField.DealEntryDate -> createLawyerTicket.dealEntryDate
            CreateLawyerTicketPresenter.DateField.DateReceiptCommission -> createLawyerTicket.dateReceiptCommission
            CreateLawyerTicketPresenter.DateField.CompletionDate -> createLawyerTicket.dateTimeRangeView.textFieldStart
        }.apply {
            setHasError(true)
        }
    }

    override fun showNotSelectedTimeError() {
        createLawyerTicket.dateTimeRangeView.textFieldEnd.setHasError(true)
    }

    /**
     * Unlike the not-selected error, this sets explicit error text from resources before flagging
     * the field.
     */
    override fun showInvalidTimeError() {
        createLawyerTicket.dateTimeRangeView.textFieldEnd.apply {
            setErrorText(getString(R.string.ticket_lawyer_until_15_minute))
            setHasError(true)
        }
    }

    override fun showNotSelectedAgencyError() {
        createLawyerTicket.otherAgencyView.showError()
    }

    override fun showNotSelectedDocumentsError() {
        createLawyerTicket.documents.showError()
    }

    /**
     * The presenter supplies both the initial date and the earliest selectable date.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    /**
     * Attaches the action to the cell's first right-hand icon; callers set it only when the cell
     * holds a value, so the icon acts as a clear button.
     */
    private fun CellViewV2.setOnClearClickListener(action: View.() -> Unit) {
        decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener(action)
        }
    }

    companion object {
        /**
         * Stores the parent id in the arguments, which are kept when the fragment is recreated, so
         * the arg delegate and the injector can read it.
         */
        fun newInstance(parentTicketId: Long): CreateLawyerTicketFragment {
            return CreateLawyerTicketFragment().apply {
                arguments = Bundle().apply {
                    putLong(PARENT_TICKET_ID, parentTicketId)
                }
            }
        }

        private const val PARENT_TICKET_ID = "PARENT_TICKET_ID"
    }
}
