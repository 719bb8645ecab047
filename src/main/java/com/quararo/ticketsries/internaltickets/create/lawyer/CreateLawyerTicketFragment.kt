/*
 * Shows the form for creating a lawyer ticket as a dialog and acts as the passive view of
 * CreateLawyerTicketPresenter. User input flows one way: click, switch, segment and text listeners
 * pass each event to the presenter, which calls back the view methods to fill cells, toggle
 * visibility, open pickers and sheets, show errors, and switch between content, loading and error
 * states. The parent ticket id and the params arrive as fragment arguments and are bound into the
 * injection scope, and the presenter is resolved from that scope, so the fragment has to be built
 * through newInstance. Text listeners exist only between onResume and onPause, and the presenter
 * caches its state when the fragment pauses.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.core.stuffs.android.fragment.arg
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.models.data.control.TicketLawyerSegments
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setSwitcherChecked
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.keyboardIsVisible
import com.veltario.uikit.extensions.scrollToView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnSingleClickListener
import com.veltario.uikit.extensions.setVisible
import com.quararo.ticketsries.CreateLawyerTicketParamsQualifier
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateLawyerTicketBinding
import com.quararo.ticketsries.internaltickets.create.lawyer.maritalstatus.MaritalStatus
import java.util.Date
import toothpick.config.Module

class CreateLawyerTicketFragment : BaseMvpDialogFragment(), CreateLawyerTicketView {

    @InjectPresenter
    lateinit var presenter: CreateLawyerTicketPresenter

    @ProvidePresenter
    fun providePresenter(): CreateLawyerTicketPresenter {
        // Resolved from the fragment's scope, so the presenter receives the ticket id, the params
        // and the ActualCostHolder bound by injector below. The presenter binder calls this when
        // it needs a presenter instance.
        return scope.getInstance(CreateLawyerTicketPresenter::class.java)
    }

    /**
     * Bound from requireView(), so it can only be read once onCreateView has returned the inflated
     * layout, that is from onViewCreated onward.
     */
    private val createLawyerTicket: FragmentCreateLawyerTicketBinding by bind.stuff {
        FragmentCreateLawyerTicketBinding.bind(requireView())
    }

    /**
     * Groups the scroll content, loader, placeholder and create button; fillState passes it the
     * subset to display for each state.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            createLawyerTicket.scrollContainer,
            createLawyerTicket.loaderContainer,
            createLawyerTicket.placeholder,
            createLawyerTicket.createButton
        )
    }

    /**
     * Read from the arguments bundle that newInstance writes under the keys in the companion
     * object.
     */
    private val parentTicketId: Long by arg(PARENT_TICKET_ID_KEY)
    private val createLawyerTicketParams: CreateLawyerTicketParams by arg(CREATE_LAWYER_TICKET_PARAMS_KEY)

    /**
     * Installs one module: the parent ticket id wrapped as a PrimitiveWrapper under the TicketId
     * name, ActualCostHolder as a singleton in the scope, and the params under
     * CreateLawyerTicketParamsQualifier. Reading parentTicketId and createLawyerTicketParams here
     * touches the arguments bundle, so the arguments must already be set.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(parentTicketId))

            bindSingletonInScope(ActualCostHolder::class)
            bind(CreateLawyerTicketParams::class.java)
                .withName(CreateLawyerTicketParamsQualifier::class.java)
                .toInstance(createLawyerTicketParams)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(createLawyerTicket) {
            maritalStatus.setOnSingleClickListener {
                presenter.onMaritalStatusClick()
            }
            // Only user toggles reach the presenter. Checks applied through setOnlineSigning,
            // setCommonProperty, setAdvertising and setReplanning report fromUser as false and are
            // ignored, so updates pushed by the presenter don't come back to it as events.
            onlineContract.setSwitcherCheckedListener { isChecked, fromUser ->
                if (fromUser) {
                    presenter.onOnlineContractChanged(isChecked)
                }
            }
            commonProperty.setSwitcherCheckedListener { isChecked, fromUser ->
                if (fromUser) {
                    presenter.onCommonPropertyChanged(isChecked)
                }
            }
            advert.setSwitcherCheckedListener { isChecked, fromUser ->
                if (fromUser) {
                    presenter.onAdvertChanged(isChecked)
                }
            }
            replanning.setSwitcherCheckedListener { isChecked, fromUser ->
                if (fromUser) {
                    presenter.onReplanningChanged(isChecked)
                }
            }
            // Any drag inside the scroll area closes an open soft keyboard. Returning false leaves
            // the event unconsumed, so the container still scrolls.
            scrollContainer.setOnTouchListener { _, motionEvent ->
                if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_MOVE) {
                    if (requireView().keyboardIsVisible()) {
                        requireView().hideSoftKeyboard()
                    }
                }
                return@setOnTouchListener false
            }
            // Segments are listed in the declaration order of TicketLawyerSegments.
            typeSwitcher.setItems(TicketLawyerSegments.values().toList())
            // VELTARIO is selected at start. The presenter can later switch segments through
            // setLawyerState.
            typeSwitcher.setSelect(TicketLawyerSegments.VELTARIO, true)
            // Only a segment that became selected is forwarded; events with isSelected false are
            // ignored, so each switch results in one presenter call.
            typeSwitcher.setOnSegmentClickListener { position, isSelected ->
                if (isSelected) {
                    when (position) {
                        TicketLawyerSegments.VELTARIO -> presenter.onVeltarioButtonClick()
                        TicketLawyerSegments.OTHER_AGENCY -> presenter.onOtherAgencyButtonClick()
                    }
                }
            }
            topbar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
            documents.setOnSingleClickListener {
                presenter.onDocumentsClick()
            }
            otherAgencyView.setOnClickListener {
                presenter.onOtherAgencyClick()
            }
            number.setOnSingleClickListener {
                presenter.onTicketNumberClick()
            }
            // The range view's start field opens the date flow and its end field opens the time
            // flow; the date and time errors are set on these same two fields further down.
            dateTimeRangeView.textFieldStart.setOnSingleClickListener {
                presenter.onDateClick()
            }
            dateTimeRangeView.textFieldEnd.setOnSingleClickListener {
                presenter.onTimeClick()
            }
            signingMainDate.setOnSingleClickListener {
                presenter.onDateContractClick()
            }
            createButton.setOnSingleClickListener {
                presenter.onCreateClick()
            }
        }
    }

    /**
     * Uses the shared stylized dialog in place of the default one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_lawyer_ticket, container, false)
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        createLawyerTicket.createButton.setGone(isVisible)
    }

    override fun showOnlineDeposit(isVisible: Boolean) {
        createLawyerTicket.onlineContract.setGone(!isVisible)
    }

    override fun onResume() {
        super.onResume()
        with(createLawyerTicket) {
            // The editable may be null here; it is turned into an empty string, so the presenter
            // always receives a non-null comment.
            comment.setOnAfterTextChangedListener {
                presenter.onCommentChanged(it?.toString() ?: "")
            }

            listThing.setOnAfterTextChangedListener {
                presenter.onAfterTextListThingChanges(it.toString())
            }

            sharedBuyer.setOnAfterTextChangedListener {
                presenter.onAfterTextSharedBuyerChanges(it.toString())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        with(createLawyerTicket) {
            // These listeners are removed before saveStateToCache runs and are attached again in
            // onResume.
            comment.clearTextListeners()
            listThing.clearTextListeners()
            sharedBuyer.clearTextListeners()
        }
        presenter.saveStateToCache()
    }

    override fun setTypeSwitcherVisible(isVisible: Boolean) {
        createLawyerTicket.typeSwitcher.setGone(!isVisible)
    }

    /**
     * Switches the form to ticket-number mode: the number cell is shown and the agency cell is
     * hidden. When enabled, a chevron is added as the second right item and the first right icon,
     * which setOnClearClickListener uses as the clear button, is shown. When disabled, that icon
     * is hidden.
     */
    override fun setTicketState(isEnabled: Boolean) {
        with(createLawyerTicket.number) {
            setVisible()
            setEnabled(isEnabled)
            if (isEnabled) {
                setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))
            }
            decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setVisible(isEnabled)
            }
        }
        createLawyerTicket.otherAgencyView.setGone()
    }

    /**
     * Counterpart of setTicketState for the other-agency cell; it also shows the shared container
     * ticketOrOhterAgencyLayout and hides the number cell.
     */
    override fun setOtherAgencyState(isEnabled: Boolean) {
        with(createLawyerTicket) {
            ticketOrOhterAgencyLayout.setVisible()
            otherAgencyView.setVisible()
            with(otherAgencyView) {
                setEnabled(isEnabled)
                if (isEnabled) {
                    setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))
                }
                decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                    setVisible(isEnabled)
                }
            }
            number.setGone()
        }
    }

    override fun setDescription(description: String) {
        with(createLawyerTicket.description) {
            setVisible()
            setText(description)
        }
    }

    /**
     * Selects exactly one segment: true sets VELTARIO to false and OTHER_AGENCY to true, and false
     * does the reverse.
     */
    override fun setLawyerState(isOtherAgencyState: Boolean) {
        createLawyerTicket.typeSwitcher.setSelect(TicketLawyerSegments.VELTARIO, !isOtherAgencyState)
        createLawyerTicket.typeSwitcher.setSelect(TicketLawyerSegments.OTHER_AGENCY, isOtherAgencyState)
    }

    /**
     * A count of 0 clears the cell to its empty look. Otherwise, for example, a count of 3 fills
     * shared_selected_item with "3" and wires the clear icon to onDocumentsClearClick.
     */
    override fun setDocuments(count: Int) {
        val cell = createLawyerTicket.documents
        if (!count.isNullOrZero()) {
            val value = getString(R.string.shared_selected_item, count.toString())
            cell.setValue(value, false, 1)
            cell.setOnClearClickListener {
                presenter.onDocumentsClearClick()
            }
        } else {
            cell.setValue(null, true)
        }
    }

    /**
     * An empty name is passed as the empty state through the second argument; the clear listener
     * is attached in both cases.
     */
    override fun setAgency(name: String) {
        val cell = createLawyerTicket.otherAgencyView
        cell.setValue(name, name.isEmpty())
        cell.setOnClearClickListener {
            presenter.onOtherAgencyClearClick()
        }
    }

    /**
     * Id 0 means no ticket is chosen and shows the empty cell without a clear listener. A non-zero
     * id such as 1024 is shown as "1024", with the clear icon bound to onTicketClearClick.
     */
    override fun setTicketId(id: Long) {
        val cell = createLawyerTicket.number

        if (id.isNullOrZero()) {
            cell.setValue(null, true)
        } else {
            cell.setValue(id.toString())
            cell.setOnClearClickListener {
                presenter.onTicketClearClick()
            }
        }
    }

    /**
     * MaritalStatus.NONE stands for no choice and empties the cell; any other status shows its
     * string resource and gets a clear icon.
     */
    override fun setMaritalStatus(status: MaritalStatus) {
        val cell = createLawyerTicket.maritalStatus

        if (status != MaritalStatus.NONE) {
            cell.setValue(getString(status.res))
            cell.setOnClearClickListener {
                presenter.onMaritalStatusClear()
            }
        } else {
            cell.setValue(null, true)
        }
    }

    /**
     * Setting a date also drops any error on the start field, while setTime leaves the end-field
     * error to clearTimeError.
     */
    override fun setDate(date: String) {
        with(createLawyerTicket.dateTimeRangeView.textFieldStart) {
            setHasError(false)
            setText(date)
        }
    }

    override fun setMainContractDate(date: String) {
        createLawyerTicket.signingMainDate.setText(date)
    }

    override fun setTime(time: String) {
        createLawyerTicket.dateTimeRangeView.textFieldEnd.setText(time)
    }

    override fun clearTimeError() {
        createLawyerTicket.dateTimeRangeView.textFieldEnd.setHasError(false)
    }

    override fun clearDateError() {
        createLawyerTicket.dateTimeRangeView.textFieldStart.setHasError(false)
    }

    override fun showCommonProperty(isVisible: Boolean) {
        createLawyerTicket.commonProperty.setGone(!isVisible)
    }

    override fun showMaritalStatus(isVisible: Boolean) {
        createLawyerTicket.maritalStatus.setGone(!isVisible)
    }

    override fun showSharedOwnerships(isVisible: Boolean) {
        createLawyerTicket.sharedBuyer.setGone(!isVisible)
    }

    override fun showSigningMainDate(isVisible: Boolean) {
        createLawyerTicket.signingMainDate.setGone(!isVisible)
    }

    /**
     * isNeedSpacing picks the top margin of textFieldContainer: spacing_m when true and
     * spacing_empty when false.
     */
    override fun showListThingInContract(isVisible: Boolean, isNeedSpacing: Boolean) {
        createLawyerTicket.listThing.setGone(!isVisible)
        val spacingResId = if (isNeedSpacing) {
            R.dimen.spacing_m
        } else {
            R.dimen.spacing_empty
        }
        createLawyerTicket.textFieldContainer.applyMargins(top = spacingResId)
    }

    override fun showTextFieldContainer(isVisible: Boolean) {
        createLawyerTicket.textFieldContainer.setGone(!isVisible)
    }

    override fun showReplanning(isVisible: Boolean) {
        createLawyerTicket.replanning.setGone(!isVisible)
    }

    override fun showAdvertObject(isVisible: Boolean) {
        createLawyerTicket.advert.setGone(!isVisible)
    }

    /**
     * Maps each validation error to the cell that displays it; PRICE scrolls to the actual cost
     * cell, and DATE_TIME scrolls to the whole range view.
     */
    override fun scrollToPosition(errorPosition: CreateLawyerErrorPositions) {
        val scrollContainer = createLawyerTicket.scrollContainer

        when (errorPosition) {
            CreateLawyerErrorPositions.DOCUMENTS -> scrollContainer.scrollToView(createLawyerTicket.documents)
            CreateLawyerErrorPositions.NUMBER -> scrollContainer.scrollToView(createLawyerTicket.number)
            CreateLawyerErrorPositions.PRICE -> scrollContainer.scrollToView(createLawyerTicket.actualCost)
            CreateLawyerErrorPositions.AGENCY -> scrollContainer.scrollToView(createLawyerTicket.otherAgencyView)
            CreateLawyerErrorPositions.DATE_TIME -> scrollContainer.scrollToView(createLawyerTicket.dateTimeRangeView)
        }
    }

    /**
     * Options are shown by their string resources in list order, and the picked index is mapped
     * back into the same list. For example, options [A, B, C] with B selected pre-select position
     * 1; a null or absent selection makes indexOf return -1.
     */
    override fun showMaritalStatusBottomSheet(selected: MaritalStatus?, options: List<MaritalStatus>) {
        val items = options.map { SheetSelectorParamsItem(text = getString(it.res)) }
        val selectedPosition = options.indexOf(selected)

        val onSelected: (Int) -> Unit = {
            presenter.onMaritalStatusSelected(options[it])
        }

        showSingleCellSelectSheet(
            title = R.string.specialists_family,
            options = items,
            onSuccess = onSelected,
            selected = selectedPosition
        )
    }

    /**
     * Shows the actual cost cell and sends taps on it to onActualCostClick.
     */
    override fun showActualCost() {
        createLawyerTicket.actualCost.setVisible()

        createLawyerTicket.actualCost.setOnClickListener {
            presenter.onActualCostClick()
        }
    }

    /**
     * An empty string shows the empty cell; otherwise the value is shown and its clear icon calls
     * onActualCostClearClick.
     */
    override fun showActualValueCost(value: String) {
        val cell = createLawyerTicket.actualCost

        if (value.isEmpty()) {
            cell.setValue(null, true)
        } else {
            cell.setValue(value)
            cell.setOnClearClickListener {
                presenter.onActualCostClearClick()
            }
        }
    }

    override fun hideActualCost() {
        createLawyerTicket.actualCost.setGone()
    }

    override fun fillAlert(ui: AlertUi) {
        createLawyerTicket.alert.fill(ui)
    }

    /**
     * Content shows the scroll area together with the create button, and Loading shows only the
     * loader. Error fills the placeholder with state.placeholderUiData before showing it alone.
     * The when has no else, so it must cover every CreateLawyerState subtype, and any new one
     * needs a branch here.
     */
    override fun fillState(state: CreateLawyerState) {
        val displayableViews: Array<ViewGroup> = when (state) {
            is CreateLawyerState.Content -> arrayOf(createLawyerTicket.scrollContainer, createLawyerTicket.createButton)
            is CreateLawyerState.Loading -> arrayOf(createLawyerTicket.loaderContainer)
            is CreateLawyerState.Error -> {
                createLawyerTicket.placeholder.fill(state.placeholderUiData)
                arrayOf(createLawyerTicket.placeholder)
            }
        }
        viewSwitcher.displayViews(*displayableViews)
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    /**
     * Errors for unselected fields appear on the same cells that scrollToPosition targets.
     */
    override fun showNotSelectedTicketError() {
        createLawyerTicket.number.showError()
    }

    override fun showNotSelectedActualCostError() {
        createLawyerTicket.actualCost.showError()
    }

    override fun showNotSelectedDateError() {
        createLawyerTicket.dateTimeRangeView.textFieldStart.setHasError(true)
    }

    override fun showNotSelectedTimeError() {
        createLawyerTicket.dateTimeRangeView.textFieldEnd.setHasError(true)
    }

    /**
     * The end-field error reads as the ticket_lawyer_not_until string, a space, and then text.
     * showInvalidLaterTimeError builds the same shape with ticket_lawyer_no_later.
     */
    override fun showInvalidTimeError(text: String) {
        with(createLawyerTicket.dateTimeRangeView.textFieldEnd) {
            setErrorText("${getString(R.string.ticket_lawyer_not_until)} $text")
            setHasError(true)
        }
    }

    override fun showInvalidLaterTimeError(text: String) {
        with(createLawyerTicket.dateTimeRangeView.textFieldEnd) {
            setErrorText("${getString(R.string.ticket_lawyer_no_later)} $text")
            setHasError(true)
        }
    }

    /**
     * The holiday error sits on the start (date) field, whereas showTimeRangeError puts its
     * message on the end (time) field.
     */
    override fun showHolidayError() {
        with(createLawyerTicket.dateTimeRangeView.textFieldStart) {
            setErrorText(getString(R.string.lawyer_ticket_actual_cost_holiday))
            setHasError(true)
        }
    }

    override fun setOnlineSigning(isChecked: Boolean) {
        createLawyerTicket.onlineContract.setSwitcherChecked(isChecked)
    }

    override fun setReplanning(isChecked: Boolean) {
        createLawyerTicket.replanning.setSwitcherChecked(isChecked)
    }

    override fun setAdvertising(isChecked: Boolean) {
        createLawyerTicket.advert.setSwitcherChecked(isChecked)
    }

    override fun setCommonProperty(isChecked: Boolean) {
        createLawyerTicket.commonProperty.setSwitcherChecked(isChecked)
    }

    override fun setComment(text: String) {
        createLawyerTicket.comment.setText(text)
    }

    override fun setSharedOwnership(text: String) {
        createLawyerTicket.sharedBuyer.setText(text)
    }

    override fun setListThings(text: String) {
        createLawyerTicket.listThing.setText(text)
    }

    override fun showTimeRangeError() {
        with(createLawyerTicket.dateTimeRangeView.textFieldEnd) {
            setErrorText(getString(R.string.ticket_lawyer_holiday_time))
            setHasError(true)
        }
    }

    override fun showNotSelectedAgencyError() {
        createLawyerTicket.otherAgencyView.showError()
    }

    override fun showNotSelectedDocumentsError() {
        createLawyerTicket.documents.showError()
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(
            date = selectedDate,
            minDate = minDate
        )
    }

    // Attaches the click action to the right icon of the cell, which acts as the clear button
    private fun CellViewV2.setOnClearClickListener(action: View.() -> Unit) {
        decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener(action)
        }
    }

    companion object {

        /**
         * This is how the fragment gets its arguments: the bundle feeds the arg delegates, which
         * the injector and presenter depend on. bundleOf accepts only types a Bundle can store, so
         * CreateLawyerTicketParams has to be one of them.
         */
        fun newInstance(parentTicketId: Long, createLawyerTicketParams: CreateLawyerTicketParams): CreateLawyerTicketFragment {
            return CreateLawyerTicketFragment().apply {
                arguments = bundleOf(
                    PARENT_TICKET_ID_KEY to parentTicketId,
                    CREATE_LAWYER_TICKET_PARAMS_KEY to createLawyerTicketParams
                )
            }
        }

        /**
         * The same constants are used to write the bundle in newInstance and to read it through
         * the arg delegates.
         */
        private const val PARENT_TICKET_ID_KEY = "PARENT_TICKET_ID"
        private const val CREATE_LAWYER_TICKET_PARAMS_KEY = "CREATE_LAWYER_TICKET_PARAMS"
    }
}
