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

internal class ActualCostFactory(
    private val isPreliminaryDocSelect: Boolean,
    private val numberFormatter: NumberFormat,
    private val resourceManager: ResourceManager,
) {
    /**
     * Elements appear in the order they are added, and the whole list is rebuilt from item on
     * every call. Conditional rows therefore appear or vanish depending only on the flags in item
     * and isPreliminaryDocSelect.
     */
    fun create(item: ActualCostData): List<ScreenElement> = buildList {
        // A null currency gives an empty symbol, so titles still end with ", " and format
        // arguments receive an empty string rather than null.
        val currencySymbol = item.currency?.symbol ?: ""

        add(SpacingElement())
        // Every price field in this form shares the same ceiling of 999_999_999. Raising it for
        // one field leaves the others capped.
        add(
            TextFieldElement(
                id = ActualCostKeys.ObjectPrice,
                inputType = InputType.PRICE,
                value = item.objectCost.value,
                title = resourceManager.getString(R.string.shared_cost_object) + ", $currencySymbol",
                isNews = true,
                error = item.objectCost.isError,
                maxValue = 999_999_999L,
                bottomPadding = R.dimen.spacing_h,
            )
        )

        // The error banner is placed directly under the object price field. It quotes the total
        // from sumAllFunds(), formatted with the injected NumberFormat, so grouping and decimals
        // follow that formatter's locale.
        if (item.objectCost.isObjectBannerVisible) add(
            BannerAdditionalElement.Error(
                id = ActualCostKeys.ObjectBanner,
                text = TextValue.Text(
                    text = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_object_sum_error,
                        numberFormatter.format(item.sumAllFunds()),
                        currencySymbol
                    )
                ),

                )
        )

        add(SpacingElement())

        // This title passes the currency symbol as a format argument to the string resource. The
        // object price field above concatenates ", symbol" onto the text instead.
        add(
            TextFieldElement(
                id = ActualCostKeys.OwnText,
                inputType = InputType.PRICE,
                value = item.ownData.value,
                title = resourceManager.getString(R.string.mortgage_personal_funds, currencySymbol),
                error = item.ownData.isError,
                maxValue = 999_999_999L,
                bottomPadding = R.dimen.spacing_h
            )
        )
        // The banner quotes sumOwnFunds() instead of the all-funds total, and sits between the
        // own-funds field and the expand row.
        if (item.ownData.isOwnBannerVisible) add(
            BannerAdditionalElement.Error(
                id = ActualCostKeys.OwnBanner,
                text = TextValue.Text(
                    text = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_own_sum_error,
                        numberFormatter.format(item.sumOwnFunds()),
                        currencySymbol
                    )
                )
            )
        )
        // The icon mirrors item.ownData.isExpand: ic_expand_less while expanded and ic_expand_more
        // while collapsed.
        add(
            CellElement.Subhead(
                id = ActualCostKeys.ExpandSum,
                title = TextValue.TextRes(R.string.actual_cost_decipher_the_amount),
                itemType = ItemType.Icon(
                    icon = if (item.ownData.isExpand) R.drawable.ic_expand_less else R.drawable.ic_expand_more
                )
            )
        )
        // The six breakdown fields and the bank row are built only while expanded. Collapsing
        // removes them from the list, but their values remain in item.ownData and reappear on the
        // next expand.
        if (item.ownData.isExpand) {
            add(
                TextFieldElement(
                    id = ActualCostKeys.OwnBeforeSigningText,
                    inputType = InputType.PRICE,
                    value = item.ownData.amountBeforeSigning,
                    title = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_amount_before_signing_contract,
                        currencySymbol
                    ),
                    error = item.ownData.isErrorBefore,
                    maxValue = 999_999_999L,
                    bottomPadding = R.dimen.spacing_h
                )
            )
            add(
                TextFieldElement(
                    id = ActualCostKeys.OwnDaySigningText,
                    inputType = InputType.PRICE,
                    value = item.ownData.amountDaySigning,
                    title = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_amount_on_the_day_of_signing_contract_sum,
                        currencySymbol,
                    ),
                    error = item.ownData.isErrorDaySigning,
                    maxValue = 999_999_999L,
                )
            )
            add(
                TextFieldElement(
                    id = ActualCostKeys.OwnAfterRegistrationText,
                    inputType = InputType.PRICE,
                    value = item.ownData.amountAfterRegistration,
                    title = resourceManager.getString(
                        R.string.lawyer_ticket_actual_cost_amount_after_registration_contract_sum,
                        currencySymbol
                    ),
                    error = item.ownData.isErrorAfter,
                    maxValue = 999_999_999L
                )
            )
            add(
                TextFieldElement(
                    id = ActualCostKeys.OwnCreditLetter,
                    inputType = InputType.PRICE,
                    value = item.ownData.amountCreditLetter,
                    title = "${resourceManager.getString(R.string.lawyer_ticket_actual_cost_letter_of_credit)}, $currencySymbol",
                    error = item.ownData.isErrorCreditLetter,
                    maxValue = 999_999_999L,
                )
            )
            add(
                TextFieldElement(
                    id = ActualCostKeys.OwnSafeDeposit,
                    inputType = InputType.PRICE,
                    value = item.ownData.amountSafeDeposit,
                    title = "${
                        resourceManager.getString(R.string.lawyer_ticket_actual_cost_bank_cell)
                    }, $currencySymbol",
                    error = item.ownData.isErrorSafeDeposit,
                    maxValue = 999_999_999L,
                )
            )
            add(
                TextFieldElement(
                    id = ActualCostKeys.OwnSecurePayment,
                    inputType = InputType.PRICE,
                    value = item.ownData.amountSecurePayment,
                    title = resourceManager.getString(R.string.actual_cost_secure_payment) + ", $currencySymbol",
                    error = item.ownData.isErrorSecurePayment,
                    maxValue = 999_999_999L,
                )
            )

            // The arrow shows only when the bank has a non-empty name. With no bank, the secondary
            // title gets a null list.
            val bank = item.ownData.bank
            add(
                CellElement.TinySubhead(
                    id = ActualCostKeys.OwnBank,
                    title = TextValue.TextRes(R.string.shared_bank),
                    isArrowVisible = !bank?.name.isNullOrEmpty(),
                    secondaryTitle = TextValue.Strings(bank?.let { listOf(it.name) })
                )
            )
        }
        add(SpacingElement())
        add(
            TextFieldElement(
                id = ActualCostKeys.CreditText,
                inputType = InputType.PRICE,
                value = item.creditData.value,
                title = "${resourceManager.getString(R.string.lawyer_ticket_actual_cost_credit_funds)}, $currencySymbol",
                error = item.creditData.isError,
                maxValue = 999_999_999L,
                bottomPadding = R.dimen.spacing_h,
            )
        )
        // This bank row belongs to credit funds and is separate from the own-funds bank inside the
        // expanded block. The two use distinct ids, OwnBank and CreditBank.
        val bank = item.creditData.bank
        add(
            CellElement.TinySubhead(
                id = ActualCostKeys.CreditBank,
                title = TextValue.TextRes(R.string.shared_bank),
                isArrowVisible = !bank?.name.isNullOrEmpty(),
                secondaryTitle = TextValue.Strings(bank?.name?.let { listOf(it) })
            )
        )

        // The subtitle is the resolved string of the chosen payment type. With no type chosen,
        // both the text and the arrow are absent.
        add(
            CellElement.TinySubhead(
                id = ActualCostKeys.PaymentType,
                title = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_payment_type),
                isArrowVisible = item.creditData.paymentType != null,
                secondaryTitle = TextValue.Text(item.creditData.paymentType?.let {
                    resourceManager.getString(it.res)
                })
            )
        )

        // The expense-type picker appears only when a payment type is chosen and it satisfies
        // isCreditOrBox. A null payment type hides the row entirely rather than showing an empty
        // picker.
        item.creditData.paymentType?.takeIf {
            it.isCreditOrBox()
        }?.let {
            add(
                CellElement.TinySubhead(
                    id = ActualCostKeys.CreditExpenseType,
                    title = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_spendind),
                    isArrowVisible = item.creditData.expensesType != null,
                    secondaryTitle = TextValue.Text(item.creditData.expensesType?.let {
                        resourceManager.getString(it.res)
                    })
                )
            )
        }

        add(SpacingElement())
        // With a preliminary document selected, the form shows deposit, prepaid, social program,
        // over/understatement and both discount pickers. Otherwise only the social program field
        // is shown, under the same ActualCostKeys.SocialProgram id.
        if (isPreliminaryDocSelect) {
            add(
                TextFieldElement(
                    id = ActualCostKeys.Deposit,
                    inputType = InputType.PRICE,
                    value = item.depositData.value,
                    title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_deposit_sum, currencySymbol),
                    error = item.depositData.isError,
                    maxValue = 999_999_999L,
                    bottomPadding = R.dimen.spacing_h,
                )
            )

            add(
                TextFieldElement(
                    id = ActualCostKeys.Prepaid,
                    inputType = InputType.PRICE,
                    value = item.prepaidData.value,
                    title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_prepaid_expense_sum, currencySymbol),
                    error = item.prepaidData.isError,
                    maxValue = 999_999_999L
                )
            )

            add(
                TextFieldElement(
                    id = ActualCostKeys.SocialProgram,
                    inputType = InputType.PRICE,
                    value = item.socialProgram.value,
                    title = "${
                        resourceManager.getString(
                            R.string.lawyer_ticket_actual_cost_social_program,
                        )
                    }, $currencySymbol",
                    error = item.socialProgram.isError,
                    maxValue = 999_999_999L
                )
            )
            add(
                TextFieldElement(
                    id = ActualCostKeys.Overstatement,
                    inputType = InputType.PRICE,
                    value = item.overstatementData.value,
                    title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_overstatement_sum, currencySymbol),
                    error = item.overstatementData.isError,
                    maxValue = 999_999_999L
                )
            )
            add(
                TextFieldElement(
                    id = ActualCostKeys.Understatement,
                    inputType = InputType.PRICE,
                    value = item.understatementData.value,
                    title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_understatement_sum, currencySymbol),
                    error = item.understatementData.isError,
                    maxValue = 999_999_999L,
                    lineSpacingMultiplier = 6,
                )
            )

            add(SpacingElement())
            // Each discount row shows its arrow and resolved label only when a value is set. A
            // null discount leaves the row with its title alone.
            add(
                CellElement.TinySubhead(
                    id = ActualCostKeys.BuyerDiscount,
                    title = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_discount_buyer),
                    isArrowVisible = item.buyerDiscount != null,
                    secondaryTitle = TextValue.Text(item.buyerDiscount?.let {
                        resourceManager.getString(it.res)
                    })
                )
            )
            add(
                CellElement.TinySubhead(
                    id = ActualCostKeys.SellerDiscount,
                    title = TextValue.TextRes(R.string.lawyer_ticket_actual_cost_discount_seller),
                    isArrowVisible = item.sellerDiscount != null,
                    secondaryTitle = TextValue.Text(item.sellerDiscount?.let {
                        resourceManager.getString(it.res)
                    })
                )
            )
        } else {
            add(
                TextFieldElement(
                    id = ActualCostKeys.SocialProgram,
                    inputType = InputType.PRICE,
                    value = item.socialProgram.value,
                    title = resourceManager.getString(R.string.lawyer_ticket_actual_cost_social_program, currencySymbol),
                    maxValue = 999_999_999L,
                    lineSpacingMultiplier = 6,
                    bottomPadding = R.dimen.spacing_h,
                    error = item.socialProgram.isError
                )
            )
        }

        // The taller trailing spacer keeps the last field clear of whatever is drawn below the
        // list.
        add(SpacingElement(height = R.dimen.item_height_xxh))
    }

    companion object
}
