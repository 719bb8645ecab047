/*
 * Backs a form for editing a contract's info fields. initData loads the stored contract once,
 * seeds selectedValues and calculationValues from it, converts its fields into contractUiFields
 * and builds dependenciesMap. Each user action on a cell, switcher, text field, selector or date
 * picker ends in updateSelectedValues. That method stores or removes the value, reruns the
 * calculation function of every field that depends on the changed key and redraws the screen from
 * the current maps. save copies both maps back into the holder's contract and closes the dialog.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.boolean_.toLong
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.formatAsIntOrCustomFloat
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.formatted
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.models.data.ticket.onlinecontract.CalculationFunction
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractHolder
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getDateValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getSelectorValue
import java.util.Date

class OnlineContractInfoPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val onlineContractHolder: OnlineContractHolder,
    private val onlineContractInteractor: OnlineContractInteractor,
) : RxMvpPresenter<OnlineContractInfoView>(),
    SwitcherCellDelegate.Listener,
    CellDelegate.Listener,
    TextFieldDelegate.Listener {

    /**
     * Replaced as a whole by initData, and again by enableFieldEditing, which swaps in a mapped
     * copy rather than mutating the list.
     */
    private var contractUiFields: List<OnlineContractUiField> = emptyList()
    /**
     * Current value per element, rendered by the screen factory and written back on save; a
     * missing key means the element has no value.
     */
    private var selectedValues = mutableMapOf<ScreenElementKey, SelectedValue>()
    /**
     * Reverse dependency index: an argument field name maps to the names of fields whose
     * calculateInStore lists it among its args.
     */
    private val dependenciesMap = mutableMapOf<String, List<String>>()
    /**
     * Numeric results of the calculation functions keyed by field name; isDiscountValid decides on
     * the REWARD_DISCOUNT_AMOUNT entry held here.
     */
    private val calculationValues = mutableMapOf<String, Float>()

    private fun getOfficeId(): Long {
        return onlineContractHolder.get().officeId
    }

    /**
     * Keyboard observation starts first; the data load is asynchronous, so the screen is empty
     * until it completes.
     */
    init {
        observeKeyboardChanges()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any date-picker listener still registered by onSelectDateClick so it does not
        // outlive the presenter.
        ResultBroadcasters.removeResultListener(1138)
    }

    override fun onCellClick(item: CellElement) {
        viewState.clearFocus()
        (item.key as? StringScreenElementKey)?.let { elementKey ->
            val selectorValue = selectedValues.getSelectorValue(elementKey)
            // Only UiSimpleSelect fields open a selector; a click on any other key does nothing.
            contractUiFields
                .filterIsInstance<OnlineContractUiField.UiSimpleSelect>()
                .firstOrNull { it.key == item.key }
                ?.let { selectField ->
                    if (selectField.multiselect) {
                        val title = selectField.title
                        val items = selectField.values.values.toList()
                        // Preselection keeps the labels whose ids are stored, e.g. values {1:"A",
                        // 2:"B"} with ids [2] gives ["B"].
                        val selectedItems = selectField.values
                            .filter { entry -> selectorValue?.ids?.contains(entry.key) == true }
                            .map { it.value }
                            .toList()
                        viewState.showMultiSelectorByType(title, items, elementKey, selectedItems)
                    } else {
                        val title = selectField.title
                        val items = selectField.values.values.toList()
                        // With no stored value the first option is preselected; an empty values
                        // map makes first() throw.
                        val selectedItem = selectorValue?.valueName ?: selectField.values.values.first()
                        viewState.showSingleSelectorByType(title, items, elementKey, selectedItem)
                    }
                }
        }
    }

    /**
     * The right-hand item of a cell clears that element's value and triggers its dependents.
     */
    override fun onCellRightItemFirstClick(item: CellElement) {
        (item.key as? StringScreenElementKey)?.let { key ->
            updateSelectedValues(key, null)
        }
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        // Blank text removes the entry instead of storing an empty TextValue.
        val value = if (text.isNotNullOrEmpty()) {
            SelectedValue.TextValue(text)
        } else {
            null
        }
        (key as? StringScreenElementKey)?.let {
            updateSelectedValues(it, value)
        }
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        (key as? StringScreenElementKey)?.let { elementKey ->
            contractUiFields.firstOrNull { it.key == key }?.let { uiField ->
                if (uiField is OnlineContractUiField.UiDateField) {
                    val dataValue = selectedValues.getDateValue(elementKey)
                    // A tap on the field body always leads to the picker, because isClickByIcon is
                    // false.
                    onSelectDateClick(elementKey to dataValue?.date, false)
                }
            }
        }
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {
        (key as? StringScreenElementKey)?.let { elementKey ->
            contractUiFields.firstOrNull { it.key == key }?.let { uiField ->
                if (uiField is OnlineContractUiField.UiDateField) {
                    val dataValue = selectedValues.getDateValue(elementKey)
                    // A tap on the icon clears an existing date; with no date set it opens the
                    // picker.
                    onSelectDateClick(elementKey to dataValue?.date, true)
                }
            }
        }
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        (key as? StringScreenElementKey)?.let { elementKey ->
            updateSelectedValues(elementKey, SelectedValue.SwitcherValue(state.toLong()))
        }
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun save() {
        // Both maps replace those in the stored contract's info, so a later initData sees them.
        onlineContractHolder.modify { contract ->
            val contractInfo = contract.contractInfo.copy(
                values = selectedValues,
                calculationValues = calculationValues
            )
            contract.copy(contractInfo = contractInfo)
        }
        dialogRouter.exit()
    }

    fun onClearClick() {
        // Only user values are cleared; calculationValues keep their entries and the screen is
        // fully rebound.
        this.selectedValues.clear()
        showWithBind()
    }

    /**
     * Метод для выбора значения в селекторе
     */
    fun onSelectedValueByKey(key: StringScreenElementKey, selectedItem: String) {
        val uiField = contractUiFields
            .filterIsInstance<OnlineContractUiField.UiSimpleSelect>()
            .firstOrNull { it.key == key }

        // Looks up the option by its label; with no match the stored SelectorValue has an empty id
        // list and a null name.
        val id = uiField?.values?.entries?.firstOrNull { it.value == selectedItem }

        updateSelectedValues(
            key = key,
            value = SelectedValue.SelectorValue(listOfNotNull(id?.key), id?.value)
        )
    }

    /**
     * Метод для выбора значений в мультиселекторе
     */
    fun onSelectedValuesByKey(
        key: StringScreenElementKey,
        selectedItems: List<String>,
    ) {
        val uiField = contractUiFields
            .filterIsInstance<OnlineContractUiField.UiSimpleSelect>()
            .firstOrNull { it.key == key }

        // Ids follow the order of the field's values map, and the shown name is the first matched
        // label, e.g. picking "B" and "A" from {1:"A", 2:"B"} gives ids [1, 2] and name "A".
        val representationItems = uiField?.values?.entries?.filter {
            selectedItems.contains(it.value)
        }
        val ids = representationItems?.map { it.key }
        val representationItem = representationItems?.firstOrNull()?.value

        updateSelectedValues(
            key = key,
            value = SelectedValue.SelectorValue(ids = ids, valueName = representationItem)
        )
    }

    /**
     * Calculation functions call back into this method for their own field, so a change cascades
     * through chains of dependent fields; dependencies that form a loop would recurse without end.
     */
    private fun updateSelectedValues(key: StringScreenElementKey, value: SelectedValue?) {
        if (value == null) {
            selectedValues.remove(key)
        } else {
            selectedValues[key] = value
        }
        dependenciesMap[key.value]?.forEach { field ->
            getCalculationFunctionName(field)?.let { function ->
                executeCalculationFunction(field, function)
            }
        }
        showWithoutBind()
    }

    private fun onSelectDateClick(value: Pair<StringScreenElementKey, Date?>, isClickByIcon: Boolean) {
        // Read before the listener is set up, so the icon branch below sees the date as it was
        // before this click.
        val dataValue = selectedValues.getDateValue(value.first)
        // 1138 is the result code of the date picker
        ResultBroadcasters.setResultListener(1138) { date ->
            (date as? Date)?.let {
                val newValue = SelectedValue.DateValue(date = it)
                this.selectedValues[value.first] = newValue
                updateSelectedValues(value.first, newValue)
            }
            ResultBroadcasters.removeResultListener(1138)
        }
        if (isClickByIcon && dataValue?.date != null) {
            updateSelectedValues(value.first, null)
        } else {
            // The picker starts from the current date of the field, or from now if none is set.
            viewState.showDatePicker(value.second ?: Date())
        }
    }

    private fun getElements(): List<ScreenElement> {
        // The whole element list is rebuilt from the UI fields and current values on every redraw.
        return OnlineContractInfoScreenFactory(selectedValues).create(contractUiFields).formatted()
    }

    private fun initData() {
        // The values are seeded in doOnSuccess before the fields are converted, so the first
        // render already shows them.
        onlineContractHolder.singleGet()
            .doOnSuccess { onlineContract ->
                selectedValues.putAll(onlineContract.contractInfo.values)
                calculationValues.putAll(onlineContract.contractInfo.calculationValues)
            }
            .map { onlineContract ->
                onlineContract.contractInfo.fields.convertToUiField()
            }
            .bindSubscriptionAsync { contractUiFields ->
                this.contractUiFields = contractUiFields
                // Must follow the assignment of contractUiFields, since the index is built from
                // them.
                setupDependencies()
                showWithBind()
            }
    }

    private fun setupDependencies() {
        // For example, field D with args [A, B] adds D under A and under B; a name already listed
        // is not added again.
        contractUiFields.forEach { field ->
            field.calculateInStore?.args?.forEach { arg ->
                val value = dependenciesMap[arg] ?: listOf()
                val newValue = value.toMutableList()
                if (!newValue.contains(field.key.value)) {
                    newValue.add(field.key.value)
                }
                dependenciesMap[arg] = newValue
            }
        }
    }

    private fun executeCalculationFunction(fieldName: String, function: CalculationFunction) {
        // Functions other than these three leave the field unchanged.
        when (function) {
            CalculationFunction.GET_DISCOUNT_PERCENTAGE -> {
                getDiscountPercentage(fieldName)
            }

            CalculationFunction.CALCULATE_DISCOUNT_AMOUNT -> {
                calculateDiscountAmount(fieldName)
            }

            CalculationFunction.CALCULATE_AMOUNT_INCLUDING_DISCOUNT -> {
                calculateAmountIncludingDiscount(fieldName)
            }

            else -> {
            }
        }
    }

    private fun getCalculationFunctionName(fieldName: String): CalculationFunction? {
        // Takes the first UI field with that key name; null when the field is missing or has no
        // calculateInStore.
        return contractUiFields.firstOrNull { it.key.value == fieldName }?.calculateInStore?.func
    }

    // GET_DISCOUNT_PERCENTAGE
    private fun getDiscountPercentage(fieldName: String) {
        // The percent comes from the interactor for the first id chosen in the reward-discount
        // selector and the contract's office id; with no selection it is null.
        val percent = selectedValues
            .getSelectorValue(StringScreenElementKey(FieldName.REWARD_DISCOUNT_NAME.value))
            ?.ids?.firstOrNull()
            ?.let { promotionOrDiscountId ->
                onlineContractInteractor.getPercentDiscount(promotionOrDiscountId, getOfficeId())
            }

        if (percent != null) {
            calculationValues[fieldName] = percent.toFloat()
        } else {
            calculationValues.remove(fieldName)
        }

        // A zero percent is shown as empty text; a TextValue with null text is still stored, not
        // removed.
        updateSelectedValues(
            StringScreenElementKey(fieldName),
            SelectedValue.TextValue(percent?.toString()?.takeIf { it.isNotZero() })
        )
    }

    // CALCULATE_DISCOUNT_AMOUNT
    private fun calculateDiscountAmount(fieldName: String) {
        // The amount field is editable only when no valid percent exists, letting the user type
        // the discount by hand.
        enableFieldEditing(fieldName, !isDiscountValid())
        val discountAmount = when {
            isDiscountValid() -> {
                val commissionExcludingDiscount = getCalculateValue(FieldName.COMMISSION_AMOUNT_EXCLUDING_DISCOUNT)
                val discountPercent = getCalculateValue(FieldName.REWARD_DISCOUNT_AMOUNT)
                if (commissionExcludingDiscount != null && discountPercent != null) {
                    // For example, a commission of 2000 with a 15 percent discount gives 300.
                    commissionExcludingDiscount * discountPercent / 100
                } else {
                    null
                }
            }

            else -> {
                // Without a valid percent, the amount is the number already entered in the
                // REWARD_DISCOUNT_VALUE field.
                getCalculateValue(FieldName.REWARD_DISCOUNT_VALUE)

            }
        }
        if (discountAmount != null) {
            calculationValues[fieldName] = discountAmount
        } else {
            calculationValues.remove(fieldName)
        }
        updateSelectedValues(
            StringScreenElementKey(fieldName),
            SelectedValue.TextValue(discountAmount?.formatAsIntOrCustomFloat(2)?.takeIf { it.isNotZero() })
        )
    }

    private fun calculateAmountIncludingDiscount(fieldName: String) {
        val commissionExcludingDiscount = getCalculateValue(FieldName.COMMISSION_AMOUNT_EXCLUDING_DISCOUNT)
        val calculateDiscountAmount = getCalculateValue(FieldName.REWARD_DISCOUNT_VALUE)
        val commissionAmountIncludingDiscount =
            commissionExcludingDiscount?.let { it - calculateDiscountAmount.orZero() }
        if (commissionAmountIncludingDiscount != null) {
            calculationValues[fieldName] = commissionAmountIncludingDiscount
        } else {
            calculationValues.remove(fieldName)
        }
        updateSelectedValues(
            StringScreenElementKey(fieldName),
            SelectedValue.TextValue(commissionAmountIncludingDiscount?.formatAsIntOrCustomFloat(2))
        )
    }

    private fun enableFieldEditing(fieldName: String, isEditable: Boolean) {
        // Only UiTextField entries can change; other field types with that key are kept as they
        // are.
        contractUiFields = contractUiFields.map { field ->
            if (field.key.value != fieldName) return@map field
            (field as? OnlineContractUiField.UiTextField)?.copy(isEditable = isEditable) ?: field
        }
    }

    /**
     * False when no discount percent has been computed; otherwise true only for a non-null,
     * non-zero percent.
     */
    private fun isDiscountValid() =
        when {
            calculationValues.containsKey(FieldName.REWARD_DISCOUNT_AMOUNT.value) -> {
                when {
                    calculationValues.containsKey(FieldName.REWARD_DISCOUNT_AMOUNT.value) -> {
                        calculationValues[FieldName.REWARD_DISCOUNT_AMOUNT.value].isNotNullOrZero()
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> {
                false
            }
        }

    private fun getCalculateValue(fieldName: FieldName): Float? {
        // Null when the entry is absent, not a TextValue, or not a parsable number.
        return (selectedValues[StringScreenElementKey(fieldName.value)] as? SelectedValue.TextValue)?.text?.toFloatOrNull()
    }

    private fun observeKeyboardChanges() {
        // The buttons are hidden while the keyboard is open; distinctUntilChanged skips repeated
        // states.
        bindSubscription(KeyboardInfoHolder.observe().distinctUntilChanged()) { info ->
            viewState.changeButtonVisibility(!info.isOpen)
        }
    }

    private fun showWithBind() {
        // The full bind is used after loading and after clearing.
        viewState.showDataWithBind(getElements())
    }

    private fun showWithoutBind() {
        // The lighter redraw runs after each single value change.
        viewState.showDataWithoutBind(getElements())
    }
}
