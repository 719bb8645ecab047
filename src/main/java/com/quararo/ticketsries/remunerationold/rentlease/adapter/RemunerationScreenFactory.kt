/*
 * Turns each RemunerationKey of a rent-lease remuneration screen into a ScreenElement for a
 * recycler screen constructor. It reads the form values, the set of keys flagged with errors, a
 * resource manager and display options from one RemunerationFactoryParams. Editable keys become
 * text fields, switchers, a segmented control and subheads whose error flags come from
 * fieldsWithErrors. The Filled* keys become read-only label/value table rows styled Body and
 * BodyBold. Private helpers choose the rental to show, a document row's trailing item and the
 * yes/no/sum text for optional services. The rental helper also sets the commission field's upper
 * bound.
 */
package com.quararo.ticketsries.remunerationold.rentlease.adapter

import com.core.models.data.control.RewardSegments
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.trimSpaces
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement.Headline
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement.Subhead
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement.SubheadTiny
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement.TinySubhead
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.RentLeaseFields
import com.quararo.ticketsries.data.remuneration.remunerationfields.rentlease.isPercentagesSumIncorrect

/**
 * Everything the factory uses is taken from params when it is built, and createFromKey only reads
 * it. The elements it returns therefore reflect the params values at the time of each call.
 */
internal class RemunerationScreenFactory(params: RemunerationFactoryParams) : ScreenElementFactory {

    /**
     * The form values behind every element. Most branches read them through safe calls, so a
     * missing value shows as empty text or a default instead of throwing.
     */
    private val fields = params.fields
    /**
     * Keys that failed validation. Each branch that passes isError checks `contains(key)`, so a
     * key turns red only when this exact key instance (or an equal one) is present.
     */
    private val fieldsWithErrors = params.fieldsWithErrors
    /**
     * Used both to resolve string resources into plain text for table rows and hints, and to
     * format the agency address.
     */
    private val resourceManager = params.resourceManager
    /**
     * Supplies the currency symbol, the number formatter and the isFromObject and
     * isCreateButtonVisible flags that several branches and helpers depend on.
     */
    private val options = params.options

