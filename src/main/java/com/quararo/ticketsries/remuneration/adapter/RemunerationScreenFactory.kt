package com.quararo.ticketsries.remuneration.adapter

import com.core.models.data.control.RewardSegments
import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.formatAsPrice
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import java.util.Date

/**
 * Shows ic_round_close when a date is set and ic_event when it is null.
 */
private fun getDateFieldItem(value: Date?): TextFieldItem.IconRes = when (value != null) {
    true -> TextFieldItem.IconRes(R.drawable.ic_round_close, ColorDesc.iconNormal)
    false -> TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal)
}

/**
 * Builds screen elements for the remuneration form from one immutable state snapshot.
 * fieldsWithErrors marks which keys should render their error state. isNewBuilding only affects
 * the entrance field.
 */
class RemunerationScreenFactory(
    private val resourceManager: ResourceManager,
    private val remunerationState: RemunerationState,
    private val fieldsWithErrors: List<ScreenElementKey>,
    private val isNewBuilding: Boolean = false
) : ScreenElementFactory {

    /**
     * Every key maps to exactly one element built from the current remunerationState. Errors are
     * shown only where nameError reads fieldsWithErrors, and a key missing from the when gets a
     * default SpacingElement rather than an exception.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        // `with` puts the state's properties in scope, so the bare names below (firstName, agency,
        // deposit and so on) are all remunerationState fields.
        return with(remunerationState) {
            // The currency symbol is inserted into every price title below, for example the
            // amount-of-credit and rent titles.
            val currencySymbol = DEFAULT_CURRENCY.symbol.toString()
            when (key) {
                // The banner always uses the error style. Its fixed left text is paired with
                // errorTextBanner from the state.
                RemunerationKeys.Banner -> {
                    BannerAdditionalElement.Error(
                        key = key,
                        leftText = TextValue.TextRes(R.string.shared_creation_is_impossible),
                        rightText = TextValue.Text(errorTextBanner)
                    )
                }
                // Every RewardSegments value is offered, in declaration order, with typeAgency as
                // the checked one.
                RemunerationKeys.TypeReward -> {
                    SegmentedControlSwitcherElement(
                        key = key,
                        values = RewardSegments.values().toList(),
                        checkedValue = typeAgency,
                    )
                }
                // Name fields are required-less text inputs capped at 255 characters, but they
                // still show an error when their key is listed.
                RemunerationKeys.FirstName -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.TEXT,
                        text = firstName,
                        contentDescriptionTitle = R.string.shared_name,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.MiddleName -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.TEXT,
                        text = middleName,
                        contentDescriptionTitle = R.string.profile_last_name,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.LastName -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.TEXT,
                        text = lastName,
                        contentDescriptionTitle = R.string.shared_surname,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOptions = 6,
                    )
                }
                // For selector cells, valueSelected follows whether the chosen value is non-null,
                // so a null value shows as unselected with empty text.
                RemunerationKeys.Agency -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_agency),
                        valueSelected = agency != null,
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        valueText = TextValue.Text(agency?.name),
                    )
                }
                // With a ticket whose id is 42, the cell text reads "#42, " followed by its fio.
                // With no ticket the text is null.
                RemunerationKeys.Ticket -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_ticket),
                        valueSelected = relatedTicket != null,
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        valueText = TextValue.Text(
                            relatedTicket?.let { "#${it.id}, ${it.fio}" }
                        ),
                    )
                }
                RemunerationKeys.MortgageTicket -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.mortgage_request),
                        valueSelected = mortgageTicket != null,
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        valueText = TextValue.Text(
                            mortgageTicket?.let { "#${it.id}, ${it.fio}" }
                        ),
                    )
                }
                // The label comes from objectType's string resource. A null objectType gives a
                // null resource and an unselected cell.
                RemunerationKeys.Type -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_object_type),
                        valueSelected = objectType != null,
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        valueText = TextValue.TextRes(objectType?.res)
                    )
                }
                RemunerationKeys.Address -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_city_locality_street),
                        valueSelected = address != null,
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        valueText = TextValue.Text(address)
                    )
                }
                // This field passes no nameError, so it never shows an error state even if its key
                // is in fieldsWithErrors. Floor, FlatNumber, FlatNumberSite, Storeys, CountFloors,
                // MainContractNumber and Comment behave the same way.
                RemunerationKeys.RoomsCount -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = roomsCount?.toString(),
                        contentDescriptionTitle = R.string.shared_rooms_count,
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.Floor -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = floor?.toString(),
                        contentDescriptionTitle = R.string.shared_floor_simple,
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                // Here flatNumber is used as text directly, without toString, unlike the other
                // numeric fields beside it.
                RemunerationKeys.FlatNumber -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = flatNumber,
                        contentDescriptionTitle = R.string.shared_flat_number,
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.FlatNumberSite -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = flatNumberSite?.toString(),
                        contentDescriptionTitle = R.string.shared_flat_number_on_site,
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                // isNewBuilding switches both the label and whether the field is required. The
                // error flag is read either way, so a listed key marks the field even when it is
                // not required.
                RemunerationKeys.EntranceNumber -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = entranceNumber?.toString(),
                        contentDescriptionTitle = if (isNewBuilding) R.string.flat_entrance else R.string.shared_entrance_number,
                        isRequired = isNewBuilding,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.Proportion -> {
                    SwitcherCellElement(
                        key = key,
                        valueChecked = isProportion,
                        nameRes = R.string.shared_proportion,
                    )
                }
                // Decimal area fields show the raw toString of the stored number and are capped at
                // 10 characters of input.
                RemunerationKeys.TotalArea -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = totalArea?.toString(),
                        contentDescriptionTitle = R.string.shared_total_area_without_postfix,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.Studio -> {
                    SwitcherCellElement(
                        key = key,
                        valueChecked = isStudio,
                        nameRes = R.string.flat_layout_studio,
                    )
                }
                // The placement cell is optional and has no error state.
                RemunerationKeys.PlacementGarage -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.filter_by_placement_title),
                        valueSelected = placementGarage != null,
                        valueText = TextValue.TextRes(placementGarage?.res)
                    )
                }
                // Both inner fields are built without a key, so their error flags cannot use
                // `key`. Each one looks up its own dedicated key in fieldsWithErrors
                // (HouseNumberKey, PlotNumberKey and so on). Renaming or dropping one of those
                // keys silently stops its field from ever being flagged.
                RemunerationKeys.AdditionalFieldsAddress -> {
                    PairTextFieldsElement(
                        key = key,
                        spacing = R.dimen.spacing_m,
                        firstField = TextFieldElement(
                            type = InputType.TEXT,
                            text = houseNumber,
                            contentDescriptionTitle = R.string.shared_house_simple,
                            isRequired = true,
                            nameError = fieldsWithErrors.contains(RemunerationKeys.HouseNumberKey)
                        ),
                        secondField = when(objectType?.objectClass) {
                            ObjectClass.COTTAGES -> {
                                TextFieldElement(
                                    type = InputType.TEXT,
                                    text = plotNumber,
                                    contentDescriptionTitle = R.string.filter_by_land,
                                    isRequired = true,
                                    nameError = fieldsWithErrors.contains(RemunerationKeys.PlotNumberKey)
                                )
                            }
                            ObjectClass.OFFICES -> {
                                TextFieldElement(
                                    type = InputType.TEXT,
                                    text = numberRoom,
                                    contentDescriptionTitle = R.string.shared_number,
                                    isRequired = true,
                                    nameError = fieldsWithErrors.contains(RemunerationKeys.NumberRoomKey)
                                )
                            }
                            // Box numbers are capped at 5 characters, tighter than the other
                            // address parts.
                            ObjectClass.GARAGES -> {
                                TextFieldElement(
                                    type = InputType.TEXT,
                                    text = boxNumber,
                                    contentDescriptionTitle = R.string.shared_box,
                                    isRequired = true,
                                    nameError = fieldsWithErrors.contains(RemunerationKeys.BoxKey),
                                    maxLength = 5
                                )
                            }
                            else -> {
                                // This branch passes no input type, so the element's default
                                // applies. Unlike the Flat and FlatNumber keys, it does not force
                                // NUMERIC. Its maxLength of 6 also differs from the 10 used there,
                                // although all three read the same flatNumber.
                                TextFieldElement(
                                    text = flatNumber,
                                    contentDescriptionTitle = R.string.shared_flat,
                                    isRequired = true,
                                    nameError = fieldsWithErrors.contains(RemunerationKeys.FlatNumberKey),
                                    maxLength = 6
                                )
                            } }
                    )
                }
                // This key reads the same flatNumber as FlatNumber and the flat field of
                // AdditionalFieldsAddress. All three show one shared state value.
                RemunerationKeys.Flat -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = flatNumber,
                        contentDescriptionTitle = R.string.estate_type_flat,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                    )
                }
                RemunerationKeys.LandArea -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = landArea?.toString(),
                        contentDescriptionTitle = R.string.cottage_village_land_area,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.Square -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = square?.toString(),
                        contentDescriptionTitle = R.string.shared_square_heading,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.HouseSquare -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = houseSquare?.toString(),
                        contentDescriptionTitle = R.string.objects_estate_characteristic_house_square,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.LandSquare -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = landSquare?.toString(),
                        contentDescriptionTitle = R.string.objects_estate_characteristic_land_square,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.Storeys -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = storeys?.toString(),
                        contentDescriptionTitle = R.string.shared_storeys,
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.CountFloors -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = countFloors?.toString(),
                        contentDescriptionTitle = R.string.shared_count_floors,
                        maxLength = 10,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.House -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.TEXT,
                        text = house,
                        contentDescriptionTitle = R.string.shared_house_simple,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.Land -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.TEXT,
                        text = land,
                        contentDescriptionTitle = R.string.filter_by_land,
                        isRequired = true,
                        nameError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.MainContractNumber -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.NUMERIC,
                        text = mainContractNumber,
                        contentDescriptionTitle = R.string.shared_main_contract_number,
                        maxLength = 255,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.TransmittedFrom -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_transferred_from),
                        valueSelected = transmittedFrom != null,
                        valueText = TextValue.Text(
                            transmittedFrom?.fio
                        )
                    )
                }
                RemunerationKeys.TransmittedWho -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_transferred_who),
                        valueSelected = transmittedWho != null,
                        valueText = TextValue.Text(
                            transmittedWho?.fio
                        )
                    )
                }
                RemunerationKeys.Mortgage -> {
                    SwitcherCellElement(
                        key = key,
                        nameRes = R.string.shared_mortgage,
                        valueChecked = isMortgage
                    )
                }
                RemunerationKeys.MortgageWithUs -> {
                    SwitcherCellElement(
                        key = key,
                        nameRes = R.string.shared_mortgage_with_us,
                        valueChecked = isMortgageWithUs
                    )
                }
                RemunerationKeys.Bank -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_bank),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        valueSelected = bank != null,
                        valueText = TextValue.Text(bank?.name)
                    )
                }
                // Price amounts are shown through formatAsPrice. The title takes the currency
                // symbol as its format argument.
                RemunerationKeys.AmountCredit -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.PRICE,
                        text = amountCredit?.formatAsPrice(),
                        titleSubtext = resourceManager.getString(R.string.shared_amount_credit_funds, currencySymbol),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.AmountOwn -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.PRICE,
                        text = amountOwn?.formatAsPrice(),
                        titleSubtext = resourceManager.getString(R.string.shared_amount_own_funds, currencySymbol),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        imeOptions = 6,
                    )
                }
                // Of all the date keys, only the deposit date is required and can be
                // error-flagged. Every date field is disabled for typing and shows the value as
                // dd.MM.yyyy. getDateFieldItem is called on the possibly null date, so the icon is
                // built even when no date is set.
                RemunerationKeys.DepositDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = deposit?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.reward_deposit,
                        rightIcon = deposit.getDateFieldItem(),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        enabled = false,
                        imeOptions = 6,
                    )
                }
                // This date is optional and never shows an error state, even if its key appears in
                // fieldsWithErrors.
                RemunerationKeys.LoanAgreementDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = loanAgreement?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.shared_date_loan_agreement,
                        rightIcon = loanAgreement.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.EndRegistrationActualDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = endRegistrationActual?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.reward_end_registration_actual,
                        rightIcon = endRegistrationActual.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.BusyBeforeDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = busyBefore?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.shared_busy_before,
                        rightIcon = busyBefore.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.RegistrationChamberDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = registrationChamber?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.reward_delivery_contract_reg_chamber,
                        rightIcon = registrationChamber.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.TransactionRegistrationChamberDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = transactionRegistrationChamber?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.reward_conclusion_transaction_reg_chamber,
                        rightIcon = transactionRegistrationChamber.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.MainContractDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = mainContract?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.reward_main_contract_number,
                        rightIcon = mainContract.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.RegistrationEndDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = registrationEnd?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.shared_registration_end,
                        rightIcon = registrationEnd.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6
                    )
                }
                RemunerationKeys.SettlementDeveloperDate -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DATE,
                        text = settlementDeveloper?.convertBySDF("dd.MM.yyyy"),
                        contentDescriptionTitle = R.string.reward_settlement_with_developer,
                        rightIcon = settlementDeveloper.getDateFieldItem(),
                        enabled = false,
                        imeOptions = 6
                    )
                }
                // Headers carry no key and no state.
                RemunerationKeys.DateHeader -> {
                    SingleLineElement(headerRes = R.string.shared_specify_date)
                }
                // This header is drawn with the extra padding used next to a poster.
                RemunerationKeys.DataClientsHeader -> {
                    SingleLineElement(headerRes = R.string.shared_data_clients, paddingWithPoster = true)
                }
                // The percentage input is limited to 100 through percentLimit. This field has no
                // error state of its own.
                RemunerationKeys.PercentageEmployer -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = percentageEmployer?.toString(),
                        contentDescriptionTitle = R.string.percentage_realtor_employer,
                        percentLimit = 100L,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.PercentageLandlord -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = percentageLandlord?.toString(),
                        contentDescriptionTitle = R.string.percentage_realtor_landlord,
                        percentLimit = 100L,
                        imeOptions = 6,
                    )
                }
                // Rent, cost by contract, actual cost and transfer amount are optional price
                // fields with no error state.
                RemunerationKeys.Rent -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.PRICE,
                        text = rent?.formatAsPrice(),
                        titleSubtext = resourceManager.getString(R.string.shared_rental_value, currencySymbol),
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.Compensation -> {
                    SwitcherCellElement(
                        key = key,
                        valueChecked = isCompensation,
                        nameRes = R.string.shared_compensation
                    )
                }
                // The period label comes from the selected period's string resource. A null period
                // leaves the cell unselected.
                RemunerationKeys.RentingPeriod -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_renting_period),
                        valueSelected = period != null,
                        valueText = TextValue.TextRes(period?.res)
                    )
                }
                RemunerationKeys.CostByContract -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.PRICE,
                        text = costByContract?.formatAsPrice(),
                        titleSubtext = resourceManager.getString(R.string.cost_object_by_contract, currencySymbol),
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.Commission -> {
                    // The hint has three outcomes. With no percent or a zero percent there is no
                    // hint. Above 100 it shows the over-limit text. Otherwise the percent is
                    // formatted into the rent text. For example, 12.5 gives the rent text with
                    // 12.5, 150 gives the over-limit text, and null gives no hint. The `!!` below
                    // relies on isNullOrZero returning false only for a non-null value.
                    val commissionHint = if (!commissionPercent.isNullOrZero()) {
                        if (commissionPercent!! > 100f)
                            resourceManager.getString(R.string.commission_cannot_more_100)
                        else
                            resourceManager.getString(R.string.shared_percent_from_rent, commissionPercent)
                    }
                    else null
                    TextFieldElement(
                        key = key,
                        type = InputType.PRICE,
                        text = commission?.formatAsPrice(),
                        titleSubtext = resourceManager.getString(R.string.shared_commission_value, currencySymbol),
                        hint = commissionHint,
                        hintColorAttr = if (commissionPercent.orZero() > 100f)
                            ColorDesc.systemError
                        else
                            ColorDesc.textSecondary,
                        nameError = fieldsWithErrors.contains(key),
                        errorMessageRes = R.string.commission_cannot_more_100,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.TransferPercentage -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.DECIMAL,
                        text = transferPercentage?.toString(),
                        contentDescriptionTitle = R.string.shared_transfer_percentage,
                        percentLimit = 100L,
                        imeOptions = 6,
                    )
                }
                // This is the only price field with a fixed description hint under the input.
                RemunerationKeys.ActualCost -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.PRICE,
                        text = actualCost?.formatAsPrice(),
                        titleSubtext = resourceManager.getString(R.string.shared_actual_cost_value, currencySymbol),
                        hintRes = R.string.shared_actual_cost_value_description,
                        imeOptions = 6,
                    )
                }
                RemunerationKeys.TransferAmount -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.PRICE,
                        text = transferAmount?.formatAsPrice(),
                        titleSubtext = resourceManager.getString(R.string.shared_transfer_amount, currencySymbol),
                        imeOptions = 6
                    )
                }
                // Builder, new complex, general plan and purpose are all required selectors that
                // can be error-flagged.
                RemunerationKeys.Builder -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_builder),
                        valueSelected = builder != null,
                        valueText = TextValue.Text(builder?.title),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                    )
                }
                RemunerationKeys.NewComplex -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_new_complex),
                        valueSelected = newComplex != null,
                        valueText = TextValue.Text(newComplex?.name),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                    )
                }
                RemunerationKeys.GeneralPlan -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_gp),
                        valueSelected = generalPlan != null,
                        valueText = TextValue.Text(generalPlan?.name),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                    )
                }
                RemunerationKeys.Purpose -> {
                    CellElement.TinySubhead(
                        key = key,
                        nameText = TextValue.TextRes(R.string.shared_purpose_of_the_purchase),
                        valueSelected = purpose != null,
                        valueText = TextValue.TextRes(purpose?.res),
                        nameError = fieldsWithErrors.contains(key),
                        isRequired = true,
                    )
                }
                // The comment is the only multi-line text input and is capped at 255 characters.
                RemunerationKeys.Comment -> {
                    TextFieldElement(
                        key = key,
                        type = InputType.TEXT_MULTI_LINE,
                        text = comment,
                        contentDescriptionTitle = R.string.shared_comment,
                        maxLength = 255,
                        imeOptions = 6,
                    )
                }
                // The coloured spacer uses the container background colour to visually separate
                // sections.
                RemunerationKeys.WhiteSpacing -> {
                    SpacingElement(
                        spacingSize = R.dimen.spacing_h,
                        spacingColorDecor = ColorDesc.bgContainer
                    )
                }
                // The tall spacer is sized by the extra-large item height so the last fields can
                // scroll clear of anything drawn over the bottom of the list.
                RemunerationKeys.BigSpacing -> {
                    SpacingElement(spacingSize = R.dimen.item_height_xxh)
                }
                else -> SpacingElement()
            }
        }
    }
}
