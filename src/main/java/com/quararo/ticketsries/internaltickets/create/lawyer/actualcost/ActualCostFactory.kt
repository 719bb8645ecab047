/*
 * Turns one ActualCostData snapshot into the ordered list of screen elements for an actual-cost
 * form. The form has an object price field, an own-funds field with a collapsible breakdown, a
 * credit block, and a closing block that depends on a constructor flag. Every input element takes
 * its text and error flag straight from the snapshot and carries an ActualCostKeys key. Apart from
 * the constructor arguments, the factory keeps no state of its own, so calling create again after
 * the data changes builds a fresh list that reflects the new values. The order of the add calls is
 * the order in which the elements appear on screen.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.isCreditOrBox

import java.text.NumberFormat

/**
 * Builds the element list for the actual-cost screen. isPreliminaryDocSelect is fixed for each
 * instance and decides which closing block every create call builds. numberFormatter is used only
 * for the sums shown in the two error banners. resourceManager resolves every hint and value
 * string.
 */
internal class ActualCostFactory(
    private val isPreliminaryDocSelect: Boolean,
    private val numberFormatter: NumberFormat,
    private val resourceManager: ResourceManager,
) {
    /**
     * Returns a read-only list built by buildList; its result depends only on item and the
     * constructor arguments. Optional parts are left out of the list altogether rather than being
     * added in a hidden state.
     */
    fun create(item: ActualCostData): List<ScreenElement> = buildList {
        // When no currency is set, an empty string is interpolated wherever the symbol would
        // appear, so no hint is ever built from a null.
        val currencySymbol = item.currency?.symbol ?: ""

        add(SpacingElement())
        // Every price field in this list uses InputType.PRICE and caps its value at 999_999_999L.
        // The first field of each group also passes bottomContainerHeight = R.dimen.spacing_h.
        add(
            TextFieldElement(
                key = ActualCostKeys.ObjectPrice,
                inputType = InputType.PRICE,
                text = item.objectCost.value,
                hintText = resourceManager.getString(R.string.shared_cost_object) + ", $currencySymbol",
                isError = item.objectCost.isError,
                maxNumber = 999_999_999L,
                bottomContainerHeight = R.dimen.spacing_h,
            )
        )

        // The banner is added only when the flag on objectCost is set, and it sits right after the
        // object price field. Its message embeds item.sumAllFunds() formatted by numberFormatter
        // together with the currency symbol, so the sum follows the formatter's grouping rules.
        if (item.objectCost.isObjectBannerVisible) add(
            BannerAdditionalElement.Error(
                key = ActualCostKeys.ObjectBanner,
                text = TextValue.Text(
                    text = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_object_sum_error,
                        numberFormatter.format(item.sumAllFunds()),
                        currencySymbol
                    )
                ),

                )
        )

        // Separates the object price group from the own-funds group.
        add(SpacingElement())

        add(
            TextFieldElement(
                key = ActualCostKeys.OwnText,
                inputType = InputType.PRICE,
                text = item.ownData.value,
                hintText = resourceManager.getString(R.string.mortgage_personal_funds, currencySymbol),
                isError = item.ownData.isError,
                maxNumber = 999_999_999L,
                bottomContainerHeight = R.dimen.spacing_h
            )
        )
        // Works like the object banner but shows item.sumOwnFunds(), and it is shown only when
        // isOwnBannerVisible is set on ownData.
        if (item.ownData.isOwnBannerVisible) add(
            BannerAdditionalElement.Error(
                key = ActualCostKeys.OwnBanner,
                text = TextValue.Text(
                    text = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_own_sum_error,
                        numberFormatter.format(item.sumOwnFunds()),
                        currencySymbol
                    )
                )
            )
        )
        // The header row always appears. Its icon is chosen from ownData.isExpand: expand_less
        // when the breakdown below is shown, expand_more when it is not. This keeps the icon
        // consistent with the block that follows.
        add(
            CellElement.Subhead(
                key = ActualCostKeys.ExpandSum,
                firstText = TextValue.TextRes(R.string.actual_cost_decipher_the_amount),
                rightFirstItem = ItemType.Icon(
                    iconRes = if (item.ownData.isExpand) R.drawable.ic_expand_less else R.drawable.ic_expand_more
                )
            )
        )
        // The breakdown exists only while ownData.isExpand is true. It adds six price fields and a
        // bank cell. When the flag is false, none of these keys appear in the list.
        if (item.ownData.isExpand) {
            add(
                TextFieldElement(
                    key = ActualCostKeys.OwnBeforeSigningText,
                    inputType = InputType.PRICE,
                    text = item.ownData.amountBeforeSigning,
                    hintText = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_amount_before_signing_contract,
                        currencySymbol
                    ),
                    isError = item.ownData.isErrorBefore,
                    maxNumber = 999_999_999L,
                    bottomContainerHeight = R.dimen.spacing_h
                )
            )
            // The day-of-signing amount takes its text and error flag from their own ownData
            // fields, separate from the before-signing ones.
            add(
                TextFieldElement(
                    key = ActualCostKeys.OwnDaySigningText,
                    inputType = InputType.PRICE,
                    text = item.ownData.amountDaySigning,
                    hintText = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_amount_on_the_day_of_signing_contract_sum,
                        currencySymbol,
                    ),
                    isError = item.ownData.isErrorDaySigning,
                    maxNumber = 999_999_999L,
                )
            )
            // The after-registration amount keeps its own error flag, isErrorAfter, so each
            // breakdown field can be marked invalid on its own.
            add(
                TextFieldElement(
                    key = ActualCostKeys.OwnAfterRegistrationText,
                    inputType = InputType.PRICE,
                    text = item.ownData.amountAfterRegistration,
                    hintText = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_amount_after_registration_contract_sum,
                        currencySymbol
                    ),
                    isError = item.ownData.isErrorAfter,
                    maxNumber = 999_999_999L
                )
            )
            // Unlike the resource strings that take the currency as an argument, this hint adds ",
            // " and the symbol by string concatenation.
            add(
                TextFieldElement(
                    key = ActualCostKeys.OwnCreditLetter,
                    inputType = InputType.PRICE,
                    text = item.ownData.amountCreditLetter,
                    hintText = "${resourceManager.getString(R.string.lawyer_ticket_actual_cost_letter_of_credit)}, $currencySymbol",
                    isError = item.ownData.isErrorCreditLetter,
                    maxNumber = 999_999_999L,
                )
            )
            // The safe-deposit amount uses the same concatenated hint pattern and the same
            // 999_999_999L cap.
            add(
                TextFieldElement(
                    key = ActualCostKeys.OwnSafeDeposit,
                    inputType = InputType.PRICE,
                    text = item.ownData.amountSafeDeposit,
                    hintText = "${
                        resourceManager.getString(R.string.lawyer_ticket_actual_cost_bank_cell)
                    }, $currencySymbol",
                    isError = item.ownData.isErrorSafeDeposit,
                    maxNumber = 999_999_999L,
                )
            )
            // This is the last price field in the breakdown; the bank cell for the own funds
            // follows it.
            add(
                TextFieldElement(
                    key = ActualCostKeys.OwnSecurePayment,
                    inputType = InputType.PRICE,
                    text = item.ownData.amountSecurePayment,
                    hintText = resourceManager.getString(R.string.actual_cost_secure_payment) + ", $currencySymbol",
                    isError = item.ownData.isErrorSecurePayment,
                    maxNumber = 999_999_999L,
                )
            )

            // This local is scoped to the expanded block, so it does not clash with the credit
            // bank declared later. The chevron is shown only when the bank name is neither null
            // nor empty. When the bank itself is null, secondText receives null.
            val bank = item.ownData.bank
            add(
                CellElement.TinySubhead(
                    key = ActualCostKeys.OwnBank,
                    firstText = TextValue.TextRes(R.string.shared_bank),
                    rightSecondItem = if (!bank?.name.isNullOrEmpty()) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                    secondText = TextValue.Strings(bank?.let { listOf(it.name) })
                )
            )
        }
        // This spacing is added whether or not the breakdown is expanded, so the credit group
        // always starts after a gap.
        add(SpacingElement())
        add(
            TextFieldElement(
                key = ActualCostKeys.CreditText,
                inputType = InputType.PRICE,
                text = item.creditData.value,
                hintText = "${resourceManager.getString(R.string.lawyer_ticket_actual_cost_credit_funds)}, $currencySymbol",
                isError = item.creditData.isError,
                maxNumber = 999_999_999L,
                bottomContainerHeight = R.dimen.spacing_h,
            )
        )
        // The credit bank cell is outside the expanded block and is therefore always present. It
        // uses the same rule: a chevron only for a non-empty name. Here the name itself is mapped,
        // so a null name also yields null text.
        val bank = item.creditData.bank
        add(
            CellElement.TinySubhead(
                key = ActualCostKeys.CreditBank,
                firstText = TextValue.TextRes(R.string.shared_bank),
                rightSecondItem = if (!bank?.name.isNullOrEmpty()) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                secondText = TextValue.Strings(bank?.name?.let { listOf(it) })
            )
        )

        // When paymentType is null, the cell shows no chevron and its text is null. Otherwise the
        // label comes from the res of the selected type.
        add(
            CellElement.TinySubhead(
                key = ActualCostKeys.PaymentType,
                firstText = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_payment_type),
                rightSecondItem = if (item.creditData.paymentType != null) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                secondText = TextValue.Text(item.creditData.paymentType?.let {
                    resourceManager.getString(it.res)
                })
            )
        )

        // The expense-type cell is added only when a payment type is chosen and isCreditOrBox()
        // returns true for it. Any other payment type, or none, leaves the cell out, so its key is
        // absent from the list.
        item.creditData.paymentType?.takeIf {
            it.isCreditOrBox()
        }?.let {
            add(
                CellElement.TinySubhead(
                    key = ActualCostKeys.CreditExpenseType,
                    firstText = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_spendind),
                    rightSecondItem = if (item.creditData.expensesType != null) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                    secondText = TextValue.Text(item.creditData.expensesType?.let {
                        resourceManager.getString(it.res)
                    })
                )
            )
        }

        // This spacing comes before the closing block in both branches of the flag below.
        add(SpacingElement())
        // The closing block depends on the constructor flag, not on item. Both branches contain
        // the SocialProgram field, but only one branch runs per list, so that key appears exactly
        // once.
        if (isPreliminaryDocSelect) {
            add(
                TextFieldElement(
                    key = ActualCostKeys.Deposit,
                    inputType = InputType.PRICE,
                    text = item.depositData.value,
                    hintText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_deposit_sum, currencySymbol),
                    isError = item.depositData.isError,
                    maxNumber = 999_999_999L,
                    bottomContainerHeight = R.dimen.spacing_h,
                )
            )

            // The prepaid-expense hint resolves the currency through the resource string's
            // argument, not through concatenation.
            add(
                TextFieldElement(
                    key = ActualCostKeys.Prepaid,
                    inputType = InputType.PRICE,
                    text = item.prepaidData.value,
                    hintText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_prepaid_expense_sum, currencySymbol),
                    isError = item.prepaidData.isError,
                    maxNumber = 999_999_999L
                )
            )

            // In this branch the social program field sits between the prepaid field and the
            // overstatement field. It has no bottomContainerHeight here.
            add(
                TextFieldElement(
                    key = ActualCostKeys.SocialProgram,
                    inputType = InputType.PRICE,
                    text = item.socialProgram.value,
                    hintText = "${
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_social_program,
                        )
                    }, $currencySymbol",
                    isError = item.socialProgram.isError,
                    maxNumber = 999_999_999L
                )
            )
            // The overstatement and understatement amounts come from separate data fields, and
            // each has its own error flag.
            add(
                TextFieldElement(
                    key = ActualCostKeys.Overstatement,
                    inputType = InputType.PRICE,
                    text = item.overstatementData.value,
                    hintText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_overstatement_sum, currencySymbol),
                    isError = item.overstatementData.isError,
                    maxNumber = 999_999_999L
                )
            )
            // The understatement field is the last price field in the preliminary branch, just
            // before the discount selectors.
            add(
                TextFieldElement(
                    key = ActualCostKeys.Understatement,
                    inputType = InputType.PRICE,
                    text = item.understatementData.value,
                    hintText = resourceManager.getString(R.string.lawyer_ticket_actual_cost_understatement_sum, currencySymbol),
                    isError = item.understatementData.isError,
                    maxNumber = 999_999_999L,
                )
            )

            // The discount selectors are separated from the price fields by a gap.
            add(SpacingElement())
            // The buyer discount cell shows a chevron and the label from res only when a buyer
            // discount is selected. When it is null, the text is null and no icon is shown.
            add(
                CellElement.TinySubhead(
                    key = ActualCostKeys.BuyerDiscount,
                    firstText = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_discount_buyer),
                    rightSecondItem = if (item.buyerDiscount != null) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                    secondText = TextValue.Text(item.buyerDiscount?.let {
                        resourceManager.getString(it.res)
                    })
                )
            )
            // The seller discount cell follows the same null rule as the buyer discount cell, with
            // its own key and title.
            add(
                CellElement.TinySubhead(
                    key = ActualCostKeys.SellerDiscount,
                    firstText = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_discount_seller),
                    rightSecondItem = if (item.sellerDiscount != null) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
                    secondText = TextValue.Text(item.sellerDiscount?.let {
                        resourceManager.getString(it.res)
                    })
                )
            )
        } else {
            // When the flag is off, the social program field is the only element in the closing
            // block. Since it now starts a group, it gets bottomContainerHeight =
            // R.dimen.spacing_h.
            add(
                TextFieldElement(
                    key = ActualCostKeys.SocialProgram,
                    inputType = InputType.PRICE,
                    text = item.socialProgram.value,
                    hintText = "${resourceManager.getString(R.string.lawyer_ticket_actual_cost_social_program)}, $currencySymbol",
                    maxNumber = 999_999_999L,
                    bottomContainerHeight = R.dimen.spacing_h,
                    isError = item.socialProgram.isError
                )
            )
        }

        // Every list ends with this taller spacing, sized by R.dimen.item_height_xxh instead of
        // the default SpacingElement.
        add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
    }

    companion object
}
