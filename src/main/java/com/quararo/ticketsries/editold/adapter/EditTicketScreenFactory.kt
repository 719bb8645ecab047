/*
 * Turns each form key into the UI element that shows one field of a ticket being edited. The
 * fields are text inputs, selection cells, a switch, numeric ranges, headers and spacers, and each
 * is filled from the current ticket state. The list is built by calling createFromKey once per
 * key. Each call reads the ticket state and marks the element red when its key, or a related
 * sub-key, is in the error set. Fields that have a length limit show a helper line that gives that
 * limit while there is no error, and getColorHelperText picks its colour. Any key not matched
 * below becomes a plain default spacer.
 */
package com.quararo.ticketsries.editold.adapter

import android.view.inputmethod.EditorInfo
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellTinySubheadElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeFormatStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeText
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TintButtonCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TypeValue
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.NumericSymbol
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.edit.AdditionalInfoRestrictions
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany

/**
 * Implements the library's ScreenElementFactory, so the screen constructor calls it for every key
 * in its element list. It keeps no state of its own beyond the three values taken from params.
 */
internal class EditTicketScreenFactory(
    private val params: EditTicketFactoryParams,
) : ScreenElementFactory {

    /**
     * These three fields are read once from params when the factory is built. If params is later
     * given a new ticketState or error set, this factory does not see it, so a new factory has to
     * be made from the new params.
     */
    private val ticketState = params.ticketState
    private val fieldsWithErrors = params.fieldsWithErrors
    private val resources = params.resources

    /**
     * Keys are matched by equality against the EditTicketKeys and EditAdditionalInfoKeys objects.
     * Phone is the one exception and is matched by type. Each branch reads only the fields it
     * needs, so building one element never touches the others.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement = when (key) {
        is EditTicketKeys.Phone -> {
            // Always shows the first entry of phoneNumbers, whichever Phone instance was passed.
            // phoneNumbers must be null or non-empty, because first() throws on an empty list.
            // Unlike the other fields, the error state comes from the phone entry's own
            // phoneHasEmptyError flag and phoneError message, not from fieldsWithErrors; a null
            // list gives no error.
            TextFieldElement(
                key = key,
                inputType = InputType.PHONE,
                text = ticketState.phoneNumbers?.first()?.phone?.phoneNumber,
                hintRes = R.string.shared_phone,
                isError = ticketState.phoneNumbers?.first()?.phoneHasEmptyError
                    ?: false,
                errorRes = ticketState.phoneNumbers?.first()?.phoneError,
            )
        }
        EditTicketKeys.AdditionalPhone -> {
            // A tappable button row with a plus icon. It reads no ticket state, so it looks the
            // same every time it is built.
            TintButtonCellElement(
                key = key,
                textRes = R.string.shared_additional_phone,
                iconRes = R.drawable.ic_add,
            )
        }
        EditTicketKeys.Email -> {
            // The error flag and the message follow the same check. When Email is not in
            // fieldsWithErrors, takeIf returns null and no message resource is passed.
            TextFieldElement(
                key = key,
                inputType = InputType.EMAIL,
                text = ticketState.email,
                hintRes = R.string.shared_email,
                errorRes = R.string.edit_incorrect_email.takeIf {
                    fieldsWithErrors.contains(EditTicketKeys.Email)
                },
                isError = fieldsWithErrors.contains(EditTicketKeys.Email),
            )
        }

        EditTicketKeys.FirstName -> {
            // Only the red state is set here. No errorRes is given, so the field turns red without
            // any message text.
            TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                text = ticketState.firstName,
                hintRes = R.string.shared_name,
                isError = fieldsWithErrors.contains(EditTicketKeys.FirstName),
            )
        }

        // Read-only title. The maxLength and counterMaxLength values must stay equal, so that the
        // counter's limit matches the real input cap of 64.
        EditTicketKeys.TicketName -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.ticketName,
            maxLength = 64,
            hintRes = R.string.create_ticket_title,
            isEditable = false,
            counterMaxLength = 64,
        )

        EditTicketKeys.Patronymic -> {
            // Has no error flag, so this field is never shown in the error state.
            TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                text = ticketState.patronymic,
                hintRes = R.string.profile_last_name,
            )
        }

        EditTicketKeys.Surname -> {
            // IME_ACTION_DONE makes the keyboard show a done action on this field instead of
            // moving to the next one.
            TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                text = ticketState.lastName,
                hintRes = R.string.profile_surname,
                imeOption = EditorInfo.IME_ACTION_DONE,
            )
        }

        EditTicketKeys.TicketType -> {
            // The ticket type is always wrapped in a one-item list. The optional fields below wrap
            // their value with let, so a missing value there gives null instead of a list.
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_ticket_type,
                selectedItems = TypeValue.Value(listOf(ticketState.ticketType))
            )
        }

        EditTicketKeys.Interregional -> {
            // A null isInterregional is shown as switched off.
            SwitcherCellElement(
                key = key,
                isChecked = ticketState.isInterregional ?: false,
                title = R.string.shared_interregional,
            )
        }
        EditTicketKeys.EstateCity -> {
            // A null city gives a null list, so nothing is selected. A city with a null name still
            // gives a one-item list holding an empty string.
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_estate_city,
                selectedItems = TypeValue.Strings(ticketState.estateCity?.let { listOf(it.name.orEmpty()) }),
                isError = fieldsWithErrors.contains(EditTicketKeys.EstateCity)
            )
        }

        EditTicketKeys.District -> {
            // Shows how many districts are chosen, not their names. For example, three districts
            // give Count(3), and an empty list gives Count(0).
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_district,
                selectedItems = TypeValue.Count(ticketState.districts.size),
                isError = fieldsWithErrors.contains(EditTicketKeys.District)
            )
        }
        EditTicketKeys.Direction -> {
            // Works like District: it shows only the number of selected directions.
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_direction,
                selectedItems = TypeValue.Count(ticketState.directions.size),
                isError = fieldsWithErrors.contains(EditTicketKeys.Direction)
            )
        }

        // The three numeric fields differ only in which symbols they allow. Room size allows
        // digits and a comma, floor count allows digits only, and total area also allows a dash.
        // Here isError checks the key itself rather than a named constant.
        EditTicketKeys.RoomSize -> TextFieldElement(
            key = key,
            inputType = InputType.NUMERIC,
            text = ticketState.roomSize,
            numericSimple = NumericSymbol.DIGITS_COMMA,
            isError = fieldsWithErrors.contains(key),
            hintRes = R.string.mortgage_online_roominess,
        )
        // Only digits are allowed, so a floor count cannot contain a separator.
        EditTicketKeys.FloorCount -> TextFieldElement(
            key = key,
            inputType = InputType.NUMERIC,
            text = ticketState.floorCount,
            numericSimple = NumericSymbol.DIGITS,
            isError = fieldsWithErrors.contains(key),
            hintRes = R.string.shared_storeys,
        )

        // Also allows a dash, so a total-area value can hold more than a bare decimal number.
        EditTicketKeys.AreaTotal -> TextFieldElement(
            key = key,
            inputType = InputType.NUMERIC,
            text = ticketState.totalArea,
            numericSimple = NumericSymbol.DIGITS_COMMA_DASH,
            isError = fieldsWithErrors.contains(key),
            hintRes = R.string.shared_total_area,
        )

        // One element draws both ends of the range, but each end has its own error key. If
        // fieldsWithErrors holds only PriceTo, then firstHasError is false and secondHasError is
        // true, so only the upper box turns red.
        EditTicketKeys.Price -> RangeElement.LongNumber(
            key = key,
            titleRes = R.string.create_object_price,
            titleWithRequired = true,
            range = Range(
                from = RangeText.RangeLong(ticketState.price.from),
                to = RangeText.RangeLong(ticketState.price.to),
            ),
            firstHasError = fieldsWithErrors.contains(EditTicketKeys.PriceFrom),
            secondHasError = fieldsWithErrors.contains(EditTicketKeys.PriceTo),
            formatStyle = RangeFormatStyle.LONG,
        )

        // Follows the same pattern as Price. AreaHouseFrom and AreaHouseTo mark the two ends
        // separately, while the element itself stays keyed as AreaHouse.
        EditTicketKeys.AreaHouse -> RangeElement.LongNumber(
            key = key,
            titleRes = R.string.shared_house_area,
            titleWithRequired = true,
            range = Range(
                from = RangeText.RangeLong(ticketState.areaHouse.from),
                to = RangeText.RangeLong(ticketState.areaHouse.to)
            ),
            firstHasError = fieldsWithErrors.contains(EditTicketKeys.AreaHouseFrom),
            secondHasError = fieldsWithErrors.contains(EditTicketKeys.AreaHouseTo),
            formatStyle = RangeFormatStyle.LONG,
        )

        // Follows the same pattern again, with AreaLandFrom and AreaLandTo as the error keys for
        // each end.
        EditTicketKeys.AreaLand -> RangeElement.LongNumber(
            key = key,
            titleRes = R.string.shared_plot_area,
            titleWithRequired = true,
            range = Range(
                from = RangeText.RangeLong(ticketState.areaLand.from),
                to = RangeText.RangeLong(ticketState.areaLand.to)
            ),
            firstHasError = fieldsWithErrors.contains(EditTicketKeys.AreaLandFrom),
            secondHasError = fieldsWithErrors.contains(EditTicketKeys.AreaLandTo),
            formatStyle = RangeFormatStyle.LONG,
        )

        EditTicketKeys.PaymentSource -> {
            // Shows how many payment sources are chosen; an empty list gives Count(0).
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_source_of_funds_for_the_purchase,
                selectedItems = TypeValue.Count(ticketState.paymentSource.size),
                isError = fieldsWithErrors.contains(EditTicketKeys.PaymentSource)
            )
        }
        EditTicketKeys.PurchaseDate -> {
            // A null purchase date gives a null selection. A set date gives a one-item list.
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_planned_purchase_date,
                selectedItems = TypeValue.Value(ticketState.purchaseDate?.let { listOf(it) }),
                isError = fieldsWithErrors.contains(EditTicketKeys.PurchaseDate)
            )
        }
        EditTicketKeys.PurposePurchase -> {
            // Uses the same null-or-one-item wrapping as the purchase date.
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_purpose_of_the_purchase,
                selectedItems = TypeValue.Value(ticketState.purposePurchase?.let { listOf(it) }),
                isError = fieldsWithErrors.contains(EditTicketKeys.PurposePurchase)
            )
        }
        EditTicketKeys.ReadinessDeal -> {
            // Uses the same null-or-one-item wrapping as the purchase date.
            CellTinySubheadElement(
                key = key,
                titleRes = R.string.shared_readiness_deal,
                selectedItems = TypeValue.Value(ticketState.readinessDeal?.let { listOf(it) }),
                isError = fieldsWithErrors.contains(EditTicketKeys.ReadinessDeal)
            )
        }
        EditTicketKeys.Metro -> {
            // This is the only selection cell built with CellElement.TinySubhead and marked as
            // required. orEmpty makes a null station list count as 0.
            CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_metro),
                isError = fieldsWithErrors.contains(EditTicketKeys.Metro),
                firstTextWithRequired = true,
                secondText = TextValue.Count(ticketState.metroStations.orEmpty().size),
            )
        }

        // A free-text comment. Like Surname, it ends input with the keyboard's done action.
        EditTicketKeys.Comment -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.comment,
            hintRes = R.string.shared_comment,
            imeOption = EditorInfo.IME_ACTION_DONE,
        )

        // The passport and personal-data fields that follow are plain text inputs with no error
        // flag. They only copy the stored string into the field.
        EditAdditionalInfoKeys.PassportSeries -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.passportSeries,
            hintRes = R.string.shared_passport_series,
        )
        EditAdditionalInfoKeys.PassportNumber -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.passportNumber,
            hintRes = R.string.shared_passport_number,
        )
        // The multi-line input type lets the issuing authority text wrap over several lines.
        EditAdditionalInfoKeys.PassportIssuedBy -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT_MULTI_LINE,
            text = ticketState.passportIssuedBy,
            hintRes = R.string.shared_issued_by_whom,
        )
        // The field has isEditable set to false and a calendar icon tinted with the accent colour.
        // The shown text comes only from ticketState.passportIssueDate, so it changes when that
        // value is updated.
        EditAdditionalInfoKeys.PassportIssueDate -> TextFieldElement(
            key = key,
            inputType = InputType.DATE,
            hintRes = R.string.shared_issue_date,
            text = ticketState.passportIssueDate,
            textFieldItem = TextFieldItem.IconRes(resId = R.drawable.ic_event, tintDesc = ColorDesc.accentNormal),
            isEditable = false,
        )
        EditAdditionalInfoKeys.PassportDepartmentCode -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.passportDepartmentCode,
            hintRes = R.string.shared_department_code,
        )
        // Built the same way as the passport issue date: not editable, with the same calendar
        // icon.
        EditAdditionalInfoKeys.DateOfBirthday -> TextFieldElement(
            key = key,
            inputType = InputType.DATE,
            hintRes = R.string.shared_birth_date,
            text = ticketState.dateOfBirthday,
            textFieldItem = TextFieldItem.IconRes(resId = R.drawable.ic_event, tintDesc = ColorDesc.accentNormal),
            isEditable = false,
        )
        EditAdditionalInfoKeys.PlaceOfBirthday -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT_MULTI_LINE,
            text = ticketState.placeOfBirthday,
            hintRes = R.string.shared_birthplace,
        )
        // The chevron shows for every value except OTHER, and that includes null, since null !=
        // OTHER. A null position passes a null string resource to TextValue.TextRes.
        EditAdditionalInfoKeys.Position -> CellElement.TinySubhead(
            key = key,
            firstText = TextValue.TextRes(R.string.shared_position_in_company),
            secondText = TextValue.TextRes(ticketState.positionInCompany?.stringRes),
            rightSecondItem = if (ticketState.positionInCompany != PositionInCompany.OTHER) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
        )
        // Works like Position, but the chevron is hidden only for UNSPECIFIED. A null form still
        // shows it.
        EditAdditionalInfoKeys.OrganizationalFormOfCompany -> CellElement.TinySubhead(
            key = key,
            firstText = TextValue.TextRes(R.string.shared_organizational_form),
            secondText = TextValue.TextRes(ticketState.organizationalForm?.stringRes),
            rightSecondItem = if (ticketState.organizationalForm != OrganizationalForm.UNSPECIFIED) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None,
        )
        EditAdditionalInfoKeys.OrganizationName -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.organizationName,
            hintRes = R.string.shared_name_company,
        )
        EditAdditionalInfoKeys.FullNameInGenitiveCase -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.fullNameInGenitiveCase,
            hintRes = R.string.shared_fio_in_genitive_case,
        )
        EditAdditionalInfoKeys.LegalAddress -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT_MULTI_LINE,
            text = ticketState.legalAddress,
            hintRes = R.string.shared_legal_address,
        )
        EditAdditionalInfoKeys.OGRN -> {
            val maxSymbols = AdditionalInfoRestrictions.OGRN.maxLength
            // No inputType is given, so the element's default applies. The helper text gives the
            // required length while the field is valid. On error, takeIf turns the helper into
            // null, and the invalid-count message and red state show instead. maxSymbols and the
            // helper argument both read the same OGRN maxLength.
            TextFieldElement(
                key = key,
                text = ticketState.ogrn,
                helperText = resources.getString(
                    R.string.shared_contains_x_symbols,
                    AdditionalInfoRestrictions.OGRN.maxLength,
                ).takeIf { !fieldsWithErrors.contains(key) },
                colorHelperText = getColorHelperText(fieldsWithErrors.contains(key)),
                errorRes = R.string.shared_invalid_count_of_symbols,
                isError = fieldsWithErrors.contains(key),
                maxLength = maxSymbols,
                hintRes = R.string.shared_psrn,
            )
        }
        EditAdditionalInfoKeys.INN -> {
            // The length limit depends on ticketState.clientType. AdditionalInfoRestrictions.INN
            // is built twice with the same client type, once for the helper text and once for
            // maxLength, so both show the same number.
            TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                text = ticketState.inn,
                helperText = resources.getString(
                    R.string.shared_contains_x_symbols,
                    AdditionalInfoRestrictions.INN(ticketState.clientType).maxLength,
                ).takeIf { !fieldsWithErrors.contains(key) },
                colorHelperText = getColorHelperText(fieldsWithErrors.contains(key)),
                maxLength = AdditionalInfoRestrictions.INN(ticketState.clientType).maxLength,
                hintRes = R.string.shared_tax_number,
                errorRes = R.string.shared_invalid_count_of_symbols,
                isError = fieldsWithErrors.contains(key),
            )
        }
        EditAdditionalInfoKeys.KPP ->
            TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                text = ticketState.kpp,
                helperText = resources.getString(
                    R.string.shared_contains_x_symbols,
                    AdditionalInfoRestrictions.KPP.maxLength,
                ).takeIf { !fieldsWithErrors.contains(key) },
                colorHelperText = getColorHelperText(fieldsWithErrors.contains(key)),
                maxLength = AdditionalInfoRestrictions.KPP.maxLength,
                hintRes = R.string.shared_kpp,
                errorRes = R.string.shared_invalid_count_of_symbols,
                isError = fieldsWithErrors.contains(key),
            )

        // A section title row that reads no state.
        EditAdditionalInfoKeys.BankDetailsTitle -> CellElement.Headline(
            key = key,
            firstText = TextValue.TextRes(R.string.shared_bank_requisites),
        )
        // The bank detail fields below have no error flag, except for BIC.
        EditAdditionalInfoKeys.BankName -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = ticketState.bankName,
            hintRes = R.string.shared_bank,
        )
        // No inputType is given here or for the correspondent account, so both use the element's
        // default input type.
        EditAdditionalInfoKeys.CheckingAccount -> TextFieldElement(
            key = key,
            text = ticketState.checkingAccount,
            hintRes = R.string.shared_payment_account,
        )
        EditAdditionalInfoKeys.CorrespondentAccount -> TextFieldElement(
            key = key,
            text = ticketState.correspondentAccount,
            hintRes = R.string.shared_correspondent_account,
        )
        // Same helper, error and length pattern as KPP, with the BIC limit. The helper is shown
        // only while BIC is not in fieldsWithErrors.
        EditAdditionalInfoKeys.BIC -> TextFieldElement(
            key = key,
            inputType = InputType.NUMERIC,
            text = ticketState.bankBIC,
            helperText = resources.getString(
                R.string.shared_contains_x_symbols,
                AdditionalInfoRestrictions.BIC.maxLength,
            ).takeIf { !fieldsWithErrors.contains(key) },
            colorHelperText = getColorHelperText(fieldsWithErrors.contains(key)),
            maxLength = AdditionalInfoRestrictions.BIC.maxLength,
            hintRes = R.string.shared_rcbic_bank,
            errorRes = R.string.shared_invalid_count_of_symbols,
            isError = fieldsWithErrors.contains(key),
        )
        // The certificate series and number are plain inputs with no input type and no error
        // state.
        EditAdditionalInfoKeys.CertificateSeries -> TextFieldElement(
            key = key,
            text = ticketState.certificateSeries,
            hintRes = R.string.shared_series,
        )
        EditAdditionalInfoKeys.CertificateNumber -> TextFieldElement(
            key = key,
            text = ticketState.certificateNumber,
            hintRes = R.string.shared_number,
        )
        // Built the same way as the other date fields: read-only text with a calendar icon, taking
        // its value from certificateIssueDate.
        EditAdditionalInfoKeys.CertificateIssueDate -> TextFieldElement(
            key = key,
            inputType = InputType.DATE,
            hintRes = R.string.shared_issue_date,
            text = ticketState.certificateIssueDate,
            textFieldItem = TextFieldItem.IconRes(resId = R.drawable.ic_event, tintDesc = ColorDesc.accentNormal),
            isEditable = false,
        )
        // Same helper, error and length pattern as the other numeric identifiers, with the OGRNIP
        // limit.
        EditAdditionalInfoKeys.OGRNIP -> TextFieldElement(
            key = key,
            inputType = InputType.NUMERIC,
            text = ticketState.ogrnip,
            helperText = resources.getString(
                R.string.shared_contains_x_symbols,
                AdditionalInfoRestrictions.OGRNIP.maxLength,
            ).takeIf { !fieldsWithErrors.contains(key) },
            colorHelperText = getColorHelperText(fieldsWithErrors.contains(key)),
            maxLength = AdditionalInfoRestrictions.OGRNIP.maxLength,
            hintRes = R.string.shared_psrnsp,
            errorRes = R.string.shared_invalid_count_of_symbols,
            isError = fieldsWithErrors.contains(key),
        )
        // A thin gap with a container-coloured background, used to separate groups of elements.
        EditTicketKeys.WhiteSpacing -> SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer)
        // A tall gap the height of the item_height_xxh dimension. The else branch below turns
        // every other unmatched key into a default spacer. A new key with no branch here therefore
        // shows up as blank space rather than failing.
        EditTicketKeys.BigSpacing -> SpacingElement(dimenRes = R.dimen.item_height_xxh)
        else -> SpacingElement()
    }

    /**
     * Sets the helper text colour: systemError when isError is true, textSecondary otherwise. The
     * helper builders above remove their text when the field has an error, so the error colour
     * goes with a null helper.
     */
    private fun getColorHelperText(isError: Boolean): ColorDesc.Attribute {
        return when (isError) {
            true -> ColorDesc.systemError
            else -> ColorDesc.textSecondary
        }
    }
}
