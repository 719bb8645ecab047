/*
 * Turns one ActualCostData snapshot into the ordered list of screen elements for an actual-cost
 * form. The single method, create, walks a fixed sequence of funding sources. Each source adds a
 * check cell, and when that source is selected its amount fields, toggle sliders and bank cells
 * follow it. The two constructor flags decide which sections appear: the preliminary flag adds the
 * overpricing, deposit and prepaid block, and together with the main flag it picks either one
 * own-funds field or three. Every element carries an ActualCostKeys key that ties it to the value
 * it edits, and each call builds a fresh list from the item alone.
 */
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
 * Holds only read-only configuration that is fixed for the factory's lifetime, so every create
 * call with equal data yields an equal layout. symbol is passed as the format argument to each
 * hint string that takes one, and resourceManager resolves all strings that are built eagerly
 * here, while TextRes values are left for the element to resolve.
 */
class ActualCostFactory(
    private val isMainDocSelect: Boolean,
    private val isPreliminaryDocSelect: Boolean,
    private val symbol: String,
    private val resourceManager: ResourceManager,
) {

    /**
     * Appends elements strictly in on-screen order, and every branch depends only on item and the
     * two flags. Example: with both flags false and no source selected, the result has nine
     * elements: the leading spacing, seven check cells (own, credit, maternal, young family,
     * budget, military, WWII) and the tall trailing spacing. Turning on the preliminary flag adds
     * the overpricing switcher, a spacing and the deposit and prepaid check cells before them. The
     * returned list is mutable and new on each call.
     */
    fun create(item: ActualCostData): MutableList<ScreenElement> {
        val elements = mutableListOf<ScreenElement>()

        elements.add(SpacingElement())

        // Resolved once and reused as the hint for most single-amount fields: deposit, prepaid,
        // the single own-funds field, credit, maternal capital, young family, military mortgage
        // and WWII. It uses the consumer-credit text for all of them.
        val messageCredit = resourceManager.getString(R.string.consumer_credit_sum, symbol)

        // The whole block below is skipped unless the preliminary document is selected, so deposit
        // and prepaid can never appear without it.
        if (isPreliminaryDocSelect) {
            elements.add(
                SwitcherCellElement(
                    key = ActualCostKeys.Overpricing,
                    isChecked = item.overpricing,
                    title = R.string.shared_overpricing,
                ),
            )

            // Nested under overpricing, so switching overpricing off hides both the appraisal
            // switch and the required-cost field. This method does not reset
            // item.applyForPropertyAppraisal; the stored flag simply stops being shown.
            if (item.overpricing) {
                elements.add(
                    SwitcherCellElement(
                        key = ActualCostKeys.ApplyForPropertyAppraisal,
                        isChecked = item.applyForPropertyAppraisal,
                        title = R.string.shared_apply_for_property_appraisal,
                    ),
                )

                // Shown only when both overpricing and appraisal are on. It is the only amount
                // field here that sets topPadding explicitly, to spacing_h.
                if (item.applyForPropertyAppraisal) {
                    elements.add(
                        TextFieldElement(
                            key = ActualCostKeys.RequiredCost,
                            inputType = InputType.PRICE,
                            text = item.requiredCost.value,
                            hintText = resourceManager.getString(R.string.shared_required_cost, symbol),
                            topPadding = R.dimen.spacing_h,
                            isError = item.requiredCost.isError,
                        ),
                    )
                }
            }

            // Separates the overpricing group from the deposit check cell, whether or not the
            // nested appraisal elements were added.
            elements.add(SpacingElement())

            // Check cells use fixed ids 1 to 9 in list order; a new check cell needs an id not
            // already taken.
            elements.add(
                CheckCellElement(
                    key = ActualCostKeys.DepositCheck,
                    id = 1L,
                    firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_deposit),
                    isChecked = item.depositData.isSelect,
                ),
            )

            // The amount field and its trailing spacing come only with a selected check, so
            // unselected check cells sit directly under each other.
            if (item.depositData.isSelect) {
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.DepositText,
                        inputType = InputType.PRICE,
                        text = item.depositData.value,
                        hintText = messageCredit,
                        isError = item.depositData.isError,
                    ),
                )

                elements.add(SpacingElement())
            }

            // Same pattern as deposit: check cell with id 2, then an amount field and spacing only
            // when selected.
            elements.add(
                CheckCellElement(
                    key = ActualCostKeys.PrepaidCheck,
                    id = 2L,
                    firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_prepaid_expense),
                    isChecked = item.prepaidData.isSelect,
                ),
            )

            if (item.prepaidData.isSelect) {
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.PrepaidText,
                        inputType = InputType.PRICE,
                        text = item.prepaidData.value,
                        hintText = messageCredit,
                        isError = item.prepaidData.isError,
                    ),
                )

                elements.add(SpacingElement())
            }
        }

        // Own funds is always listed, whatever the flags are; only its inner fields depend on
        // them.
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.OwnCheck,
                id = 3L,
                firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_own_funds),
                isChecked = item.ownData.isSelect,
            ),
        )

        if (item.ownData.isSelect) {
            // The single OwnText field appears only when the preliminary flag is on and the main
            // flag is off. Every other combination, including both flags on or both off, shows the
            // three stage fields instead. Example: preliminary true and main true go to the else
            // branch, giving three fields.
            if (isPreliminaryDocSelect && !isMainDocSelect) {
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnText,
                        inputType = InputType.PRICE,
                        text = item.ownData.value,
                        hintText = messageCredit,
                        isError = item.ownData.isError,
                    ),
                )
            } else {
                // Three separate amounts (before signing, day of signing, after registration),
                // each with its own error flag in ownData, so validation can mark one stage
                // without the others.
                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnBeforeSigningText,
                        inputType = InputType.PRICE,
                        text = item.ownData.amountBeforeSigning,
                        hintText =
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_amount_before_signing_new,
                            symbol,
                        ),
                        isError = item.ownData.isErrorBefore,
                    ),
                )

                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnDaySigningText,
                        inputType = InputType.PRICE,
                        text = item.ownData.amountDaySigning,
                        hintText =
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_amount_on_the_day_of_signing_new,
                            symbol,
                        ),
                        isError = item.ownData.isErrorDaySigning,
                    ),
                )

                elements.add(
                    TextFieldElement(
                        key = ActualCostKeys.OwnAfterRegistrationText,
                        inputType = InputType.PRICE,
                        text = item.ownData.amountAfterRegistration,
                        hintText =
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_amount_after_registration_new,
                            symbol,
                        ),
                        isError = item.ownData.isErrorAfter,
                    ),
                )
            }

            // Three toggles whose isSelected values come from type checks on ownData.addition, so
            // at most one is selected. If addition is null or another subtype, none is. Top
            // padding is spacing_empty for letter of credit or safe deposit box and spacing_m for
            // any other value, including deferment and null.
            elements.add(
                ButtonsToggleSliderElement(
                    key = ActualCostKeys.OwnType,
                    listButtons = listOf(
                        ButtonToggle(
                            key = ActualCostKeys.OwnLetterCreditToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_letter_of_credit),
                            isSelected = item.ownData.addition is OwnFundsState.LetterCredit,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.OwnSafeDepositToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_bank_cell),
                            isSelected = item.ownData.addition is OwnFundsState.SafeDepositBox,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.OwnDefermentToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_deferment_of_payment),
                            isSelected = item.ownData.addition is OwnFundsState.DefermentPayment,
                        ),

                    ),
                    paddingTop = when (item.ownData.addition) {
                        is OwnFundsState.LetterCredit -> R.dimen.spacing_empty
                        is OwnFundsState.SafeDepositBox -> R.dimen.spacing_empty
                        else -> R.dimen.spacing_m
                    },
                ),
            )

            // A bank cell follows only for the two bank-backed options; deferment of payment and a
            // null addition get none.
            if (item.ownData.addition is OwnFundsState.LetterCredit || item.ownData.addition is OwnFundsState.SafeDepositBox) {
                elements.add(
                    CellElement.TinySubhead(
                        key = ActualCostKeys.OwnBankAdditionCell,
                        firstText = TextRes(R.string.shared_bank),
                        secondText = Strings(item.ownData.bank?.let { listOf(it) }),
                    ),
                )
            }

            // Closes the own-funds section only when it is expanded, like the other sources.
            elements.add(SpacingElement())
        }

        elements.add(
            CheckCellElement(
                key = ActualCostKeys.CreditCheck,
                id = 4L,
                firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_credit_funds),
                isChecked = item.creditData.isSelect,
            ),
        )

        // The credit section adds an amount field, a bank cell, a two-option toggle, optional
        // detail cells and a refusal switch, in that order.
        if (item.creditData.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.CreditText,
                    inputType = InputType.PRICE,
                    text = item.creditData.value,
                    hintText = messageCredit,
                    isError = item.creditData.isError,
                ),
            )

            // This bank cell reads creditData.bankName and is shown whatever the addition is. The
            // detail cells below take their bank from separate fields.
            elements.add(
                CellElement.TinySubhead(
                    key = ActualCostKeys.CreditBankFunds,
                    firstText = TextRes(R.string.shared_bank),
                    secondText = Strings(item.creditData.bankName?.let { listOf(it) }),
                ),
            )

            // Two toggles chosen by type checks on creditData.addition, with at most one selected.
            // Padding is always spacing_empty here, unlike the own-funds slider.
            elements.add(
                ButtonsToggleSliderElement(
                    key = ActualCostKeys.CreditType,
                    listButtons = listOf(
                        ButtonToggle(
                            key = ActualCostKeys.CreditAccreditiveToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_letter_of_credit),
                            isSelected = item.creditData.addition is CreditState.CreditLetter,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.CreditSafeboxToggle,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_bank_cell),
                            isSelected = item.creditData.addition is CreditState.BoxingDeposit,
                        ),
                    ),
                    paddingTop = R.dimen.spacing_empty,
                ),
            )

            // The let is called without a safe call, so the block runs even when addition is null.
            // The expense-type text becomes a one-item list only when both consumptionType and its
            // resId are non-null; otherwise it stays null.
            item.creditData.addition?.consumptionType.let {
                val ownFundsStatesConsumptionList =
                    it?.resId?.let { resourceId ->
                        listOf(
                            resourceManager.getString(
                                resourceId,
                            ),
                        )
                    }

                // Each bank-backed option adds its own bank cell from a different field
                // (bankSafebox for the safe deposit box, bankAccreditied for the letter of
                // credit), then the shared expense-type text under a different label, then a
                // divider. A null addition adds nothing.
                when (item.creditData.addition) {
                    is CreditState.BoxingDeposit -> {
                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditBankDepositAdditional,
                                firstText = TextRes(R.string.shared_bank),
                                secondText = Strings(item.creditData.bankSafebox?.let { listOf(it) }),
                            ),
                        )

                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditSafeboxExpenseType,
                                firstText = TextRes(R.string.lawyer_ticket_actual_cost_cell_payment_expense),
                                secondText = Strings(ownFundsStatesConsumptionList),
                            ),
                        )
                        // The divider closes the safe-deposit details before the refusal switch.
                        elements.add(DividerElement())
                    }

                    is CreditState.CreditLetter -> {
                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditBankLetterAdditional,
                                firstText = TextRes(R.string.shared_bank),
                                secondText = Strings(item.creditData.bankAccreditied?.let { listOf(it) }),
                            ),
                        )

                        elements.add(
                            CellElement.TinySubhead(
                                key = ActualCostKeys.CreditAccreditiedExpenseType,
                                firstText = TextRes(R.string.lawyer_ticket_actual_cost_payment_expense),
                                secondText = Strings(ownFundsStatesConsumptionList),
                            ),
                        )
                        // The divider closes the letter-of-credit details before the refusal
                        // switch.
                        elements.add(DividerElement())
                    }

                    null -> {
                    }
                }
            }

            // isDepositReturn is nullable, and null is shown as unchecked. This switch appears for
            // every selected credit, whatever the addition.
            elements.add(
                SwitcherCellElement(
                    key = ActualCostKeys.CreditRevert,
                    isChecked = item.creditData.isDepositReturn ?: false,
                    title = R.string.lawyer_ticket_actual_cost_bank_refusal,
                ),
            )

            elements.add(SpacingElement())
        }

        // Maternal capital uses id 5. When selected, it adds an amount field and a payment-route
        // toggle.
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.MaternalCheck,
                id = 5L,
                firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_maternal_capital),
                isChecked = item.maternalCapital.isSelect,
            ),
        )

        if (item.maternalCapital.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.Maternal,
                    inputType = InputType.PRICE,
                    text = item.maternalCapital.value,
                    hintText = messageCredit,
                    isError = item.maternalCapital.isError,
                ),
            )

            // Two route toggles with at most one selected from type checks on
            // maternalCapital.type; spacing_m is always its top padding.
            elements.add(
                ButtonsToggleSliderElement(
                    key = ActualCostKeys.MaternalType,
                    listButtons = listOf(
                        ButtonToggle(
                            key = ActualCostKeys.MaternalDirectly,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_directly),
                            isSelected = item.maternalCapital.type is MaternalType.Directly,
                        ),
                        ButtonToggle(
                            key = ActualCostKeys.MaternalLoan,
                            text = TextRes(R.string.lawyer_ticket_actual_cost_loan_company),
                            isSelected = item.maternalCapital.type is MaternalType.LoanCompany,
                        ),
                    ),
                    paddingTop = R.dimen.spacing_m,
                ),
            )

            elements.add(SpacingElement())
        }

        // молодая семья
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.YoungCheck,
                id = 6L,
                firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_young_family),
                isChecked = item.youngFamily.isSelect,
            ),
        )

        // Young family adds only an amount field and spacing when selected.
        if (item.youngFamily.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.Young,
                    inputType = InputType.PRICE,
                    text = item.youngFamily.value,
                    hintText = messageCredit,
                    isError = item.youngFamily.isError,
                ),
            )

            elements.add(SpacingElement())
        }

        // Бюджетные средства
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.BudgetCheck,
                id = 7L,
                firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_budgetary_funds),
                secondText = if (item.budgetFunds.isSelect) {
                    // The edit prompt is the second line only while budget funds are selected;
                    // otherwise the cell has no second text.
                    resourceManager.getString(R.string.lawyer_ticket_actual_cost_please_edit)
                } else {
                    null
                },
                isChecked = item.budgetFunds.isSelect,
            ),
        )

        if (item.budgetFunds.isSelect) {
            val isLoan = !item.budgetFunds.loanAmount.isNullOrEmpty()
            val isPayment = !item.budgetFunds.paymentAmount.isNullOrEmpty()

            // Both budget amounts are always shown together when selected, each with its own hint
            // and error flag. Unlike most amount fields, they use their own hints formatted with
            // symbol rather than messageCredit.
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.BudgetLoan,
                    inputType = InputType.PRICE,
                    text = item.budgetFunds.loanAmount,
                    hintText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_loan_amount, symbol),
                    isError = item.budgetFunds.isErrorLoan,
                ),
            )

            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.BudgetPayment,
                    inputType = InputType.PRICE,
                    text = item.budgetFunds.paymentAmount,
                    hintText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_payout_amount, symbol),
                    isError = item.budgetFunds.isErrorPayment,
                ),
            )

            elements.add(SpacingElement())
        }

        // The military mortgage check uses id 8 and follows the same single-amount pattern.
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.MilitaryCheck,
                id = 8L,
                firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_military_mortgage),
                isChecked = item.militaryMortgage.isSelect,
            ),
        )

        if (item.militaryMortgage.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.Military,
                    inputType = InputType.PRICE,
                    text = item.militaryMortgage.value,
                    hintText = messageCredit,
                    isError = item.militaryMortgage.isError,
                ),
            )

            elements.add(SpacingElement())
        }

        // The WWII check uses id 9, the last check cell; it follows the same single-amount
        // pattern.
        elements.add(
            CheckCellElement(
                key = ActualCostKeys.WWIICheck,
                id = 9L,
                firstText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_wwii),
                isChecked = item.wwii.isSelect,
            ),
        )

        if (item.wwii.isSelect) {
            elements.add(
                TextFieldElement(
                    key = ActualCostKeys.WWII,
                    inputType = InputType.PRICE,
                    text = item.wwii.value,
                    hintText = messageCredit,
                    isError = item.wwii.isError,
                ),
            )

            elements.add(SpacingElement())
        }

        // Always added last with the taller item_height_xxh dimension, so the list ends with extra
        // empty space whichever sections are expanded.
        elements.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))

        return elements
    }

    companion object
}
