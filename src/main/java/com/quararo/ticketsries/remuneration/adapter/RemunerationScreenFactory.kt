/*
 * Turns a RemunerationKeys key into a new screen element. Current values come from
 * RemunerationState, and a field is marked erroneous when its key is in fieldsWithErrors. The
 * state object, the error list and the new-building flag are fixed at construction, and each
 * createFromKey call reads them as they are at that moment. Key lists from the RemunerationKeys
 * companion pick which keys are asked for and in what order. The elements returned are the text
 * fields, single-line headers and field pairs that formatted() inspects when it inserts spacing.
 */
package com.quararo.ticketsries.remuneration.adapter

import com.veltario.models.data.ticket.remuneration.RemunerationState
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
 * Picks the trailing icon of a date field from whether a date is set: a set date gets the close
 * icon in the normal icon colour, an empty one gets the event icon in the accent colour.
 */
private fun getDateFieldItem(value: Date?): TextFieldItem.IconRes = when (value != null) {
    true -> TextFieldItem.IconRes(R.drawable.ic_round_close, ColorDesc.iconNormal)
    false -> TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal)
}

/**
 * isNewBuilding only changes the EntranceNumber field, which turns required and gets another hint
 * when it is true. The default false leaves that field optional.
 */
class RemunerationScreenFactory(
    private val resourceManager: ResourceManager,
    private val remunerationState: RemunerationState,
    private val fieldsWithErrors: List<ScreenElementKey>,
    private val isNewBuilding: Boolean = false
) : ScreenElementFactory {

    /**
     * with(remunerationState) makes bare names such as firstName or deposit resolve to state
     * properties. A key without a branch, such as Spacing or the five sub-field error keys, falls
     * to the final else and gets a default SpacingElement.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return with(remunerationState) {
            // Read once per call and passed as a format argument to getString in every price-field
            // hint.
            val currencySymbol = DEFAULT_CURRENCY.symbol.toString()
            when (key) {
                // The banner title is a fixed string resource; the body is errorTextBanner taken
                // from the state.
                RemunerationKeys.Banner -> {
                    BannerAdditionalElement.Error(
                        key = key,
                        title = TextValue.TextRes(R.string.shared_creation_is_impossible),
                        text = TextValue.Text(errorTextBanner)
                    )
                }
                // Offers every RewardSegments value in declaration order, with typeAgency as the
                // selected one.
                RemunerationKeys.TypeReward -> {
                    SegmentedControlSwitcherElement(
                        key = key,
                        items = RewardSegments.values().toList(),
                        selectedItem = typeAgency,
                    )
                }
                // The three name fields share the same settings: plain text, 255-character limit,
                // and an error flag from fieldsWithErrors. None is marked required.
                RemunerationKeys.FirstName -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT,
                        text = firstName,
                        hintRes = R.string.shared_name,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.MiddleName -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT,
                        text = middleName,
                        hintRes = R.string.profile_last_name,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.LastName -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT,
                        text = lastName,
                        hintRes = R.string.shared_surname,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOption = 6,
                    )
                }
                // A required cell with the agency's name as its value. With no agency selected the
                // value passed is null.
                RemunerationKeys.Agency -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_agency),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                        secondText = TextValue.Text(agency?.name),
                    )
                }
                // Shows the linked ticket as hash, id, comma and full name, e.g. id 42 gives "#42,
                // " followed by the name. With no linked ticket the text is null.
                RemunerationKeys.Ticket -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_ticket),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                        secondText = TextValue.Text(
                            relatedTicket?.let { "#${it.id}, ${it.fio}" }
                        ),
                    )
                }
                // Same format as Ticket but from mortgageTicket. getMortgageElements only lists
                // this key when isMortgageWithUs is true.
                RemunerationKeys.MortgageTicket -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.mortgage_request),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                        secondText = TextValue.Text(
                            mortgageTicket?.let { "#${it.id}, ${it.fio}" }
                        ),
                    )
                }
                // The value is the string resource of the chosen object type, null when no type is
                // set.
                RemunerationKeys.Type -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_object_type),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                        secondText = TextValue.TextRes(objectType?.res)
                    )
                }
                RemunerationKeys.Address -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_city_locality_street),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                        secondText = TextValue.Text(address)
                    )
                }
                // Numeric, optional and never flagged as an error; the number is shown through
                // toString, and null leaves the field empty.
                RemunerationKeys.RoomsCount -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = roomsCount?.toString(),
                        hintRes = R.string.shared_rooms_count,
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.Floor -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = floor?.toString(),
                        hintRes = R.string.shared_floor_simple,
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                // flatNumber is used as it is, without toString, and the same property also feeds
                // the Flat field and the flat sub-field of the address pair.
                RemunerationKeys.FlatNumber -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = flatNumber,
                        hintRes = R.string.shared_flat_number,
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.FlatNumberSite -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = flatNumberSite?.toString(),
                        hintRes = R.string.shared_flat_number_on_site,
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                // The only field whose hint and required flag depend on isNewBuilding; its error
                // flag is always read from fieldsWithErrors.
                RemunerationKeys.EntranceNumber -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = entranceNumber?.toString(),
                        hintRes = if (isNewBuilding) R.string.flat_entrance else R.string.shared_entrance_number,
                        isRequired = isNewBuilding,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                // Listed by getAdditionalFieldsElements only for the FLAT and APARTMENT types.
                RemunerationKeys.Proportion -> {
                    SwitcherCellElement(
                        key = key,
                        isChecked = isProportion,
                        title = R.string.shared_proportion,
                    )
                }
                // Unlike the other flat characteristics, total area is required and can be flagged
                // as an error.
                RemunerationKeys.TotalArea -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = totalArea?.toString(),
                        hintRes = R.string.shared_total_area_without_postfix,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.Studio -> {
                    SwitcherCellElement(
                        key = key,
                        isChecked = isStudio,
                        title = R.string.flat_layout_studio,
                    )
                }
                // A cell with no required marker and no error flag; the value is the resource of
                // the chosen placement, or null.
                RemunerationKeys.PlacementGarage -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.filter_by_placement_title),
                        secondText = TextValue.TextRes(placementGarage?.res)
                    )
                }
                // A pair of fields that carries the key, while its two inner fields have none.
                // Their error flags therefore read the separate sub-field keys, so validation must
                // report HouseNumberKey and the others, not AdditionalFieldsAddress. The first
                // field is always the house number; the second depends on the object class.
                RemunerationKeys.AdditionalFieldsAddress -> {
                    PairTextFieldsElement(
                        key = key,
                        topPadding = R.dimen.spacing_m,
                        firstTextFieldElement = TextFieldElement(
                            inputType = InputType.TEXT,
                            text = houseNumber,
                            hintRes = R.string.shared_house_simple,
                            isRequired = true,
                            isError = fieldsWithErrors.contains(RemunerationKeys.HouseNumberKey)
                        ),
                        secondTextFieldElement = when(objectType?.objectClass) {
                            ObjectClass.COTTAGES -> {
                                TextFieldElement(
                                    inputType = InputType.TEXT,
                                    text = plotNumber,
                                    hintRes = R.string.filter_by_land,
                                    isRequired = true,
                                    isError = fieldsWithErrors.contains(RemunerationKeys.PlotNumberKey)
                                )
                            }
                            ObjectClass.OFFICES -> {
                                TextFieldElement(
                                    inputType = InputType.TEXT,
                                    text = numberRoom,
                                    hintRes = R.string.shared_number,
                                    isRequired = true,
                                    isError = fieldsWithErrors.contains(RemunerationKeys.NumberRoomKey)
                                )
                            }
                            // For a non-GARAGE garage type the second field is a box number
                            // limited to 5 characters.
                            ObjectClass.GARAGES -> {
                                TextFieldElement(
                                    inputType = InputType.TEXT,
                                    text = boxNumber,
                                    hintRes = R.string.shared_box,
                                    isRequired = true,
                                    isError = fieldsWithErrors.contains(RemunerationKeys.BoxKey),
                                    maxLength = 5
                                )
                            }
                            else -> {
                                // No inputType is passed here, so the flat number uses the
                                // element's default input type, with a 6-character limit.
                                TextFieldElement(
                                    text = flatNumber,
                                    hintRes = R.string.shared_flat,
                                    isRequired = true,
                                    isError = fieldsWithErrors.contains(RemunerationKeys.FlatNumberKey),
                                    maxLength = 6
                                )
                            } }
                    )
                }
                // Used only for TOWNHOUSE. It passes no imeOption, unlike the fields around it in
                // the cottage list.
                RemunerationKeys.Flat -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = flatNumber,
                        hintRes = R.string.estate_type_flat,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                    )
                }
                // Area and square fields use decimal input, are required and can be flagged; the
                // value is shown through toString.
                RemunerationKeys.LandArea -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = landArea?.toString(),
                        hintRes = R.string.cottage_village_land_area,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOption = 6
                    )
                }
                // Square appears for offices and for garages alike, so both use this one field.
                RemunerationKeys.Square -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = square?.toString(),
                        hintRes = R.string.shared_square_heading,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOption = 6
                    )
                }
                RemunerationKeys.HouseSquare -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = houseSquare?.toString(),
                        hintRes = R.string.objects_estate_characteristic_house_square,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOption = 6
                    )
                }
                RemunerationKeys.LandSquare -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = landSquare?.toString(),
                        hintRes = R.string.objects_estate_characteristic_land_square,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 10,
                        imeOption = 6
                    )
                }
                // Storeys and CountFloors are numeric and optional, with no error flag.
                RemunerationKeys.Storeys -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = storeys?.toString(),
                        hintRes = R.string.shared_storeys,
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.CountFloors -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = countFloors?.toString(),
                        hintRes = R.string.shared_count_floors,
                        maxLength = 10,
                        imeOption = 6,
                    )
                }
                // Free-text house field used in place of the address pair for the GARAGE type;
                // required, up to 255 characters.
                RemunerationKeys.House -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT,
                        text = house,
                        hintRes = R.string.shared_house_simple,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOption = 6
                    )
                }
                // Plot field for the LAND and COMMERCIAL_LAND types, which show it instead of the
                // address pair.
                RemunerationKeys.Land -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT,
                        text = land,
                        hintRes = R.string.filter_by_land,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(key),
                        maxLength = 255,
                        imeOption = 6
                    )
                }
                // Numeric input, but the state value is a string and is passed as it is, up to 255
                // characters.
                RemunerationKeys.MainContractNumber -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = mainContractNumber,
                        hintRes = R.string.shared_main_contract_number,
                        maxLength = 255,
                        imeOption = 6,
                    )
                }
                // The transfer participants are cells that show a full name, with no required
                // marker or error flag; they belong to the compensation block.
                RemunerationKeys.TransmittedFrom -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_transferred_from),
                        secondText = TextValue.Text(
                            transmittedFrom?.fio
                        )
                    )
                }
                RemunerationKeys.TransmittedWho -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_transferred_who),
                        secondText = TextValue.Text(
                            transmittedWho?.fio
                        )
                    )
                }
                // Toggles the mortgage block; getMortgageElements builds the list of keys that
                // follow it.
                RemunerationKeys.Mortgage -> {
                    SwitcherCellElement(
                        key = key,
                        title = R.string.shared_mortgage,
                        isChecked = isMortgage
                    )
                }
                // Its value is the flag getMortgageElements takes, which decides whether
                // MortgageTicket is listed.
                RemunerationKeys.MortgageWithUs -> {
                    SwitcherCellElement(
                        key = key,
                        title = R.string.shared_mortgage_with_us,
                        isChecked = isMortgageWithUs
                    )
                }
                // Required bank cell with the bank's name, null when none is chosen.
                RemunerationKeys.Bank -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_bank),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                        secondText = TextValue.Text(bank?.name)
                    )
                }
                // Credit and own funds are required price fields: the value goes through
                // formatAsPrice, and the hint gets the currency symbol as a format argument.
                RemunerationKeys.AmountCredit -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.PRICE,
                        text = amountCredit?.formatAsPrice(),
                        hintText = resourceManager.getString(R.string.shared_amount_credit_funds, currencySymbol),
                        isError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.AmountOwn -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.PRICE,
                        text = amountOwn?.formatAsPrice(),
                        hintText = resourceManager.getString(R.string.shared_amount_own_funds, currencySymbol),
                        isError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        imeOption = 6,
                    )
                }
                // Every date field uses isEnabled = false and the dd.MM.yyyy pattern (two-digit
                // day and month, four-digit year), with its icon from getDateFieldItem. Deposit is
                // the only date field that is required and can be flagged as an error.
                RemunerationKeys.DepositDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = deposit?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.reward_deposit,
                        textFieldItem = getDateFieldItem(deposit),
                        isError = fieldsWithErrors.contains(key),
                        isRequired = true,
                        isEnabled = false,
                        imeOption = 6,
                    )
                }
                // The remaining date fields follow the same pattern without the required marker or
                // error flag; a null date leaves the text null and shows the event icon.
                RemunerationKeys.LoanAgreementDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = loanAgreement?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.shared_date_loan_agreement,
                        textFieldItem = getDateFieldItem(loanAgreement),
                        isEnabled = false,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.EndRegistrationActualDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = endRegistrationActual?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.reward_end_registration_actual,
                        textFieldItem = getDateFieldItem(endRegistrationActual),
                        isEnabled = false,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.BusyBeforeDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = busyBefore?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.shared_busy_before,
                        textFieldItem = getDateFieldItem(busyBefore),
                        isEnabled = false,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.RegistrationChamberDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = registrationChamber?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.reward_delivery_contract_reg_chamber,
                        textFieldItem = getDateFieldItem(registrationChamber),
                        isEnabled = false,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.TransactionRegistrationChamberDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = transactionRegistrationChamber?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.reward_conclusion_transaction_reg_chamber,
                        textFieldItem = getDateFieldItem(transactionRegistrationChamber),
                        isEnabled = false,
                        imeOption = 6
                    )
                }
                RemunerationKeys.MainContractDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = mainContract?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.reward_main_contract_number,
                        textFieldItem = getDateFieldItem(mainContract),
                        isEnabled = false,
                        imeOption = 6
                    )
                }
                RemunerationKeys.RegistrationEndDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = registrationEnd?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.shared_registration_end,
                        textFieldItem = getDateFieldItem(registrationEnd),
                        isEnabled = false,
                        imeOption = 6
                    )
                }
                RemunerationKeys.SettlementDeveloperDate -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DATE,
                        text = settlementDeveloper?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.reward_settlement_with_developer,
                        textFieldItem = getDateFieldItem(settlementDeveloper),
                        isEnabled = false,
                        imeOption = 6
                    )
                }
                // Headers are created without a key. formatted() adds no spacing after a
                // SingleLineElement, even when a text field follows it.
                RemunerationKeys.DateHeader -> {
                    SingleLineElement(textRes = R.string.shared_specify_date)
                }
                RemunerationKeys.DataClientsHeader -> {
                    SingleLineElement(textRes = R.string.shared_data_clients)
                }
                // The realtor percentages are decimal, optional and capped by maxNumber 100.
                RemunerationKeys.PercentageEmployer -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = percentageEmployer?.toString(),
                        hintRes = R.string.percentage_realtor_employer,
                        maxNumber = 100L,
                        imeOption = 6,
                    )
                }
                RemunerationKeys.PercentageLandlord -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = percentageLandlord?.toString(),
                        hintRes = R.string.percentage_realtor_landlord,
                        maxNumber = 100L,
                        imeOption = 6,
                    )
                }
                // Optional price field; its hint carries the currency symbol as a format argument.
                RemunerationKeys.Rent -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.PRICE,
                        text = rent?.formatAsPrice(),
                        hintText = resourceManager.getString(R.string.shared_rental_value, currencySymbol),
                        imeOption = 6,
                    )
                }
                // Toggles the compensation block, whose keys come from compensationElements.
                RemunerationKeys.Compensation -> {
                    SwitcherCellElement(
                        key = key,
                        isChecked = isCompensation,
                        title = R.string.shared_compensation
                    )
                }
                // The value is the resource of the chosen renting period, or null.
                RemunerationKeys.RentingPeriod -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_renting_period),
                        secondText = TextValue.TextRes(period?.res)
                    )
                }
                RemunerationKeys.CostByContract -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.PRICE,
                        text = costByContract?.formatAsPrice(),
                        hintText = resourceManager.getString(R.string.cost_object_by_contract, currencySymbol),
                        imeOption = 6,
                    )
                }
                // No helper line when commissionPercent is null or zero. Above 100 the helper
                // shows the over-limit message; otherwise it shows the percent text with the value
                // as its argument. Example: 30 gives the percent text, 150 the limit message, and
                // exactly 100 still gives the percent text. The !! depends on isNullOrZero having
                // returned false.
                RemunerationKeys.Commission -> {
                    val commissionHint = if (!commissionPercent.isNullOrZero()) {
                        if (commissionPercent!! > 100f)
                            resourceManager.getString(R.string.commission_cannot_more_100)
                        else
                            resourceManager.getString(R.string.shared_percent_from_rent, commissionPercent)
                    }
                    else null
                    // The helper colour uses orZero, so a null percent counts as 0 and keeps the
                    // secondary colour; only values above 100 turn it to the error colour.
                    // errorRes is passed on every call, while isError comes from fieldsWithErrors.
                    TextFieldElement(
                        key = key,
                        inputType = InputType.PRICE,
                        text = commission?.formatAsPrice(),
                        hintText = resourceManager.getString(R.string.shared_commission_value, currencySymbol),
                        helperText = commissionHint,
                        colorHelperText = if (commissionPercent.orZero() > 100f)
                            ColorDesc.systemError
                        else
                            ColorDesc.textSecondary,
                        isError = fieldsWithErrors.contains(key),
                        errorRes = R.string.commission_cannot_more_100,
                        imeOption = 6,
                    )
                }
                // Decimal transfer percentage capped by maxNumber 100; optional, like the other
                // compensation fields.
                RemunerationKeys.TransferPercentage -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = transferPercentage?.toString(),
                        hintRes = R.string.shared_transfer_percentage,
                        maxNumber = 100L,
                        imeOption = 6,
                    )
                }
                // Passes both a hintText with the currency symbol and a hintRes; how they are
                // combined is up to TextFieldElement.
                RemunerationKeys.ActualCost -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.PRICE,
                        text = actualCost?.formatAsPrice(),
                        hintText = resourceManager.getString(R.string.shared_actual_cost_value, currencySymbol),
                        hintRes = R.string.shared_actual_cost_value_description,
                        imeOption = 6,
                    )
                }
                // Optional price field in the compensation block, with the currency symbol as a
                // format argument in its hint.
                RemunerationKeys.TransferAmount -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.PRICE,
                        text = transferAmount?.formatAsPrice(),
                        hintText = resourceManager.getString(R.string.shared_transfer_amount, currencySymbol),
                        imeOption = 6
                    )
                }
                // Builder, new complex and general plan are required cells that show a title or
                // name from the state, null when unset, and can be flagged as errors.
                RemunerationKeys.Builder -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_builder),
                        secondText = TextValue.Text(builder?.title),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                    )
                }
                RemunerationKeys.NewComplex -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_new_complex),
                        secondText = TextValue.Text(newComplex?.name),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                    )
                }
                RemunerationKeys.GeneralPlan -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_gp),
                        secondText = TextValue.Text(generalPlan?.name),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                    )
                }
                // Required cell with the resource of the chosen purchase purpose, or null.
                RemunerationKeys.Purpose -> {
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_purpose_of_the_purchase),
                        secondText = TextValue.TextRes(purpose?.res),
                        isError = fieldsWithErrors.contains(key),
                        firstTextWithRequired = true,
                    )
                }
                // The only multi-line text field, limited to 255 characters and optional.
                RemunerationKeys.Comment -> {
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT_MULTI_LINE,
                        text = comment,
                        hintRes = R.string.shared_comment,
                        maxLength = 255,
                        imeOption = 6,
                    )
                }
                // Same height and background as the spacing formatted() inserts, so an explicit
                // key gives the same gap.
                RemunerationKeys.WhiteSpacing -> {
                    SpacingElement(
                        dimenRes = R.dimen.spacing_h,
                        backgroundColorRes = ColorDesc.bgContainer
                    )
                }
                // Taller spacing with the default background; any key not matched above gets
                // SpacingElement() with all defaults.
                RemunerationKeys.BigSpacing -> {
                    SpacingElement(dimenRes = R.dimen.item_height_xxh)
                }
                else -> SpacingElement()
            }
        }
    }
}