    /**
     * A single `when` maps each key type to its element. Any key not matched by a branch falls
     * through to a default, argument-less SpacingElement, so an unhandled key shows up as a gap
     * rather than as an error.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement { return when (key) {
        is RemunerationKey.WhiteSpacing -> SpacingElement(key = key, dimenRes = key.height, backgroundColorRes = ColorDesc.bgContainer)
        is RemunerationKey.InformationSheetTitle -> Headline(
            key = key, firstText = TextValue.TextRes(R.string.shared_information_sheet)
        )
        is RemunerationKey.TypeReward -> {
            // The selected segment is OTHER only when the agency's withAnotherAn is exactly true.
            // A false value or a null agency both select COMPANY.
            SegmentedControlSwitcherElement(
                key = key,
                items = RewardSegments.values().toList(),
                selectedItem = if (fields.agency?.withAnotherAn == true)
                    RewardSegments.OTHER else RewardSegments.COMPANY
            )
        }
        is RemunerationKey.ObjectCode -> {
            // The object code row can be tapped and shows a chevron only while objectId is null or
            // empty. Once a code is present, the row is not clickable and has no right item. The
            // required marker is always shown.
            TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_object_code),
                secondText = TextValue.Text(fields.objectId),
                isClickable = fields.objectId.isNullOrEmpty(),
                isError = fieldsWithErrors.contains(key),
                firstTextWithRequired = true,
                rightSecondItem = if (fields.objectId.isNullOrEmpty()) {
                    // The chevron hints that tapping the row opens a way to pick the object code.
                    ItemType.Icon(R.drawable.ic_chevron_right)
                } else {
                    // With a code already set, no trailing item is drawn, which matches
                    // `isClickable` being false.
                    ItemType.None
                }
            )
        }
        is RemunerationKey.Agency -> {
            // Shows the agency name, or no text when the agency is null. Like the object code row,
            // it is always marked required.
            TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_agency),
                secondText = TextValue.Text(fields.agency?.nameAgency),
                isError = fieldsWithErrors.contains(key),
                firstTextWithRequired = true
            )
        }
        is RemunerationKey.ObjectAddress -> {
            // The address is produced by the agency itself through the resource manager, so a null
            // agency leaves the row's value empty.
            TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.remuneration_object_address),
                secondText = TextValue.Text(fields.agency?.getAddressAsString(resourceManager)),
                isError = fieldsWithErrors.contains(key),
                firstTextWithRequired = true
            )
        }
        is RemunerationKey.RentingPeriod -> {
            // Unlike the neighbouring subheads, the required marker here follows key.isRequired,
            // so whoever builds the key decides whether the renting period is mandatory.
            TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_renting_period),
                secondText = TextValue.TextRes(fields.rentingPeriod?.stringRes),
                isError = fieldsWithErrors.contains(key),
                firstTextWithRequired = key.isRequired
            )
        }
        is RemunerationKey.RentingEndDate -> {
            // A date input with a calendar icon. No isError is passed here, so a validation
            // failure on this key does not mark the field.
            TextFieldElement(
                key = key,
                inputType = InputType.DATE,
                hintText = resourceManager.getString(R.string.remuneration_renting_end_date),
                text = fields.rentingEndDate,
                textFieldItem = TextFieldItem.IconRes(
                    R.drawable.ic_event,
                    ColorDesc.accentNormal
                )
            )
        }
        is RemunerationKey.ContractType -> {
            // Shows the selected contract type's string resource, or an empty value when none is
            // chosen.
            TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.remuneration_contract_type),
                secondText = TextValue.TextRes(fields.contractType?.stringRes),
                isError = fieldsWithErrors.contains(key),
                firstTextWithRequired = true
            )
        }
        is RemunerationKey.Rental -> TextFieldElement(
            key = key,
            inputType = InputType.PRICE,
            text = getNecessaryRental(fields),
            hintText = resourceManager.getString(R.string.shared_rental_value, options.currencySymbol),
            isError = fieldsWithErrors.contains(key),
            isRequired = key.isRequired,
            isEditable = (!options.isFromObject) && (fields.agency != null) && (fields.agency?.withAnotherAn == false)
                    || (fields.agency?.withAnotherAn == true)
        )
        is RemunerationKey.CommissionPercent ->{
            // The commission percent is entered as a decimal, with 100 passed as maxNumber.
            TextFieldElement(
                key = key,
                inputType = InputType.DECIMAL,
                text = fields.commissionPercent,
                hintText = resourceManager.getString(R.string.remuneration_commission_percent),
                isError = fieldsWithErrors.contains(key),
                isRequired = key.isRequired,
                maxNumber = 100L
            )
        }
        is RemunerationKey.Commission -> TextFieldElement(
            key = key,
            inputType = InputType.PRICE,
            text = fields.commission,
            hintText = resourceManager.getString(R.string.remuneration_commission, options.currencySymbol),
            isError = fieldsWithErrors.contains(key),
            isRequired = true,
            // Commission is capped by the rental; without a usable rental a large fixed cap applies
            maxNumber = getNecessaryRental(fields)?.trimSpaces()?.toLongOrNull() ?: 20000000000L
        )
        is RemunerationKey.TenantRealtorPercent -> TextFieldElement(
            key = key,
            inputType = InputType.DECIMAL,
            text = fields.tenantRealtorPercent,
            hintRes = R.string.remuneration_tenant_realtor_percentage,
            isError = fieldsWithErrors.contains(key),
            isRequired = key.isRequired,
            maxNumber = 100L,
        )
        is RemunerationKey.LandlordRealtorPercent -> {
            // The landlord percent field also carries the error message about the percentage sum,
            // because isPercentagesSumIncorrect is checked here.
            TextFieldElement(
                key = key,
                inputType = InputType.DECIMAL,
                text = fields.landlordRealtorPercent,
                hintRes = R.string.remuneration_landlord_realtor_percentage,
                maxNumber = 100L,
                isError = fieldsWithErrors.contains(key),
                isRequired = key.isRequired,
                errorRes = when {
                    // The message appears only when the key is flagged and the percentages sum
                    // check fails. A key flagged for another reason, such as being empty, gets the
                    // red state with no errorRes.
                    fieldsWithErrors.contains(key) && fields.isPercentagesSumIncorrect() -> R.string.remuneration_percentage_error
                    else -> null
                }
            )
        }
        is RemunerationKey.SpecialConditions -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT_MULTI_LINE,
            text = fields.specialConditions,
            hintRes = R.string.remuneration_special_conditions
        )
        is RemunerationKey.WithSalesDepartment -> SwitcherCellElement(
            key = key,
            isChecked = fields.withSalesDepartment ?: false,
            title = R.string.remuneration_with_sales_department
        )
        is RemunerationKey.Cleaning -> SwitcherCellElement(
            key = key,
            isChecked = fields.cleaning ?: false,
            title = R.string.remuneration_cleaning
        )
        is RemunerationKey.CleaningSum -> TextFieldElement(
            key = key,
            inputType = InputType.PRICE,
            text = fields.cleaningSum,
            hintText = resourceManager.getString(R.string.remuneration_cleaning_sum, options.currencySymbol)
        )
        is RemunerationKey.Insurance -> SwitcherCellElement(
            key = key,
            isChecked = fields.insurance ?: false,
            title = R.string.shared_insurance
        )
        is RemunerationKey.InsuranceSum -> TextFieldElement(
            key = key,
            inputType = InputType.PRICE,
            text = fields.insuranceSum,
            hintText = resourceManager.getString(R.string.remuneration_insurance_sum, options.currencySymbol)
        )
        is RemunerationKey.TransactionDocumentsTitle -> {
            // The documents header has a trailing Actions button only when
            // options.isCreateButtonVisible is true.
            Headline(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_transaction_documents),
                rightSecondItem = (
                        if (!options.isCreateButtonVisible) {
                            // When the create button is hidden, ItemType.None is used explicitly,
                            // so the elvis below is not applied.
                            ItemType.None
                        } else {
                            // A null here is replaced by the elvis with the Actions button. So
                            // visible means button and hidden means None.
                            null
                        })
                        ?: ItemType.Button(R.string.shared_actions)
            )
        }
        is RemunerationKey.TransactionDocument -> {
            // Each document row shows its name and comment. The trailing item comes from
            // getRightSecondItem, and the key decides whether a divider is drawn under the row.
            SubheadTiny(
                key = key,
                firstText = TextValue.Text(key.document.name),
                secondText = TextValue.Text(key.document.comment),
                rightFirstItem = getRightSecondItem(key.document),
                dividerIsEnabled = key.withDivider
            )
        }
        is RemunerationKey.BigSpacing -> SpacingElement(dimenRes = R.dimen.item_height_xxh)
        is RemunerationKey.Status -> TinySubhead(
            key = key,
            firstText = TextValue.TextRes(R.string.shared_status_heading),
            leftItem = when {
                // A status icon is drawn only when innerStatus is present. Without it the row has
                // no left item, and the TextRes for the second text receives null.
                fields.leaseStatus?.innerStatus != null && fields.leaseStatus != null -> {
                    // The icon resource and the status text below both come from the same
                    // innerStatus, so they always describe one status.
                    ItemType.Icon(iconRes = fields.leaseStatus?.innerStatus!!.drawableRes, iconColor = ColorDesc.accentNormal)
                }
                else -> ItemType.None
            },
            rightSecondItem = ItemType.None,
            secondText = TextValue.TextRes(fields.leaseStatus?.innerStatus?.stringRes)
        )
        is RemunerationKey.Accepting -> Subhead(
            key = key,
            leftItem = when {
                // The elvis binds tighter than `&&`, so this reads as "status present and
                // salaryReady is true". A null salaryReady counts as false and falls through to
                // the thumb-down branch.
                fields.leaseStatus != null && fields.leaseStatus?.salaryReady ?: false -> {
                    // The thumb-up icon and the "accepted" text below use the same condition, so
                    // the icon and the label cannot disagree.
                    ItemType.Icon(iconRes = R.drawable.ic_thumb_up, iconColor = ColorDesc.accentNormal)
                }
                else -> ItemType.Icon(iconRes = R.drawable.ic_thumb_down, iconColor = ColorDesc.accentNormal)
            },
            firstText = TextValue.TextRes(if (fields.leaseStatus != null && fields.leaseStatus?.salaryReady ?: false) {
                // Shown only when salaryReady is true.
                R.string.remuneration_ticket_accepted
            } else {
                // Covers a missing leaseStatus, a null salaryReady and a false salaryReady alike.
                R.string.remuneration_ticket_not_accepted
            })
        )
        is RemunerationKey.FilledContractType -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.remuneration_contract_type),
            secondText = resourceManager.getString(fields.contractType?.stringRes ?: return TableTextItemElement(
                    key = key,
                    firstText = resourceManager.getString(R.string.remuneration_contract_type),
                    secondText = "",
                    firstTextStyleRes = R.style.Body,
                    secondTextStyleRes = R.style.BodyBold
                    )
                ),
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledCommission -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.shared_commission),
            secondText = options.numberFormatter.format(fields.commission?.toIntOrNull().orZero())?.let {
                // The commission is parsed as an Int, and null or non-numeric text becomes 0, then
                // is formatted. For example "1500" is formatted and paired with the currency
                // symbol through shared_two_item. If the formatter returns null, the cell is
                // empty.
                resourceManager.getString(R.string.shared_two_item, it, options.currencySymbol)
            } ?: "",
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledTenantRealtorPercent -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.remuneration_tenant_realtor_percentage),
            secondText = fields.tenantRealtorPercent?.let {
                // The tenant percent is inserted into the shared_percent string as stored. A null
                // percent gives an empty value cell.
                resourceManager.getString(R.string.shared_percent, it)
            } ?: "",
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledLandlordRealtorPercent -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.remuneration_landlord_realtor_percentage),
            secondText = fields.landlordRealtorPercent?.let {
                // Same rule as the tenant row: a null landlord percent leaves the value cell empty
                // rather than showing a bare percent sign.
                resourceManager.getString(R.string.shared_percent, it)
            } ?: "",
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledCleaning -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.remuneration_cleaning),
            secondText = getSecondTextForTable(fields.cleaning, fields.cleaningSum, options),
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledInsurance -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.shared_insurance),
            secondText = getSecondTextForTable(fields.insurance, fields.insuranceSum, options),
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
            )
        is RemunerationKey.StatusBanner -> {
            // A fixed success banner. Its text does not depend on fields, so it appears whenever
            // the key list contains StatusBanner.
            BannerAdditionalElement.Success(
                key = key,
                title = TextValue.TextRes(R.string.remuneration_ticket_accepted),
                text = TextValue.TextRes(R.string.remuneration_will_be_created_by_responsible_specialist),
                null,
                null
            )
        }
        is RemunerationKey.FilledTypeReward -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.shared_agency),
            secondText = fields.agency?.nameAgency.let {
                // The agency name is shown only when withAnotherAn is true and the name is
                // non-null. In every other case, including a null agency, the row shows the
                // company_name_text string.
                if (fields.agency?.withAnotherAn == true) it else null
            } ?: resourceManager.getString(R.string.company_name_text),
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledObjectCode -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.shared_object_code),
            secondText = fields.objectId ?: "",
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledObjectAddress ->
            TableTextItemElement(
                key = key,
                firstText = resourceManager.getString(R.string.remuneration_object_address),
                secondText = fields.agency?.getAddressAsString(resourceManager) ?: "",
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )
        is RemunerationKey.FilledRentingPeriod -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.shared_renting_period),
            secondText = fields.rentingPeriod?.stringRes?.let { resourceManager.getString(it) } ?: "",
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
            )
        is RemunerationKey.FilledRentingEndDate -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.remuneration_renting_end_date),
            secondText = fields.rentingEndDate ?: "",
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
            )
        is RemunerationKey.FilledRental ->
            TableTextItemElement(
                key = key,
                firstText = resourceManager.getString(R.string.shared_rental),
                secondText = resourceManager.getString(
                    R.string.shared_two_item,
                    options.numberFormatter.format(fields.rental?.toIntOrNull()),
                    options.currencySymbol
                ),
                firstTextStyleRes = R.style.Body,
                secondTextStyleRes = R.style.BodyBold
            )
        is RemunerationKey.FilledCommissionPercent -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.remuneration_commission_percent),
            secondText = fields.commissionPercent?.let { resourceManager.getString(R.string.shared_percent, it) }
                ?: "",
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledWithSalesDepartment -> TableTextItemElement(
            key = key,
            firstText = resourceManager.getString(R.string.remuneration_with_sales_department),
            secondText = resourceManager.getString(
                if (fields.withSalesDepartment == true) R.string.shared_yes else R.string.shared_no
            ),
            firstTextStyleRes = R.style.Body,
            secondTextStyleRes = R.style.BodyBold
        )
        is RemunerationKey.FilledSpecialConditions -> {
            // Unlike the other Filled* keys, special conditions are shown as a subhead with no
            // trailing item instead of a two-column table row.
            TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.remuneration_special_conditions),
                secondText = TextValue.Text(fields.specialConditions),
                rightSecondItem = ItemType.None
            )
        }
        is RemunerationKey.Divider -> DividerElement(key = key)
        else -> SpacingElement()
    } }

    /**
     * Picks the rental text for the Rental field and for the Commission cap.
     */
    private fun getNecessaryRental(fields: RentLeaseFields): String? {
        // objectRental wins only when the screen was opened from an object, an agency exists with
        // withAnotherAn exactly false, and objectRental is non-null. Otherwise the user-entered
        // rental is used. For example, with isFromObject true, withAnotherAn false, objectRental
        // "50000" and rental "40000", the result is "50000". This is the same case in which the
        // Rental field is not editable. If that rental string does not parse as a Long after
        // trimSpaces, the Commission cap falls back to the fixed value.
        return fields.objectRental?.takeIf {
            options.isFromObject && fields.agency != null && fields.agency?.withAnotherAn == false
        } ?: fields.rental
    }

