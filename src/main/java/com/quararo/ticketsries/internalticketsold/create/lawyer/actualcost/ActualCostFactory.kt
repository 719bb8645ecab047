package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.core.models.data.ticket.ries.actualcost.actualdata.ActualCostData
import com.core.models.data.ticket.ries.actualcost.actualdata.credit.CreditState
import com.core.models.data.ticket.ries.actualcost.actualdata.maternal.MaternalType
import com.core.models.data.ticket.ries.actualcost.actualdata.own.OwnFundsState
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonToggle
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonsToggleSliderElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue.Strings
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue.TextRes
import com.quararo.ticketsries.R

/**
 * The document flags and symbol are fixed for the life of the factory, so a change in document
 * selection needs a new factory instance.
 */
class ActualCostFactory(
    private val isMainDocSelect: Boolean,
    private val isPreliminaryDocSelect: Boolean,
    private val symbol: String,
    private val resourceManager: ResourceManager,
) {

    /**
     * Builds a new list on every call; the order of additions is the on-screen order, and each
     * optional block expands directly under its own check cell.
     */
    fun create(item: ActualCostData): MutableList<ScreenElement> {
        val elements = mutableListOf<ScreenElement>()

        elements.add(SpacingElement())

        // Built once and reused as the hint for every single-amount price field, each formatted
        // with the same currency symbol.
        val messageCredit = resourceManager.getString(R.string.consumer_credit_sum, symbol)

        // Overpricing, deposit and prepaid expense exist only for a preliminary document; without
        // it the list goes straight from the top spacing to own funds.
        if (isPreliminaryDocSelect) {
            elements.add(
                SwitcherCellElement(
                    key = ActualCostKeys.Overpricing,
                    checked = item.overpricing,
                    titleRes = R.string.shared_overpricing,
                ),
            )

            // Each switch reveals the next level only while it is on, so turning off overpricing
            // also hides the appraisal switch and the required cost field, whatever
            // applyForPropertyAppraisal holds.
            if (item.overpricing) {
                elements.add(
                    SwitcherCellElement(
                        key = ActualCostKeys.ApplyForPropertyAppraisal,
                        checked = item.applyForPropertyAppraisal,
                        titleRes = R.string.shared_apply_for_property_appraisal,
                    ),
                )

                if (item.applyForPropertyAppraisal) {
                    elements.add(
                        TextFieldElement(
                            key = ActualCostKeys.RequiredCost,
                            type = InputType.PRICE,
                            value = item.requiredCost.value,
                            hint = resourceManager.getString(R.string.shared_required_cost, symbol),
                            topSpacing = R.dimen.spacing_h,
                            error = item.requiredCost.isError,
                            divider = true,
                        ),
                    )
                }
            }

            elements.add(SpacingElement())

            // Each check cell in this list uses a different itemId, from 1 through 9.
            elements.add(
                CheckCellElement(
                    key = ActualCostKeys.DepositCheck,
                    itemId = 1L,
                    title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_deposit),
                    isChecked = item.depositData.isSelect,
                ),
            )

            if (item.depositData.isSelect) {
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.DepositText,
                        type = InputType.PRICE,
                        value = item.depositData.value,
                        hint = messageCredit,
                        error = item.depositData.isError,
                        divider = true,
                    ),
                )

                // Spacing follows only an expanded option; collapsed check cells sit next to each
                // other without a gap.
                elements.add(SpacingElement())
            }

            elements.add(
                CheckCellElement(
                    key = ActualCostKeys.PrepaidCheck,
                    itemId = 2L,
                    title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_prepaid_expense),
                    isChecked = item.prepaidData.isSelect,
                ),
            )

            if (item.prepaidData.isSelect) {
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.PrepaidText,
                        type = InputType.PRICE,
                        value = item.prepaidData.value,
                        hint = messageCredit,
                        error = item.prepaidData.isError,
                        divider = true,
                    ),
                )

                elements.add(SpacingElement())
            }
        }

        elements.add(
            CheckCellElement(
                key = ActualCostKeys.OwnCheck,
                itemId = 3L,
                title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_own_funds),
                isChecked = item.ownData.isSelect,
            ),
        )

        if (item.ownData.isSelect) {
            // The single own-funds amount is shown only for a preliminary document without a main
            // one; every other combination, including neither flag set, splits the amount into
            // three stages: before signing, on the day of signing and after registration.
            if (isPreliminaryDocSelect && !isMainDocSelect) {
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnText,
                        type = InputType.PRICE,
                        value = item.ownData.value,
                        hint = messageCredit,
                        error = item.ownData.isError,
                        divider = true,
                    ),
                )
            } else {
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnBeforeSigningText,
                        type = InputType.PRICE,
                        value = item.ownData.amountBeforeSigning,
                        hint =
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_amount_before_signing_new,
                            symbol,
                        ),
                        error = item.ownData.isErrorBefore,
                        divider = true,
                    ),
                )

                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnDaySigningText,
                        type = InputType.PRICE,
                        value = item.ownData.amountDaySigning,
                        hint =
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_amount_on_the_day_of_signing_new,
                            symbol,
                        ),
                        error = item.ownData.isErrorDaySigning,
                        divider = true,
                    ),
                )

                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnAfterRegistrationText,
                        type = InputType.PRICE,
                        value = item.ownData.amountAfterRegistration,
                        hint =
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_amount_after_registration_new,
                            symbol,
                        ),
                        error = item.ownData.isErrorAfter,
                        divider = true,
                    ),
                )
            }

            // Letter of credit and safe deposit box get no top spacing because a bank cell follows
            // them; deferment or no selection keeps the medium spacing.
            elements.add(
                ButtonsToggleSliderElement(
                    key = ActualCostKeys.OwnType,
                    buttons = listOf(
                        ButtonToggle(
                            key = ActualCostKeys.OwnLetterCreditToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_letter_of_credit),
                            isChecked = item.ownData.addition is OwnFundsState.LetterCredit,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.OwnSafeDepositToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_bank_cell),
                            isChecked = item.ownData.addition is OwnFundsState.SafeDepositBox,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.OwnDefermentToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_deferment_of_payment),
                            isChecked = item.ownData.addition is OwnFundsState.DefermentPayment,
                        ),

                    ),
                    topSpacing = when (item.ownData.addition) {
                        is OwnFundsState.LetterCredit -> R.dimen.spacing_empty
                        is OwnFundsState.SafeDepositBox -> R.dimen.spacing_empty
                        else -> R.dimen.spacing_m
                    },
                ),
            )

            // The bank cell belongs only to the letter of credit and safe deposit box options;
            // deferment of payment and a missing addition get no bank row.
            if (item.ownData.addition is OwnFundsState.LetterCredit || item.ownData.addition is OwnFundsState.SafeDepositBox) {
                elements.add(
                    CellElement.TinySubhead(
                        key = ActualCostKeys.OwnBankAdditionCell,
                        title = TextRes(R.string.shared_bank),
                        value = Strings(item.ownData.bank?.let { listOf(it) }),
                        isSet = !item.ownData.bank.isNullOrEmpty(),
                    ),
                )
            }

            // Closes the whole own-funds block, after the optional bank row, so the credit check
            // cell starts after a gap.
            elements.add(SpacingElement())
        }

        elements.add(
            CheckCellElement(
                key = ActualCostKeys.CreditCheck,
                itemId = 4L,
                title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_credit_funds),
                isChecked = item.creditData.isSelect,
            ),
        )

        if (item.creditData.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.CreditText,
                    type = InputType.PRICE,
                    value = item.creditData.value,
                    hint = messageCredit,
                    error = item.creditData.isError,
                    divider = true,
                ),
            )

            // This general credit bank row is always shown for selected credit funds, apart from
            // the bank rows tied to the letter of credit or safe box below.
            elements.add(
                CellElement.TinySubhead(
                    key = ActualCostKeys.CreditBankFunds,
                    title = TextRes(R.string.shared_bank),
                    value = Strings(item.creditData.bankName?.let { listOf(it) }),
                    isSet = !item.creditData.bankName.isNullOrEmpty(),
                ),
            )

            // The credit toggle has no deferment option and always uses empty top spacing, unlike
            // the own-funds toggle.
            elements.add(
                ButtonsToggleSliderElement(
                    key = ActualCostKeys.CreditType,
                    buttons = listOf(
                        ButtonToggle(
                            key = ActualCostKeys.CreditAccreditiveToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_letter_of_credit),
                            isChecked = item.creditData.addition is CreditState.CreditLetter,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.CreditSafeboxToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_bank_cell),
                            isChecked = item.creditData.addition is CreditState.BoxingDeposit,
                        ),
                    ),
                    topSpacing = R.dimen.spacing_empty,
                ),
            )

            // The let is called without a safe call, so this block runs even when addition is
            // null; it is then null and the when below adds nothing.
            item.creditData.addition?.consumptionType.let {
                val ownFundsStatesConsumptionList =
                    it?.resId?.let { resourceId ->
                        listOf(
                            resourceManager.getString(
                                resourceId,
                            ),
                        )
                    }

                // When no credit addition is chosen, neither the extra bank row, the expense row
                // nor the closing divider is added.
                when (item.creditData.addition) {
                    is CreditState.BoxingDeposit -> {
                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditBankDepositAdditional,
                                title = TextRes(R.string.shared_bank),
                                value = Strings(item.creditData.bankSafebox?.let { listOf(it) }),
                                isSet = !item.creditData.bankSafebox.isNullOrEmpty(),
                            ),
                        )

                        // isSet follows whether a consumption type exists, not whether a string
                        // was resolved, so a type with a null resId is marked as set while its
                        // value stays empty.
                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditSafeboxExpenseType,
                                title = TextRes(R.string.lawyer_ticket_actual_cost_cell_payment_expense),
                                value = Strings(ownFundsStatesConsumptionList),
                                isSet = it != null,
                            ),
                        )
                        // The divider closes the safe box group so the refusal switch below starts
                        // a separate section.
                        elements.add(DividerElement())
                    }

                    is CreditState.CreditLetter -> {
                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditBankLetterAdditional,
                                title = TextRes(R.string.shared_bank),
                                value = Strings(item.creditData.bankAccreditied?.let { listOf(it) }),
                                isSet = !item.creditData.bankAccreditied.isNullOrEmpty(),
                            ),
                        )

                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditAccreditiedExpenseType,
                                title = TextRes(R.string.lawyer_ticket_actual_cost_payment_expense),
                                value = Strings(ownFundsStatesConsumptionList),
                                isSet = it != null,
                            ),
                        )
                        // The divider closes the letter of credit group in the same way as the
                        // safe box branch.
                        elements.add(DividerElement())
                    }

                    null -> {
                    }
                }
            }

            // A null return flag is shown as an unchecked switch.
            elements.add(
                SwitcherCellElement(
                    key = ActualCostKeys.CreditRevert,
                    checked = item.creditData.isDepositReturn ?: false,
                    titleRes = R.string.lawyer_ticket_actual_cost_bank_refusal,
                ),
            )

            // Closes the credit block after the refusal switch.
            elements.add(SpacingElement())
        }

        elements.add(
            CheckCellElement(
                key = ActualCostKeys.MaternalCheck,
                itemId = 5L,
                title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_maternal_capital),
                isChecked = item.maternalCapital.isSelect,
            ),
        )

        if (item.maternalCapital.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.Maternal,
                    type = InputType.PRICE,
                    value = item.maternalCapital.value,
                    hint = messageCredit,
                    error = item.maternalCapital.isError,
                    divider = true,
                ),
            )

            elements.add(
                ButtonsToggleSliderElement(
                    key = ActualCostKeys.MaternalType,
                    buttons = listOf(
                        ButtonToggle(
                            key = ActualCostKeys.MaternalDirectly,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_directly),
                            isChecked = item.maternalCapital.type is MaternalType.Directly,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.MaternalLoan,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_loan_company),
                            isChecked = item.maternalCapital.type is MaternalType.LoanCompany,
                        ),
                    ),
                    topSpacing = R.dimen.spacing_m,
                ),
            )

            elements.add(SpacingElement())
        }

        // молодая семья
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.YoungCheck,
                itemId = 6L,
                title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_young_family),
                isChecked = item.youngFamily.isSelect,
            ),
        )

        if (item.youngFamily.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.Young,
                    type = InputType.PRICE,
                    value = item.youngFamily.value,
                    hint = messageCredit,
                    error = item.youngFamily.isError,
                    divider = true,
                ),
            )

            elements.add(SpacingElement())
        }

        // Бюджетные средства
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.BudgetCheck,
                itemId = 7L,
                title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_budgetary_funds),
                description = if (item.budgetFunds.isSelect) {
                    // The edit prompt appears under the check cell only while budget funds are
                    // selected.
                    resourceManager.getString(R.string.lawyer_ticket_actual_cost_please_edit)
                } else {
                    null
                },
                isChecked = item.budgetFunds.isSelect,
            ),
        )

        if (item.budgetFunds.isSelect) {
            // A field counts as filled only when it is non-null and non-empty; these flags decide
            // which of the two budget fields draws a divider.
            val isLoan = !item.budgetFunds.loanAmount.isNullOrEmpty()
            val isPayment = !item.budgetFunds.paymentAmount.isNullOrEmpty()

            // The loan divider is hidden only when the loan is empty and the payment is filled.
            // For example, loan "" with payment "500" gives false here and true below, and both
            // empty gives true for both.
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.BudgetLoan,
                    type = InputType.PRICE,
                    value = item.budgetFunds.loanAmount,
                    hint = resourceManager.getString(R.string.lawyer_ticket_actual_cost_loan_amount, symbol),
                    error = item.budgetFunds.isErrorLoan,
                    divider = isLoan || !isPayment,
                ),
            )

            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.BudgetPayment,
                    type = InputType.PRICE,
                    value = item.budgetFunds.paymentAmount,
                    hint = resourceManager.getString(R.string.lawyer_ticket_actual_cost_payout_amount, symbol),
                    error = item.budgetFunds.isErrorPayment,
                    divider = isPayment || !isLoan,
                ),
            )

            elements.add(SpacingElement())
        }

        elements.add(
            CheckCellElement(
                key = ActualCostKeys.MilitaryCheck,
                itemId = 8L,
                title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_military_mortgage),
                isChecked = item.militaryMortgage.isSelect,
            ),
        )

        if (item.militaryMortgage.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.Military,
                    type = InputType.PRICE,
                    value = item.militaryMortgage.value,
                    hint = messageCredit,
                    error = item.militaryMortgage.isError,
                    divider = true,
                ),
            )

            elements.add(SpacingElement())
        }

        elements.add(
            CheckCellElement(
                key = ActualCostKeys.WWIICheck,
                itemId = 9L,
                title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_wwii),
                isChecked = item.wwii.isSelect,
            ),
        )

        if (item.wwii.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.WWII,
                    type = InputType.PRICE,
                    value = item.wwii.value,
                    hint = messageCredit,
                    error = item.wwii.isError,
                    divider = true,
                ),
            )

            elements.add(SpacingElement())
        }

        // The tall closing spacing is added in every case, after the last option.
        elements.add(SpacingElement(space = R.dimen.item_height_xxh))

        return elements
    }

    companion object
}
