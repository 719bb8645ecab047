/*
 * Collects the keys of client-info fields whose entered values fail validation and returns them as
 * one ordered list. getFieldsWithError checks the name and email, then takes exactly one branch:
 * legal face, under-14 person, or adult. The legal and adult branches both append the company and
 * bank checks; the minor branch does not. Length rules run through FieldCheck and format rules
 * through isIncorrectRegex. Each helper builds its own list, which the caller appends in order. A
 * key can appear twice, because some fields get both a regex check and a length check.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.fieldextensions

import com.core.models.data.control.PersonTypeSegments
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.mnemonic.onlinecontract.TypePerson
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys
import com.dorroro.profile.core.data.email.Email

/**
 * Keys come out in check order: NameKey first when firstName is null or empty, then EmailKey, then
 * the branch keys. An empty list means no check fired.
 */
internal fun ClientInfoUi.getFieldsWithError(): List<ScreenElementKey> {
    val fieldsWithError = mutableListOf<ScreenElementKey>()
    if (firstName.isNullOrEmpty()) {
        fieldsWithError.add(ClientInfoKeys.NameKey)
    }

    // The flag is true, and EmailKey is added, only when the email is non-empty and
    // Email(email).isValid() returns false; a null or empty email adds nothing.
    val isEmailValid = !email.isNullOrEmpty() && !Email(email).isValid()

    if (isEmailValid) fieldsWithError.add(ClientInfoKeys.EmailKey)

    // typeFace LEGAL takes precedence over typePerson, so a legal face is never checked as a minor
    // or an adult. Any non-legal typePerson other than BELOW_14 falls to the adult checks.
    if (typeFace == PersonTypeSegments.LEGAL) {
        fieldsWithError.addAll(validateFieldsForLegalFace())
    } else {
        if (typePerson == TypePerson.BELOW_14) {
            fieldsWithError.addAll(validateFieldsForMinors())
        } else {
            fieldsWithError.addAll(validateFieldsForAdults())
        }
    }
    return fieldsWithError
}

private fun ClientInfoUi.validateFieldsForMinors(): List<ScreenElementKey> {
    val fieldsWithError = mutableListOf<ScreenElementKey>()
    // When filled, the certificate number must be exactly 6 characters; for example, "12345" adds
    // BirthCertificateNumberKey.
    FieldCheck(
        birthCertificateNumber,
        ClientInfoKeys.BirthCertificateNumberKey,
        6
    ).getKeyIfIncorrectLength().also { it?.let(fieldsWithError::add) }
    // The expected format is 1–4 Latin capitals, a hyphen, then two Cyrillic capitals. The whole
    // string must match, so a trailing space also flags the series.
    if (birthCertificateSeries.isIncorrectRegex("[A-Z]{1,4}-[А-Я]{2}")) {
        fieldsWithError.add(ClientInfoKeys.BirthCertificateSeriesKey)
    }
    return fieldsWithError
}

private fun ClientInfoUi.validateFieldsForAdults(): List<ScreenElementKey> {
    val fieldsWithError = mutableListOf<ScreenElementKey>()

    val validationChecks = mutableListOf(
        FieldCheck(
            passportSeries,
            ClientInfoKeys.PassportSeriesKey,
            4
        ),
        FieldCheck(
            passportNumber,
            ClientInfoKeys.PassportNumberKey,
            6
        ),
        FieldCheck(
            selfEmployedCertificateSeries,
            ClientInfoKeys.CertificateSPSeriesKey,
            2
        ),
        FieldCheck(
            selfEmployedCertificateNumber,
            ClientInfoKeys.CertificateSPNumberKey,
            9
        ),
    )
    for (check in validationChecks) {
        check.getKeyIfIncorrectLength()?.let(fieldsWithError::add)
    }
    // This must stay after the loop because it reads the keys the loop added. The combined
    // CertificateSPSeriesNumberKey is added alongside the separate keys, not instead of them. For
    // example, series "123" (3 characters, 2 allowed) yields CertificateSPSeriesKey and then
    // CertificateSPSeriesNumberKey.
    val seriesOrNumberError =
        fieldsWithError.any {
            it == ClientInfoKeys.CertificateSPSeriesKey ||
                it == ClientInfoKeys.CertificateSPNumberKey
        }
    if (seriesOrNumberError) fieldsWithError.add(ClientInfoKeys.CertificateSPSeriesNumberKey)
    // The department code needs three digits, a hyphen and three digits: "770-001" passes, while
    // "770001" adds PassportDivisionCodeKey.
    if (passportAuthorityDepartmentCode.isIncorrectRegex("\\d{3}-\\d{3}")) {
        fieldsWithError.add(ClientInfoKeys.PassportDivisionCodeKey)
    }
    fieldsWithError.addAll(validateBankAndCompanyFields())
    return fieldsWithError
}