    /**
     * Gives a transaction document row its trailing item.
     */
    private fun getRightSecondItem(document: RemunerationDocumentUi): ItemType {
        // A document with a state shows that state as a Meta item. A document whose state is null
        // gets a success-coloured check icon instead.
        return document.state?.let { ItemType.Meta(it) }
        ?: ItemType.Icon(R.drawable.ic_check_outline, iconColor = ColorDesc.systemSuccess)
    }

    /**
     * Builds the value text for the cleaning and insurance table rows from their switch state and
     * entered sum.
     */
    private fun getSecondTextForTable(wasChecked: Boolean?, filledValue: String?, options: RemunerationOptions): String {
        // A null switch state skips the `when` entirely and falls to the "No" text at the end.
        return wasChecked?.let {
            // Inside `let`, wasChecked is known to be non-null, so it can be used directly as a
            // Boolean in the conditions below.
            when {
                // Checked with a sum: the sum is parsed as an Int, formatted and paired with the
                // currency symbol. For example cleaning true with "3000" gives the formatted 3000
                // plus the symbol. A non-numeric sum passes null to the formatter.
                filledValue.isNotNullOrEmpty() && wasChecked -> resourceManager.getString(
                    R.string.shared_two_item,
                    options.numberFormatter.format(filledValue?.toIntOrNull()),
                    options.currencySymbol
                )
                // Checked but with a null or empty sum shows "Yes". Any unchecked case reaches the
                // else branch and shows "No", whatever the sum is.
                filledValue.isNullOrEmpty() && wasChecked -> resourceManager.getString(
                    R.string.shared_yes
                )
                else -> resourceManager.getString(
                    R.string.shared_no
                )
            }
        } ?: resourceManager.getString(
            R.string.shared_no
        )
    }
}
