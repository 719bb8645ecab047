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
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoKeys
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractBankFieldsEditable
import com.fenritro.spacescreens.countrycompany.CountriesCompany
import java.util.Date

/**
 * Maps each ClientInfoKeys key to one screen element for the client-info form. Values come from
 * the clientInfo given at construction. Error highlighting is limited to keys present in
 * fieldsWithErrors.
 */
class ClientInfoScreenFactory(
    private val clientInfo: ClientInfoUi,
    private val fieldsWithErrors: List<ScreenElementKey>
) : ScreenElementFactory {

    /**
     * Read once, when the factory is built. The factory reflects the clientInfo it was created
     * with. A changed country or company needs a new factory before the country-dependent limits
     * below follow it.
     */
    private val countryCompanyId = clientInfo.countryCompany?.idFromCatalog

    /**
     * Builds one element from the clientInfo snapshot. Only branches that pass hasError react to
     * fieldsWithErrors. The other fields never show an error state, whatever the list holds.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        // Shared template for the read-only issue-date fields. The four issue-date branches copy
        // it and replace only key, value and icon, so all of them keep the issue-date label and
        // stay non-editable. The expiry-date fields build their own element because they need a
        // different label. The template is rebuilt on every call, so copies from different calls
        // share nothing.
        val element = TextFieldElement(
            inputType = InputType.TEXT,
            labelRes = R.string.shared_issue_date,
            isEditable = false
        )
        // Template for the three place-of-birth fields: multi-line, editable by default and capped
        // at 255 characters. Each copy swaps in its own key and value and keeps this label.
        val elementPlaceOfBirth = TextFieldElement(
            inputType = InputType.TEXT_MULTI_LINE,
            labelRes = R.string.shared_birthplace,
            maxLength = 255
        )
        // Keys with no branch fall to a plain SpacingElement instead of failing. A key that is
        // never added here therefore renders as blank space. PassportIssuedByWhomKey is matched by
        // type rather than equality, and its label comes from the key instance's hintText.
        return when (key) {
            ClientInfoKeys.LegalEntityIndividualKey -> {
                // Offers every PersonTypeSegments value in declaration order. The current typeFace
                // is passed as the selection.
                SegmentedControlSwitcherElement(
                    key = key,
                    items = PersonTypeSegments.values().toList(),
                    selectedItem = clientInfo.typeFace
                )
            }
            ClientInfoKeys.TypePersonKey -> {
                // Uses listOf, unlike the other value cells, so typePerson goes into the list as
                // it is and is not filtered for null.
                CellElement.TinySubhead(
                    key = key,
                    titleRes = TextValue.TextRes(R.string.shared_personal_type),
                    text = TextValue.ValueSpace(listOf(clientInfo.typePerson)),
                    withArrow = true
                )
            }

            ClientInfoKeys.EmailKey -> {
                // The red state follows fieldsWithErrors alone, but the "entered incorrectly" text
                // appears only when an email has been typed. An empty email in the error list is
                // highlighted with no message.
                val emailErrorTextRes = R.string.shared_email_entered_incorrectly
                TextFieldElement(
                    key = key,
                    inputType = InputType.EMAIL,
                    labelRes = R.string.shared_email,
                    errorTextRes = if (fieldsWithErrors.contains(key) && clientInfo.email.isNotNullOrEmpty()) emailErrorTextRes else null,
                    hasError = fieldsWithErrors.contains(key),
                    value = clientInfo.email
                )
            }
            ClientInfoKeys.BirthCertificateTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_birth_certificate,
                style = R.style.Headline,
                backgroundColor = ColorDesc.bgContainer
            )
            // listOfNotNull turns a null gender into an empty list, so the cell shows only its
            // title.
            ClientInfoKeys.GenderKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_sex),
                text = TextValue.ValueSpace(listOfNotNull(clientInfo.gender))
            )
            ClientInfoKeys.SurnameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_surname,
                value = clientInfo.lastName,
                maxLength = 50
            )
            ClientInfoKeys.NameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_name,
                value = clientInfo.firstName,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 50,
                isRequired = true
            )
            ClientInfoKeys.PatronymicKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.profile_last_name,
                value = clientInfo.middleName,
                maxLength = 50
            )
            ClientInfoKeys.BirthCertificateIssuedByWhomKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_issued_by,
                value = clientInfo.birthCertificateAuthority,
                maxLength = 255
            )
            ClientInfoKeys.PassportIssueDateKey -> {
                val fieldItem = getDateFieldItem(clientInfo.passportDateOfIssue)
                // Keeps the template's issue-date label and non-editable flag. The date is shown
                // as dd.MM.yyyy, a two-digit day and month with a four-digit year, and the value
                // stays null when no date is set.
                element.copy(
                    key,
                    value = clientInfo.passportDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    fieldItem = fieldItem
                )
            }
            // Built directly rather than copied from the template, because it needs the expiry
            // label. It is still not editable, so the value never comes from typing.
            ClientInfoKeys.PassportDateOfExpiryKey -> {
                val fieldItem = getDateFieldItem(clientInfo.passportDateOfExpiry)
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    labelRes = R.string.shared_expiration_date_of_document,
                    fieldItem = fieldItem,
                    value = clientInfo.passportDateOfExpiry?.convertBySDF("dd.MM.yyyy"),
                    isEditable = false
                )
            }
            ClientInfoKeys.PassportSeriesNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_document_series_number,
                value = clientInfo.passportSeriesNumber
            )
            ClientInfoKeys.PassportPersonalCodeKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_personal_number,
                value = clientInfo.passportPersonalCode,
                maxLength = 50
            )
            ClientInfoKeys.BirthCertificateIssueDateKey -> {
                val fieldItem = getDateFieldItem(clientInfo.birthCertificateDateOfIssue)
                element.copy(
                    key,
                    value = clientInfo.birthCertificateDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    fieldItem = fieldItem
                )
            }
            ClientInfoKeys.BirthCertificateSeriesKey -> {
                // As with email, the incorrect-value text is shown only when a series was entered.
                // A listed but empty series is only highlighted.
                val errorTextRes = R.string.shared_incorrect_value
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    labelRes = R.string.shared_certificate_series,
                    value = clientInfo.birthCertificateSeries,
                    hasError = fieldsWithErrors.contains(key),
                    errorTextRes = if (fieldsWithErrors.contains(key) && clientInfo.birthCertificateSeries.isNotNullOrEmpty()) errorTextRes else null
                )
            }
            ClientInfoKeys.BirthCertificateNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_certificate_number,
                value = clientInfo.birthCertificateNumber,
                maxLength = 6,
                hasError = fieldsWithErrors.contains(key)
            )
            ClientInfoKeys.BirthCertificateRecordNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_birth_record_number,
                value = clientInfo.birthCertificateRecordNumber,
                maxLength = 255
            )
            // Follows the same read-only pattern as the other date fields, with its own label, so
            // it is built directly instead of copied.
            ClientInfoKeys.BirthDateKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_birth_date,
                value = clientInfo.birthDate?.convertBySDF("dd.MM.yyyy"),
                fieldItem = getDateFieldItem(clientInfo.birthDate),
                isEditable = false
            )
            ClientInfoKeys.BirthCertificatePlaceOfBirthKey -> elementPlaceOfBirth.copy(
                key,
                value = clientInfo.birthCertificatePlaceOfBirth
            )
            ClientInfoKeys.RegistrationTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_registration,
                style = R.style.Headline,
                backgroundColor = ColorDesc.bgContainer
            )
            // The clear icon appears only when a registration type is set, so it is hidden
            // whenever the cell has no value to clear.
            ClientInfoKeys.BirthCertificateRegistrationTypeKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_registration_type),
                text = TextValue.ValueSpace(listOfNotNull(clientInfo.birthCertificateRegistrationType)),
                showClearIcon = clientInfo.birthCertificateRegistrationType != null
            )
            ClientInfoKeys.RegionKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_region)
            )
            ClientInfoKeys.BirthCertificateRegistrationAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                labelRes = R.string.shared_registration_address,
                value = clientInfo.birthCertificateRegistrationAddress
            )
            ClientInfoKeys.PassportDataTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_internal_passport,
                style = R.style.Headline,
                backgroundColor = ColorDesc.bgContainer
            )
            // Same rule as the birth-certificate registration type: the clear icon is tied to a
            // non-null value.
            ClientInfoKeys.PassportRegistrationTypeKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_registration_type),
                text = TextValue.ValueSpace(listOfNotNull(clientInfo.passportRegistrationType)),
                showClearIcon = clientInfo.passportRegistrationType != null
            )
            ClientInfoKeys.PassportRegistrationAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                labelRes = R.string.shared_registration_address,
                value = clientInfo.passportRegistrationAddress
            )
            // The clear icon appears only when a citizenship is set and its catalog id differs
            // from 171. For that id, or with no citizenship, it stays hidden.
            ClientInfoKeys.CitizenshipKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.mortgage_condition_citizenship),
                text = TextValue.Text(clientInfo.citizenship?.name),
                showClearIcon = clientInfo.citizenship?.let { it.idFromCatalog != 171L }.orFalse()
            )
            is ClientInfoKeys.PassportIssuedByWhomKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = key.hintText,
                value = clientInfo.passportAuthority,
                maxLength = 255
            )
            ClientInfoKeys.PassportPlaceOfBirthKey -> elementPlaceOfBirth.copy(
                key,
                value = clientInfo.passportPlaceOfBirth
            )
            ClientInfoKeys.PassportDivisionCodeKey -> TextFieldElement(
                key = key,
                inputType = InputType.MASK_NUMERIC,
                labelRes = R.string.shared_department_code,
                value = clientInfo.passportAuthorityDepartmentCode,
                mask = MaskNumeric.XXX_XXX_DASH,
                hasError = fieldsWithErrors.contains(key)
            )
            // Series and number are separate numeric fields, capped at 4 and 6 digits. Each is
            // highlighted only through its own key.
            ClientInfoKeys.PassportSeriesKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_passport_series,
                value = clientInfo.passportSeries,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 4
            )
            ClientInfoKeys.PassportNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_passport_number,
                value = clientInfo.passportNumber,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 6
            )
            ClientInfoKeys.SPKey -> SwitcherCellElement(
                key = key,
                isChecked = clientInfo.hasSP,
                titleRes = R.string.shared_sp,
                titleStyle = CellStyle.HEADLINE
            )
            // Same clear-icon rule as citizenship. The icon is hidden when no country is set or
            // its catalog id is 171.
            ClientInfoKeys.CountryCompanyKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_country_company),
                text = TextValue.Text(clientInfo.countryCompany?.name),
                showClearIcon = clientInfo.countryCompany?.let { it.idFromCatalog != 171L }.orFalse()
            )
            // Label, error state and arrow all depend on isLegalEntity. A legal entity gets the
            // company-name label, can be marked red and has an arrow. Otherwise the cell uses the
            // SP-name label and never shows an error, even when the key is listed. The clear icon
            // checks only for null, so an empty company name still shows it.
            ClientInfoKeys.SPNameKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(if (clientInfo.isLegalEntity) R.string.shared_name_company else R.string.shared_sp_name),
                text = TextValue.Text(clientInfo.company?.name),
                hasError = clientInfo.isLegalEntity && fieldsWithErrors.contains(key),
                showClearIcon = clientInfo.company?.name != null,
                withArrow = clientInfo.isLegalEntity
            )
            ClientInfoKeys.CompanyNameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_company_name,
                value = clientInfo.company?.name,
                hasError = fieldsWithErrors.contains(key),
                isRequired = true
            )
            ClientInfoKeys.BankNameKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_bank,
                value = clientInfo.company?.bank?.name,
                hasError = fieldsWithErrors.contains(key)
            )
            // The clear icon needs a bank name that is both non-null and non-empty. The SP-name
            // cell checks only for null.
            ClientInfoKeys.BankKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_bank),
                text = TextValue.Text(clientInfo.company?.bank?.name),
                showClearIcon = clientInfo.company?.bank?.name.isNotNullOrEmpty()
            )
            // Editability is read from OnlineContractBankFieldsEditable each time this element is
            // created. A change there shows only after the element is rebuilt.
            ClientInfoKeys.CorrespondentAccountKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_correspondent_account,
                value = clientInfo.company?.bank?.correspondentAccount,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 20,
                isEditable = OnlineContractBankFieldsEditable.isEditable()
            )
            // Same editability source as the correspondent account, so the two bank fields lock
            // and unlock together.
            ClientInfoKeys.RCBICBankKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_rcbic_bank,
                value = clientInfo.company?.bank?.bik,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 9,
                isEditable = OnlineContractBankFieldsEditable.isEditable()
            )
            ClientInfoKeys.BankCheckingAccountKey -> {
                // Starts at 255 characters of text input for any country without its own branch,
                // including a missing country. RUS narrows this to 20 and KG to 16, both numeric.
                // BY and UZ keep 255 characters of text. For example, a KG company gets a numeric
                // field that stops at 16 characters.
                var maxLengthAccount = 255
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
                    labelRes = R.string.shared_payment_account,
                    value = clientInfo.company?.bankCheckingAccount,
                    hasError = fieldsWithErrors.contains(key),
                    maxLength = maxLengthAccount
                )
            }
            ClientInfoKeys.IIKKey -> TextFieldElement(
                key = key,
                inputType = InputType.MASK_NUMERIC,
                labelRes = R.string.shared_iik,
                value = clientInfo.company?.iik,
                hasError = fieldsWithErrors.contains(key),
                mask = MaskNumeric.XXX_XXX_KZ,
                maxLength = 20
            )
            ClientInfoKeys.PSRNSPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_psrnsp,
                value = clientInfo.company?.ogrn,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 15
            )
            ClientInfoKeys.OKPOKey -> {
                // Reads the same country id as countryCompanyId. KG allows 8 digits, BY 9, and
                // every other country, or no country, 10.
                val maxLength = when (clientInfo.countryCompany?.idFromCatalog) {
                    CountriesCompany.KG.idFromCatalog -> 8
                    CountriesCompany.BY.idFromCatalog -> 9
                    else -> 10
                }
                TextFieldElement(
                    key = key,
                    inputType = InputType.NUMERIC,
                    labelRes = R.string.shared_okpo,
                    value = clientInfo.company?.okpo,
                    hasError = fieldsWithErrors.contains(key),
                    maxLength = maxLength
                )
            }
            ClientInfoKeys.RegistrationNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.mortgage_online_registration_number,
                value = clientInfo.company?.registrationNumber
            )
            // Has the same label as RegistrationNumberKey but reads the bank's registrationNumber,
            // which is numeric and capped at 12. RegistrationNumberKey reads the company's own
            // value as free text.
            ClientInfoKeys.RegNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.mortgage_online_registration_number,
                value = clientInfo.company?.bank?.registrationNumber,
                maxLength = 12
            )
            ClientInfoKeys.UNPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_unp,
                value = clientInfo.company?.unp,
                maxLength = 9
            )
            ClientInfoKeys.MFOKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_mfo,
                value = clientInfo.company?.bank?.mfo,
                maxLength = 5
            )
            ClientInfoKeys.UGNSKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_ugns,
                value = clientInfo.company?.ugns
            )
            ClientInfoKeys.KNPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_knp,
                value = clientInfo.company?.knp,
                maxLength = 3
            )
            // A null kbe gives an empty list and no clear icon.
            ClientInfoKeys.KBEKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_kbe),
                text = TextValue.ValueSpace(listOfNotNull(clientInfo.company?.kbe)),
                showClearIcon = clientInfo.company?.kbe != null
            )
            ClientInfoKeys.CertificateSPTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_certificate_sp,
                style = R.style.Headline,
                backgroundColor = ColorDesc.bgContainer
            )
            ClientInfoKeys.CertificateSPSeriesNumberKey -> {

                // The series and number fields have no key of their own. Their error state comes
                // from CertificateSPSeriesKey and CertificateSPNumberKey, not from the pair key.
                // Validation must list those two keys for either half to turn red; listing
                // CertificateSPSeriesNumberKey alone highlights neither.
                val certificateSeriesElement = TextFieldElement(
                    inputType = InputType.NUMERIC,
                    value = clientInfo.selfEmployedCertificateSeries,
                    labelRes = R.string.shared_series,
                    hasError = fieldsWithErrors.contains(ClientInfoKeys.CertificateSPSeriesKey),
                    maxLength = 2
                )
                val certificateNumberElement = TextFieldElement(
                    inputType = InputType.NUMERIC,
                    value = clientInfo.selfEmployedCertificateNumber,
                    labelRes = R.string.shared_number,
                    hasError = fieldsWithErrors.contains(ClientInfoKeys.CertificateSPNumberKey),
                    maxLength = 9
                )
                PairTextFieldsElement(
                    key = key,
                    firstElement = certificateSeriesElement,
                    secondElement = certificateNumberElement
                )
            }
            ClientInfoKeys.CertificateSPIssueDateKey -> {
                val fieldItem = getDateFieldItem(clientInfo.selfEmployedCertificateDateOfIssue)
                element.copy(
                    key,
                    value = clientInfo.selfEmployedCertificateDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    fieldItem = fieldItem
                )
            }
            ClientInfoKeys.TotalInformationKey -> TextElement(
                key = key,
                textRes = R.string.shared_total_information,
                style = R.style.Headline,
                backgroundColor = ColorDesc.bgContainer
            )
            ClientInfoKeys.PositionKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_position_in_the_genitive_case,
                value = clientInfo.companyPositionGenitive,
                maxLength = 255
            )
            ClientInfoKeys.ITNKey -> {
                // KG allows 14 digits and UZ 9. Any other country, or a missing one, gets 12.
                val maxLengthInn = when (countryCompanyId) {
                    CountriesCompany.KG.idFromCatalog -> 14
                    CountriesCompany.UZ.idFromCatalog -> 9
                    else -> 12
                }
                TextFieldElement(
                    key = key,
                    inputType = InputType.NUMERIC,
                    labelRes = R.string.shared_tax_number,
                    value = clientInfo.company?.inn,
                    hasError = fieldsWithErrors.contains(key),
                    maxLength = maxLengthInn
                )
            }
            ClientInfoKeys.IINKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_IIN,
                value = clientInfo.company?.iin,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 12
            )
            ClientInfoKeys.OKVEDKey -> TextFieldElement(
                key = key,
                inputType = InputType.MASK_NUMERIC,
                labelRes = R.string.shared_okved,
                value = clientInfo.company?.okved,
                hasError = fieldsWithErrors.contains(key),
                mask = MaskNumeric.XX_XX_XX_DOT
            )
            // The reverse of the other country checks: KG gets free text here, and every other
            // country, including none, gets numeric input.
            ClientInfoKeys.GKEDKey -> TextFieldElement(
                key = key,
                inputType = if (countryCompanyId == CountriesCompany.KG.idFromCatalog) InputType.TEXT else InputType.NUMERIC,
                labelRes = R.string.shared_gked,
                value = clientInfo.company?.gked,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 255
            )
            ClientInfoKeys.OKEDKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_oked,
                value = clientInfo.company?.oked,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 5
            )
            // Shows the same company ogrn value as PSRNSPKey with the same 15-digit cap. Only the
            // PSRNSPKey variant can show an error.
            ClientInfoKeys.PSRNKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_psrn,
                value = clientInfo.company?.ogrn,
                maxLength = 15
            )
            ClientInfoKeys.KPPKey -> TextFieldElement(
                key = key,
                inputType = InputType.NUMERIC,
                labelRes = R.string.shared_kpp,
                value = clientInfo.company?.kpp,
                hasError = fieldsWithErrors.contains(key),
                maxLength = 9
            )
            // A null basis gives an empty list and no clear icon.
            ClientInfoKeys.GroundsForActionKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_acts_on_basis),
                text = TextValue.ValueSpace(listOfNotNull(clientInfo.groundsForAction)),
                showClearIcon = clientInfo.groundsForAction != null
            )
            // The clear icon needs a non-empty region title. A region with a blank title shows
            // neither text nor icon.
            ClientInfoKeys.RegionOfLegalAddressKey -> CellElement.TinySubhead(
                key = key,
                titleRes = TextValue.TextRes(R.string.shared_region_of_legal_address),
                text = TextValue.Text(clientInfo.legalAddressRegion?.title),
                showClearIcon = clientInfo.legalAddressRegion?.title.isNotNullOrEmpty()
            )
            ClientInfoKeys.LegalAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                labelRes = R.string.shared_legal_address,
                value = clientInfo.legalAddress
            )
            ClientInfoKeys.LegalAddressPostalCodeKey -> {
                // Only RUS gets numeric input capped at 6 digits. Any other or missing country
                // gets text up to 255 characters, so postal codes with letters are accepted there.
                // The mailing-address postal code uses the same rule, and the two should stay in
                // step.
                val inputType = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) {
                    InputType.NUMERIC
                } else {
                    InputType.TEXT
                }
                TextFieldElement(
                    key = key,
                    inputType = inputType,
                    labelRes = R.string.shared_legal_address_postal_code,
                    value = clientInfo.legalAddressPostalCode,
                    maxLength = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) 6 else 255,
                    hasError = fieldsWithErrors.contains(key)
                )
            }
            ClientInfoKeys.MailingAddressKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                labelRes = R.string.shared_postal_address,
                value = clientInfo.mailingAddress
            )
            ClientInfoKeys.MailingAddressPostalCodeKey -> {
                // Same country rule as the legal-address postal code: numeric with 6 digits for
                // RUS, text with 255 characters otherwise.
                val inputType = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) {
                    InputType.NUMERIC
                } else {
                    InputType.TEXT
                }
                TextFieldElement(
                    key = key,
                    inputType = inputType,
                    labelRes = R.string.shared_mailing_address_postal_code,
                    value = clientInfo.mailingAddressPostalCode,
                    maxLength = if (countryCompanyId == CountriesCompany.RUS.idFromCatalog) 6 else 255,
                    hasError = fieldsWithErrors.contains(key)
                )
            }
            ClientInfoKeys.BankRequisitesKey -> TextElement(
                key = key,
                textRes = R.string.shared_bank_requisites,
                style = R.style.Headline,
                backgroundColor = ColorDesc.bgContainer
            )
            ClientInfoKeys.AbroadPassportTitleKey -> TextElement(
                key = key,
                textRes = R.string.shared_international_passport,
                style = R.style.Headline,
                backgroundColor = ColorDesc.bgContainer
            )
            ClientInfoKeys.AbroadPassportAuthorityKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_issuing_authority,
                value = clientInfo.abroadPassportAuthority
            )
            ClientInfoKeys.AbroadPassportDateOfIssueKey -> {
                val fieldItem = getDateFieldItem(clientInfo.abroadPassportDateOfIssue)
                element.copy(
                    key,
                    value = clientInfo.abroadPassportDateOfIssue?.convertBySDF("dd.MM.yyyy"),
                    fieldItem = fieldItem
                )
            }
            // Built directly for the same reason as the internal passport's expiry date: it needs
            // the expiry label.
            ClientInfoKeys.AbroadPassportDateOfExpiryKey -> {
                val fieldItem = getDateFieldItem(clientInfo.abroadPassportDateOfExpiry)
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    labelRes = R.string.shared_expiration_date_of_document,
                    fieldItem = fieldItem,
                    value = clientInfo.abroadPassportDateOfExpiry?.convertBySDF("dd.MM.yyyy"),
                    isEditable = false
                )
            }
            ClientInfoKeys.AbroadPassportSeriesNumberKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_document_series_number,
                value = clientInfo.abroadPassportSeriesAndNumber
            )
            ClientInfoKeys.AbroadPassportPersonalCodeKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT,
                labelRes = R.string.shared_personal_number,
                value = clientInfo.abroadPassportPersonalCode
            )
            ClientInfoKeys.AbroadPassportPlaceOfBirthKey -> elementPlaceOfBirth.copy(
                key,
                value = clientInfo.abroadPassportPlaceOfBirth
            )
            ClientInfoKeys.AbroadPassportAddressOfLivingKey -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                labelRes = R.string.shared_address_of_living,
                value = clientInfo.abroadPassportAddressOfLiving
            )
            ClientInfoKeys.WhiteSpacing -> SpacingElement(
                spacingRes = R.dimen.spacing_h,
                colorRes = ColorDesc.bgContainer
            )
            ClientInfoKeys.BigSpacing -> SpacingElement(
                spacingRes = R.dimen.item_height_xxh
            )
            else -> SpacingElement()
        }
    }

    /**
     * Chooses the trailing icon of a date field. A set date gets a close icon in the normal icon
     * colour; a null date gets a calendar icon in the accent colour. The same Date drives both the
     * icon and the formatted value, so the icon always matches whether text is shown.
     */
    private fun getDateFieldItem(date: Date?) = date?.let {
        TextFieldItem.IconRes(
            iconRes = R.drawable.ic_round_close,
            iconColorDesc = ColorDesc.iconNormal
        )
    } ?: TextFieldItem.IconRes(
        iconRes = R.drawable.ic_event,
        iconColorDesc = ColorDesc.accentNormal
    )

}