private fun ClientInfoUi.validateFieldsForLegalFace(): List<ScreenElementKey> {
    val fieldsWithError = mutableListOf<ScreenElementKey>()
    val validationChecks = mutableListOf(
        *when {
            // isKG is tested before isUZ, so the first true flag decides. Those regions check only
            // the ITN length (14 or 9 characters). The else branch accepts an ITN of 10 or 12
            // characters and also checks IIN, KPP and both postal codes; for example, an
            // 11-character inn adds ITNKey.
            isKG -> arrayOf(FieldCheck(company?.inn, ClientInfoKeys.ITNKey, 14))
            isUZ -> arrayOf(FieldCheck(company?.inn, ClientInfoKeys.ITNKey, 9))
            else -> arrayOf(
                FieldCheck(company?.inn, ClientInfoKeys.ITNKey, 10, 12),
                FieldCheck(company?.iin, ClientInfoKeys.IINKey, 12),
                FieldCheck(company?.kpp, ClientInfoKeys.KPPKey, 9),
                FieldCheck(
                    legalAddressPostalCode,
                    ClientInfoKeys.LegalAddressPostalCodeKey,
                    6
                ),
                FieldCheck(
                    mailingAddressPostalCode,
                    ClientInfoKeys.MailingAddressPostalCodeKey,
                    6
                )
            )
        }
    )

    for (check in validationChecks) {
        check.getKeyIfIncorrectLength()?.let(fieldsWithError::add)
    }
    // Exactly one of SPNameKey or CompanyNameKey is added when the company name is null or empty,
    // chosen by isRU. A null company counts as an empty name.
    if (isRU && company?.name.isNullOrEmpty()) {
        fieldsWithError.add(ClientInfoKeys.SPNameKey)
    }
    if (!isRU && company?.name.isNullOrEmpty()) {
        fieldsWithError.add(ClientInfoKeys.CompanyNameKey)
    }

    // OKVED is one or two digits, followed by up to two more dot-separated groups of one or two
    // digits: "62.01.1" passes, while "620.1" is flagged.
    if (company?.okved.isIncorrectRegex("^\\d{1,2}(\\.\\d{1,2}){0,2}$")) {
        fieldsWithError.add(ClientInfoKeys.OKVEDKey)
    }

    // This regex runs for every region. When isKZ is the region flag chosen in
    // validateBankAndCompanyFields, iik also gets a 20-length check there, so "KZ123" adds IIKKey
    // twice.
    if (company?.iik.isIncorrectRegex("^KZ\\d{18}$")) {
        fieldsWithError.add(ClientInfoKeys.IIKKey)
    }
    fieldsWithError.addAll(validateBankAndCompanyFields())
    return fieldsWithError
}

/**
 * Returns an empty list when company is null. Correspondent account (20) and BIK (9) are checked
 * for every region, and the when adds the region-specific checks.
 */
private fun ClientInfoUi.validateBankAndCompanyFields(): List<ScreenElementKey> =
    company?.let { company ->
        val validationChecks = listOf(
            FieldCheck(
                company.bank?.correspondentAccount,
                ClientInfoKeys.CorrespondentAccountKey,
                20
            ),
            FieldCheck(
                company.bank?.bik,
                ClientInfoKeys.RCBICBankKey,
                9
            ),
            *when {
                // Only the first true flag, tested in KG, BY, UZ, KZ order, contributes. The else
                // case checks the checking account (20), OGRN (13 or 15) and OKPO (8 or 10); for
                // example, a 9-character okpo adds OKPOKey.
                isKG -> arrayOf(
                    FieldCheck(company.okpo, ClientInfoKeys.OKPOKey, 8),
                    FieldCheck(
                        company.bankCheckingAccount,
                        ClientInfoKeys.BankCheckingAccountKey,
                        16
                    ),
                    FieldCheck(
                        company.bank?.registrationNumber,
                        ClientInfoKeys.RegNumberKey,
                        12
                    )
                )
                isBY -> arrayOf(
                    FieldCheck(company.okpo, ClientInfoKeys.OKPOKey, 9),
                    FieldCheck(
                        company.unp,
                        ClientInfoKeys.UNPKey,
                        9
                    )
                )
                isUZ -> arrayOf(
                    FieldCheck(company.oked, ClientInfoKeys.OKEDKey, 5),
                    FieldCheck(
                        company.bank?.mfo,
                        ClientInfoKeys.MFOKey,
                        5
                    )
                )
                isKZ -> arrayOf(
                    FieldCheck(company.iik, ClientInfoKeys.IIKKey, 20),
                    FieldCheck(
                        company.knp,
                        ClientInfoKeys.KNPKey,
                        3
                    )
                )
                else -> arrayOf(
                    FieldCheck(company.bankCheckingAccount, ClientInfoKeys.BankCheckingAccountKey, 20),
                    FieldCheck(company.ogrn, ClientInfoKeys.PSRNSPKey, 13, 15),
                    FieldCheck(company.okpo, ClientInfoKeys.OKPOKey, 8, 10)
                )
            },

        )
        // mapNotNull keeps only the keys of failing checks, in list order.
        validationChecks.mapNotNull(FieldCheck::getKeyIfIncorrectLength)
    }.orEmpty()

/**
 * Returns the key when isLengthCorrect is true. By FieldCheck's getter, that means the value
 * passes isNotNullOrEmpty and its length equals none of the allowed lengths; for example, lengths
 * 10 and 12 with an 11-character value give the key.
 */
private fun FieldCheck.getKeyIfIncorrectLength(): ScreenElementKey? {
    return when {
        isLengthCorrect -> key
        else -> null
    }
}

/**
 * Reports a mismatch only after isNotNullOrEmpty returns true, which the !! relies on. The pattern
 * is compiled on every call and must match the whole string, not just a part of it.
 */
private fun String?.isIncorrectRegex(
    pattern: String
) = isNotNullOrEmpty() && pattern.toRegex().matches(this!!).not()
