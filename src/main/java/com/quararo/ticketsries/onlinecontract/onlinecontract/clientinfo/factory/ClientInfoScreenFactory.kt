/*
 * Builds the form rows of the online contract client-info screen: for each requested key it
 * returns one ready element, prefilled from a single ClientInfoUi. createFromKey branches on the
 * key, copies the matching clientInfo value into a text field, a value cell, a switch or a header,
 * and flags the row as errored when its key is in fieldsWithErrors. Country-dependent rows pick
 * their input type and length limit from the company country's catalog id, which is read once when
 * the factory is built. Date rows format their text as dd.MM.yyyy and take their trailing icon
 * from getDateFieldItem. Keys with no branch of their own become an empty SpacingElement.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory

import com.core.models.data.control.PersonTypeSegments
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.maskwatcher.MaskNumeric
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractBankFieldsEditable
import com.fenritro.spacescreens.countrycompany.CountriesCompany
import java.util.Date

/**
 * Implements ScreenElementFactory for the client-info form; clientInfo is the only data source,
 * and fieldsWithErrors decides which rows start in the error state.
 */
class ClientInfoScreenFactory(
    private val clientInfo: ClientInfoUi,
    private val fieldsWithErrors: List<ScreenElementKey>
) : ScreenElementFactory {

    /**
     * Read once at construction, so it keeps the catalog id the company country had then; it is
     * null when no country is set, which sends every country-based branch to its default.
     */
    private val countryCompanyId = clientInfo.countryCompany?.idFromCatalog

    /**
     * Each call builds a new element for one key and holds no state between calls, so the rows can
     * be requested in any order; a key missing from the branches below still yields a
     * SpacingElement instead of failing.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        // Template for the read-only issue-date rows (passport, birth certificate, SP certificate,
        // abroad passport); those branches copy it and set their own key, text and icon. It is
        // built on every call, even for keys that never use it.
        val element = TextFieldElement(
            inputType = InputType.TEXT,
            hintRes = R.string.shared_issue_date,
            isEditable = false
        )
        // Multi-line template capped at 255 characters, shared by the three place-of-birth rows;
        // unlike the date template it stays editable.
        val elementPlaceOfBirth = TextFieldElement(
            inputType = InputType.TEXT_MULTI_LINE,
            hintRes = R.string.shared_birthplace,
            maxLength = 255
        )
        // Keys are matched by equality, except PassportIssuedByWhomKey, which is matched by type
        // because it carries its own hint text.
        return when (key) {
            ClientInfoKeys.LegalEntityIndividualKey -> {
                // Offers every PersonTypeSegments value as a segment, in declaration order, and
                // marks the one equal to clientInfo.typeFace.
                SegmentedControlSwitcherElement(
                    key = key,
                    items = PersonTypeSegments.values().toList(),
                    selectedItem = clientInfo.typeFace
                )
            }
            // Shows the person type as the cell's value, next to a fixed label.
            ClientInfoKeys.TypePersonKey -> {
                CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(R.string.shared_personal_type),
                    secondText = TextValue.ValueSpace(listOf(clientInfo.typePerson)),
                    rightSecondItem = if (true) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None
                )
            }

            ClientInfoKeys.EmailKey -> {
                // An email flagged by validation always turns red, but the message is shown only
                // when text was entered: a flagged blank email gets the red state without text,
                // while a flagged "a@b" gets both.
                val emailErrorTextRes = R.string.shared_email_entered_incorrectly
                TextFieldElement(
                    key = key,
                    inputType = InputType.EMAIL,
                    hintRes = R.string.shared_email,
                    errorRes = if (fieldsWithErrors.contains(key) && clientInfo.email.isNotNullOrEmpty()) emailErrorTextRes else null,
                    isError = fieldsWithErrors.contains(key),
                    text = clientInfo.email
                )
            }
            ClientInfoKeys.BirthCertificateTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_birth_certificate,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
            // listOfNotNull turns a missing gender into an empty list, so the cell shows no value
            // instead of a null entry.
            ClientInfoKeys.GenderKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_sex),
                secondText = TextValue.ValueSpace(listOfNotNull(clientInfo.gender))
            )
            // Surname is not checked against fieldsWithErrors, so it never shows an error state,
            // unlike the name row below.
            ClientInfoKeys.SurnameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_surname,
                text = clientInfo.lastName,
                maxLength = 50
            )
            // The only personal-name row that is both required and able to show the error state;
            // any limit beyond 50 characters is cut by the field.
            ClientInfoKeys.NameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_name,
                text = clientInfo.firstName,
                isError = fieldsWithErrors.contains(key),
                maxLength = 50,
                isRequired = true
            )
            ClientInfoKeys.PatronymicKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.profile_last_name,
                text = clientInfo.middleName,
                maxLength = 50
            )
            // Free-text authority for the birth certificate, limited to 255 characters like the
            // other issued-by rows.
            ClientInfoKeys.BirthCertificateIssuedByWhomKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_issued_by,
                text = clientInfo.birthCertificateAuthority,
                maxLength = 255
            )
            // Reuses the read-only template, so the user cannot type the date. A set date such as
            // 5 March 2021 shows as "05.03.2021" with the clear icon; a null date gives null text
            // and the calendar icon.
            ClientInfoKeys.PassportIssueDateKey -> {
                val fieldItem = getDateFieldItem(clientInfo.passportDateOfIssue)
                element.copy(
                    key,
                    text = clientInfo.passportDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    textFieldItem = fieldItem
                )
            }
            // Built from scratch rather than from the template because it needs a different hint;
            // it is still non-editable and formatted as dd.MM.yyyy.
            ClientInfoKeys.PassportDateOfExpiryKey -> {
                val fieldItem = getDateFieldItem(clientInfo.passportDateOfExpiry)
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    hintRes = R.string.shared_expiration_date_of_document,
                    textFieldItem = fieldItem,
                    text = clientInfo.passportDateOfExpiry?.convertBySDF("dd.MM.yyyy"),
                    isEditable = false
                )
            }
            // Series and number are one free-text value here, with no length limit or error flag.
            ClientInfoKeys.PassportSeriesNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_document_series_number,
                text = clientInfo.passportSeriesNumber
            )
            // Personal code is free text up to 50 characters and never shows an error.
            ClientInfoKeys.PassportPersonalCodeKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_personal_number,
                text = clientInfo.passportPersonalCode,
                maxLength = 50
            )
            // Same pattern as the passport issue date, fed from the birth certificate's issue
            // date.
            ClientInfoKeys.BirthCertificateIssueDateKey -> {
                val fieldItem = getDateFieldItem(clientInfo.birthCertificateDateOfIssue)
                element.copy(
                    key,
                    text = clientInfo.birthCertificateDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    textFieldItem = fieldItem
                )
            }
            ClientInfoKeys.BirthCertificateSeriesKey -> {
                // Same rule as the email row: the message appears only when the flagged series is
                // non-empty; a blank flagged series shows only the red state.
                val errorTextRes = R.string.shared_incorrect_value
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    hintRes = R.string.shared_certificate_series,
                    text = clientInfo.birthCertificateSeries,
                    isError = fieldsWithErrors.contains(key),
                    errorRes = if (fieldsWithErrors.contains(key) && clientInfo.birthCertificateSeries.isNotNullOrEmpty()) errorTextRes else null
                )
            }
            // Numeric and capped at 6 digits; a flagged value turns red but gets no message text.
            ClientInfoKeys.BirthCertificateNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_certificate_number,
                text = clientInfo.birthCertificateNumber,
                maxLength = 6,
                isError = fieldsWithErrors.contains(key)
            )
            // Numeric with a 255 limit, and no error flag.
            ClientInfoKeys.BirthCertificateRecordNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_birth_record_number,
                text = clientInfo.birthCertificateRecordNumber,
                maxLength = 255
            )
            // Read-only like the other date rows, but built inline with its own hint instead of
            // copying the template.
            ClientInfoKeys.BirthDateKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_birth_date,
                text = clientInfo.birthDate?.convertBySDF("dd.MM.yyyy"),
                textFieldItem = getDateFieldItem(clientInfo.birthDate),
                isEditable = false
            )
            // Copies the multi-line place-of-birth template, so it keeps the 255 limit and stays
            // editable.
            ClientInfoKeys.BirthCertificatePlaceOfBirthKey -> elementPlaceOfBirth.copy(
                key,
                text = clientInfo.birthCertificatePlaceOfBirth
            )
            // Section header drawn on the container background colour; the other title keys follow
            // the same pattern.
            ClientInfoKeys.RegistrationTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_registration,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
            // The close icon appears only when a registration type is set, matching the empty
            // value list that listOfNotNull gives for null.
            ClientInfoKeys.BirthCertificateRegistrationTypeKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_registration_type),
                secondText = TextValue.ValueSpace(listOfNotNull(clientInfo.birthCertificateRegistrationType)),
                closeIconVisible = clientInfo.birthCertificateRegistrationType != null
            )
            // A label-only cell: it shows no value and no close icon.
            ClientInfoKeys.RegionKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_region)
            )
            // Multi-line registration address with no length limit or error state.
            ClientInfoKeys.BirthCertificateRegistrationAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_registration_address,
                text = clientInfo.birthCertificateRegistrationAddress
            )
            ClientInfoKeys.PassportDataTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_internal_passport,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
            // Mirrors the birth-certificate registration type row, but reads the passport's
            // registration type.
            ClientInfoKeys.PassportRegistrationTypeKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_registration_type),
                secondText = TextValue.ValueSpace(listOfNotNull(clientInfo.passportRegistrationType)),
                closeIconVisible = clientInfo.passportRegistrationType != null
            )
            // Multi-line passport registration address, with no limit or error state.
            ClientInfoKeys.PassportRegistrationAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_registration_address,
                text = clientInfo.passportRegistrationAddress
            )
            // The close icon needs a chosen citizenship whose catalog id is not 171; for a null
            // citizenship, let yields null and orFalse turns it into false, so the icon stays
            // hidden.
            ClientInfoKeys.CitizenshipKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.mortgage_condition_citizenship),
                secondText = TextValue.Text(clientInfo.citizenship?.name),
                closeIconVisible = clientInfo.citizenship?.let { it.idFromCatalog != 171L }.orFalse()
            )
            is ClientInfoKeys.PassportIssuedByWhomKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = key.hintText,
                text = clientInfo.passportAuthority,
                maxLength = 255
            )
            // Same place-of-birth template, fed from the internal passport.
            ClientInfoKeys.PassportPlaceOfBirthKey -> elementPlaceOfBirth.copy(
                key,
                text = clientInfo.passportPlaceOfBirth
            )
            // Numeric masked entry using the XXX_XXX_DASH pattern; the mask, not maxLength, limits
            // the input.
            ClientInfoKeys.PassportDivisionCodeKey -> TextFieldElement(
                key = key,
                inputType = InputType.MASK_NUMERIC,
                hintRes = R.string.shared_department_code,
                text = clientInfo.passportAuthorityDepartmentCode,
                maskNumeric = MaskNumeric.XXX_XXX_DASH,
                isError = fieldsWithErrors.contains(key)
            )
            // Numeric with at most 4 digits, and flagged when validation reports this key.
            ClientInfoKeys.PassportSeriesKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_passport_series,
                text = clientInfo.passportSeries,
                isError = fieldsWithErrors.contains(key),
                maxLength = 4
            )
            // Numeric with at most 6 digits; a separate key from the series so each can be flagged
            // on its own.
            ClientInfoKeys.PassportNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_passport_number,
                text = clientInfo.passportNumber,
                isError = fieldsWithErrors.contains(key),
                maxLength = 6
            )
            // The switch state comes directly from clientInfo.hasSP.
            ClientInfoKeys.SPKey -> SwitcherCellElement(
                key = key,
                isChecked = clientInfo.hasSP,
                title = R.string.shared_sp,
                style = CellStyle.HEADLINE
            )
            // Same close-icon rule as citizenship: hidden when no country is set or its catalog id
            // equals 171.
            ClientInfoKeys.CountryCompanyKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_country_company),
                secondText = TextValue.Text(clientInfo.countryCompany?.name),
                closeIconVisible = clientInfo.countryCompany?.let { it.idFromCatalog != 171L }.orFalse()
            )
            // The label and the chevron depend on isLegalEntity, and so does the error: with
            // isLegalEntity false the cell never turns red, even when its key is in
            // fieldsWithErrors.
            ClientInfoKeys.SPNameKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(if (clientInfo.isLegalEntity) R.string.shared_name_company else R.string.shared_sp_name),
                secondText = TextValue.Text(clientInfo.company?.name),
                isError = clientInfo.isLegalEntity && fieldsWithErrors.contains(key),
                closeIconVisible = clientInfo.company?.name != null,
                rightSecondItem = if (clientInfo.isLegalEntity) ItemType.Icon(R.drawable.ic_chevron_right) else ItemType.None
            )
            // Editable, required field showing the same company.name that the SP name cell
            // displays.
            ClientInfoKeys.CompanyNameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_company_name,
                text = clientInfo.company?.name,
                isError = fieldsWithErrors.contains(key),
                isRequired = true
            )
            // Editable bank name; BankKey below shows the same value as a read-only cell.
            ClientInfoKeys.BankNameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_bank,
                text = clientInfo.company?.bank?.name,
                isError = fieldsWithErrors.contains(key)
            )
            // The close icon needs a non-empty bank name, so an empty-string name hides it just as
            // null does.
            ClientInfoKeys.BankKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_bank),
                secondText = TextValue.Text(clientInfo.company?.bank?.name),
                closeIconVisible = clientInfo.company?.bank?.name.isNotNullOrEmpty()
            )
            // Editability comes from OnlineContractBankFieldsEditable.isEditable(), read each time
            // the element is built; it holds at most 20 digits.
            ClientInfoKeys.CorrespondentAccountKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_correspondent_account,
                text = clientInfo.company?.bank?.correspondentAccount,
                isError = fieldsWithErrors.contains(key),
                maxLength = 20,
                isEditable = OnlineContractBankFieldsEditable.isEditable()
            )
            // Same editability source as the correspondent account, limited to 9 digits.
            ClientInfoKeys.RCBICBankKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_rcbic_bank,
                text = clientInfo.company?.bank?.bik,
                isError = fieldsWithErrors.contains(key),
                maxLength = 9,
                isEditable = OnlineContractBankFieldsEditable.isEditable()
            )
            ClientInfoKeys.BankCheckingAccountKey -> {
                // Default limit kept by every country that does not override it below.
                var maxLengthAccount = 255
                // The when sets the limit as a side effect and returns the input type: RUS gives
                // numeric and 20, KG gives numeric and 16, BY, UZ, any other country and a null id
                // give text and 255.
                val inputType = when (countryCompanyId) {
                    CountriesCompany.RUS.idFromCatalog -> {
                        maxLengthAccount = 20
                        InputType.NUMERIC
                    }
                    CountriesCompany.KG.idFromCatalog -> {
                        maxLengthAccount = 16
                        InputType.NUMERIC
                    }
                    CountriesCompany.BY.idFromCatalog,
                    CountriesCompany.UZ.idFromCatalog -> InputType.TEXT
                    else -> InputType.TEXT
                }
                TextFieldElement(
                    key = key,
                    inputType = inputType,
                    hintRes = R.string.shared_payment_account,
                    text = clientInfo.company?.bankCheckingAccount,
                    isError = fieldsWithErrors.contains(key),
                    maxLength = maxLengthAccount
                )
            }
            // Masked with MaskNumeric.XXX_XXX_KZ and also capped at 20 characters.
            ClientInfoKeys.IIKKey -> TextFieldElement(
                key = key,
                inputType = InputType.MASK_NUMERIC,
                hintRes = R.string.shared_iik,
                text = clientInfo.company?.iik,
                isError = fieldsWithErrors.contains(key),
                maskNumeric = MaskNumeric.XXX_XXX_KZ,
                maxLength = 20
            )
            // Reads company.ogrn, the same value as the PSRN row, but only this row can show the
            // error state.
            ClientInfoKeys.PSRNSPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_psrnsp,
                text = clientInfo.company?.ogrn,
                isError = fieldsWithErrors.contains(key),
                maxLength = 15
            )
            // Reads the country from clientInfo directly instead of the cached id: KG allows 8
            // digits, BY 9, and any other country or none 10.
            ClientInfoKeys.OKPOKey -> {
                val maxLength = when (clientInfo.countryCompany?.idFromCatalog) {
                    CountriesCompany.KG.idFromCatalog -> 8
                    CountriesCompany.BY.idFromCatalog -> 9
                    else -> 10
                }
                TextFieldElement(
                    key = key,
                    inputType = InputType.NUMERIC,
                    hintRes = R.string.shared_okpo,
                    text = clientInfo.company?.okpo,
                    isError = fieldsWithErrors.contains(key),
                    maxLength = maxLength
                )
            }
            // Free text from the company; RegNumberKey below has the same hint but reads the
            // bank's value.
            ClientInfoKeys.RegistrationNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.mortgage_online_registration_number,
                text = clientInfo.company?.registrationNumber
            )
            // Numeric, up to 12 digits, taken from company.bank rather than company.
            ClientInfoKeys.RegNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.mortgage_online_registration_number,
                text = clientInfo.company?.bank?.registrationNumber,
                maxLength = 12
            )
            // Numeric, at most 9 digits, and never flagged as an error.
            ClientInfoKeys.UNPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_unp,
                text = clientInfo.company?.unp,
                maxLength = 9
            )
            // Bank value, numeric, at most 5 digits.
            ClientInfoKeys.MFOKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_mfo,
                text = clientInfo.company?.bank?.mfo,
                maxLength = 5
            )
            // Free text with no limit or error state.
            ClientInfoKeys.UGNSKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_ugns,
                text = clientInfo.company?.ugns
            )
            // Numeric, at most 3 digits.
            ClientInfoKeys.KNPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_knp,
                text = clientInfo.company?.knp,
                maxLength = 3
            )
            // Shown as a selectable value cell rather than a text field; the close icon appears
            // only when kbe is set.
            ClientInfoKeys.KBEKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_kbe),
                secondText = TextValue.ValueSpace(listOfNotNull(clientInfo.company?.kbe)),
                closeIconVisible = clientInfo.company?.kbe != null
            )
            ClientInfoKeys.CertificateSPTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_certificate_sp,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
            // Two fields in one row; the inner fields have no key of their own.
            ClientInfoKeys.CertificateSPSeriesNumberKey -> {

                // Its error state is checked against CertificateSPSeriesKey rather than the pair's
                // key, so validation must report that key to turn the series red; the limit is 2
                // digits.
                val certificateSeriesElement = TextFieldElement(
                    inputType = InputType.NUMERIC,
                    text = clientInfo.selfEmployedCertificateSeries,
                    hintRes = R.string.shared_series,
                    isError = fieldsWithErrors.contains(ClientInfoKeys.CertificateSPSeriesKey),
                    maxLength = 2
                )
                // Flagged through CertificateSPNumberKey, separately from the series, with a limit
                // of 9 digits.
                val certificateNumberElement = TextFieldElement(
                    inputType = InputType.NUMERIC,
                    text = clientInfo.selfEmployedCertificateNumber,
                    hintRes = R.string.shared_number,
                    isError = fieldsWithErrors.contains(ClientInfoKeys.CertificateSPNumberKey),
                    maxLength = 9
                )
                PairTextFieldsElement(
                    key = key,
                    firstTextFieldElement = certificateSeriesElement,
                    secondTextFieldElement = certificateNumberElement
                )
            }
            // Read-only issue-date template copy, fed from the SP certificate's date of issue.
            ClientInfoKeys.CertificateSPIssueDateKey -> {
                val fieldItem = getDateFieldItem(clientInfo.selfEmployedCertificateDateOfIssue)
                element.copy(
                    key,
                    text = clientInfo.selfEmployedCertificateDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    textFieldItem = fieldItem
                )
            }
            ClientInfoKeys.TotalInformationKey -> TextElement(
                key = key,
                textRes = R.string.shared_total_information,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
            // Free text up to 255 characters, taken from companyPositionGenitive.
            ClientInfoKeys.PositionKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_position_in_the_genitive_case,
                text = clientInfo.companyPositionGenitive,
                maxLength = 255
            )
            ClientInfoKeys.ITNKey -> {
                // The digit limit depends on the cached country id: KG allows 14, UZ 9, and any
                // other country or none 12.
                val maxLengthInn = when (countryCompanyId) {
                    CountriesCompany.KG.idFromCatalog -> 14
                    CountriesCompany.UZ.idFromCatalog -> 9
                    else -> 12
                }
                TextFieldElement(
                    key = key,
                    inputType = InputType.NUMERIC,
                    hintRes = R.string.shared_tax_number,
                    text = clientInfo.company?.inn,
                    isError = fieldsWithErrors.contains(key),
                    maxLength = maxLengthInn
                )
            }
            // Numeric, up to 12 digits, and can be flagged.
            ClientInfoKeys.IINKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_IIN,
                text = clientInfo.company?.iin,
                isError = fieldsWithErrors.contains(key),
                maxLength = 12
            )
            // Masked with XX_XX_XX_DOT; no maxLength is given, so the mask bounds the input.
            ClientInfoKeys.OKVEDKey -> TextFieldElement(
                key = key,
                inputType = InputType.MASK_NUMERIC,
                hintRes = R.string.shared_okved,
                text = clientInfo.company?.okved,
                isError = fieldsWithErrors.contains(key),
                maskNumeric = MaskNumeric.XX_XX_XX_DOT
            )
            // KG gets free text and every other country, or none, gets numeric input; the 255
            // limit applies to both.
            ClientInfoKeys.GKEDKey -> TextFieldElement(
                key = key,
                inputType = if (countryCompanyId == CountriesCompany.KG.idFromCatalog) InputType.TEXT else InputType.NUMERIC,
                hintRes = R.string.shared_gked,
                text = clientInfo.company?.gked,
                isError = fieldsWithErrors.contains(key),
                maxLength = 255
            )
            // Numeric, at most 5 digits.
            ClientInfoKeys.OKEDKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_oked,
                text = clientInfo.company?.oked,
                isError = fieldsWithErrors.contains(key),
                maxLength = 5
            )
            // Same company.ogrn value as the PSRNSP row, but never flagged as an error.
            ClientInfoKeys.PSRNKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_psrn,
                text = clientInfo.company?.ogrn,
                maxLength = 15
            )
            // Numeric, at most 9 digits, and can be flagged.
            ClientInfoKeys.KPPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                hintRes = R.string.shared_kpp,
                text = clientInfo.company?.kpp,
                isError = fieldsWithErrors.contains(key),
                maxLength = 9
            )
            // The close icon shows only when groundsForAction is set, matching the empty value
            // list that listOfNotNull gives for null.
            ClientInfoKeys.GroundsForActionKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_acts_on_basis),
                secondText = TextValue.ValueSpace(listOfNotNull(clientInfo.groundsForAction)),
                closeIconVisible = clientInfo.groundsForAction != null
            )
            // Shows the region title; an empty or null title hides the close icon.
            ClientInfoKeys.RegionOfLegalAddressKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_region_of_legal_address),
                secondText = TextValue.Text(clientInfo.legalAddressRegion?.title),
                closeIconVisible = clientInfo.legalAddressRegion?.title.isNotNullOrEmpty()
            )
            // Multi-line legal address with no limit or error state.
            ClientInfoKeys.LegalAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_legal_address,
                text = clientInfo.legalAddress
            )
            ClientInfoKeys.LegalAddressPostalCodeKey -> {
                // RUS gets numeric input capped at 6, for example a six-digit code; any other
                // country or none gets text capped at 255. Both checks read the cached id.
                val inputType = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) {
                    InputType.NUMERIC
                } else {
                    InputType.TEXT
                }
                TextFieldElement(
                    key = key,
                    inputType = inputType,
                    hintRes = R.string.shared_legal_address_postal_code,
                    text = clientInfo.legalAddressPostalCode,
                    maxLength = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) 6 else 255,
                    isError = fieldsWithErrors.contains(key)
                )
            }
            // Multi-line mailing address with no limit or error state.
            ClientInfoKeys.MailingAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_postal_address,
                text = clientInfo.mailingAddress
            )
            ClientInfoKeys.MailingAddressPostalCodeKey -> {
                // Same country rule as the legal-address postal code: numeric with 6 for RUS, text
                // with 255 for all others.
                val inputType = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) {
                    InputType.NUMERIC
                } else {
                    InputType.TEXT
                }
                TextFieldElement(
                    key = key,
                    inputType = inputType,
                    hintRes = R.string.shared_mailing_address_postal_code,
                    text = clientInfo.mailingAddressPostalCode,
                    maxLength = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) 6 else 255,
                    isError = fieldsWithErrors.contains(key)
                )
            }
            // Section header for the bank details, styled like the other titles.
            ClientInfoKeys.BankRequisitesKey -> TextElement(
                key = key,
                textRes = R.string.shared_bank_requisites,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
            // Header that opens the international passport block.
            ClientInfoKeys.AbroadPassportTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_international_passport,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
            // Free-text authority with no length limit, unlike the internal passport's 255.
            ClientInfoKeys.AbroadPassportAuthorityKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_issuing_authority,
                text = clientInfo.abroadPassportAuthority
            )
            // Read-only template copy, fed from the abroad passport's date of issue.
            ClientInfoKeys.AbroadPassportDateOfIssueKey -> {
                val fieldItem = getDateFieldItem(clientInfo.abroadPassportDateOfIssue)
                element.copy(
                    key,
                    text = clientInfo.abroadPassportDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    textFieldItem = fieldItem
                )
            }
            // Built inline like the passport expiry row so it can use the expiration hint;
            // non-editable.
            ClientInfoKeys.AbroadPassportDateOfExpiryKey -> {
                val fieldItem = getDateFieldItem(clientInfo.abroadPassportDateOfExpiry)
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    hintRes = R.string.shared_expiration_date_of_document,
                    textFieldItem = fieldItem,
                    text = clientInfo.abroadPassportDateOfExpiry?.convertBySDF("dd.MM.yyyy"),
                    isEditable = false
                )
            }
            // One free-text value for series and number, with no limit.
            ClientInfoKeys.AbroadPassportSeriesNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_document_series_number,
                text = clientInfo.abroadPassportSeriesAndNumber
            )
            // Free-text personal code with no limit.
            ClientInfoKeys.AbroadPassportPersonalCodeKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                hintRes = R.string.shared_personal_number,
                text = clientInfo.abroadPassportPersonalCode
            )
            // Place-of-birth template copy, fed from the abroad passport.
            ClientInfoKeys.AbroadPassportPlaceOfBirthKey -> elementPlaceOfBirth.copy(
                key,
                text = clientInfo.abroadPassportPlaceOfBirth
            )
            // Multi-line address of living with no limit or error state.
            ClientInfoKeys.AbroadPassportAddressOfLivingKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_address_of_living,
                text = clientInfo.abroadPassportAddressOfLiving
            )
            // A small spacing row on the container background; the spacing elements carry no key.
            ClientInfoKeys.WhiteSpacing -> SpacingElement(
                dimenRes = R.dimen.spacing_h,
                backgroundColorRes = ColorDesc.bgContainer
            )
            // A taller spacing row with the default background; any key not matched above falls to
            // the else branch, a SpacingElement with all default values.
            ClientInfoKeys.BigSpacing -> SpacingElement(
                dimenRes = R.dimen.item_height_xxh
            )
            else -> SpacingElement()
        }
    }

    /**
     * Picks the trailing icon of a date row: a set date gets ic_round_close tinted iconNormal, and
     * a null date gets ic_event tinted accentNormal. The date itself is used only for its null
     * check.
     */
    private fun getDateFieldItem(date: Date?) = date?.let {
        TextFieldItem.IconRes(
            resId = R.drawable.ic_round_close,
            tintDesc = ColorDesc.iconNormal
        )
    } ?: TextFieldItem.IconRes(
        resId = R.drawable.ic_event,
        tintDesc = ColorDesc.accentNormal
    )

}
