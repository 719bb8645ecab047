/*
 * Works out which client fields were emptied by comparing an edited Client with the original one.
 * The JSON keys of those fields are recorded in the copy's fieldsToDelete, companyFieldsToDelete
 * and bankFieldsToDelete lists. Three builder functions map the main, company and bank groups of a
 * Client to maps keyed by FieldName. getClearedFields runs one builder on both clients and keeps
 * the keys whose original value was set but is now empty or zero. Only String, Long and Int values
 * are compared.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.fieldextensions

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.models.data.client.Client

/**
 * Call this on the edited client, with the unchanged client as the argument; swapping them would
 * report newly filled fields instead of cleared ones. All other properties are copied from the
 * receiver unchanged.
 */
fun Client.copyWithClearedFields(
    originalClient: Client,
): Client = copy(
    fieldsToDelete = getClearedFields(originalClient) {
        configureMainFields(it)
    },

    companyFieldsToDelete = getClearedFields(originalClient) {
        // Each group is computed separately, so a cleared bank name is reported only in
        // bankFieldsToDelete, while the checking account belongs to the company group.
        configureCompanyFields(it)
    },

    bankFieldsToDelete = getClearedFields(originalClient) {
        configureBankFields(it)
    }
)

/**
 * The same builder is applied to both clients, so the two maps share keys. Only the original's
 * entries are visited, so a field that is empty in the original is never reported.
 */
private fun Client.getClearedFields(
    originalClient: Client,
    function: (Client) -> Map<FieldName, Any?>
): List<String> {
    val thisClientMap = function(this)
    val originalClientMap = function(originalClient)

    val clearedFields = mutableListOf<String>()

    // For example, an original lastName "X" with an edited lastName "" adds LAST_NAME's jsonKey. A
    // null original value matches no branch and yields false. When the edited map lacks the key,
    // as when the edited client has no company but the original has one, the lookup gives null,
    // and every filled original field of that group is reported. The as? cast also gives null when
    // the types do not match.
    originalClientMap.forEach { (key, value) ->
        val isClearField = when (value){
            is String -> value.isNotNullOrEmpty() && (thisClientMap[key] as? String).isNullOrEmpty()
            is Long -> value.isNotNullOrZero() && ((thisClientMap[key] as? Long).isNullOrZero())
            is Int -> value.isNotNullOrZero() && (thisClientMap[key] as? Int).isNullOrZero()
            else -> false
        }

        // Iteration follows the insertion order of mapOf, so the result lists keys in the
        // builder's order, each key at most once.
        if (isClearField) clearedFields.add(key.jsonKey)
    }

    return clearedFields
}


/**
 * Entries whose values are neither String, Long nor Int are skipped by getClearedFields, so adding
 * a field of another type here does not change the result.
 */
private fun configureMainFields(thisClient: Client): Map<FieldName, Any?> {
    return mapOf(
        FieldName.LAST_NAME to thisClient.lastName,
        FieldName.MIDDLE_NAME to thisClient.middleName,
        FieldName.EMAIL to thisClient.email,
        FieldName.BIRTHDAY to thisClient.birthDate,
        FieldName.CITIZENSHIP to thisClient.citizenshipId,
        FieldName.PASSPORT_AUTHORITY to thisClient.passportAuthority,
        FieldName.PASSPORT_DATE_OF_ISSUE to thisClient.passportDateOfIssue,
        FieldName.PASSPORT_DATE_OF_EXPIRY to thisClient.passportDateOfExpiry,
        FieldName.PASSPORT_AUTHORITY_DEPARTMENT_CODE to thisClient.passportAuthorityDepartmentCode,
        FieldName.PASSPORT_SERIES to thisClient.passportSeries,
        FieldName.PASSPORT_NUMBER to thisClient.passportNumber,
        FieldName.PASSPORT_PLACE_OF_BIRTH to thisClient.passportPlaceOfBirth,
        FieldName.PASSPORT_REGISTRATION_TYPE to thisClient.passportRegistrationType,
        FieldName.PASSPORT_REGISTRATION_ADDRESS to thisClient.passportRegistrationAddress,
        FieldName.PASSPORT_SERIES_NUMBER to thisClient.passportSeriesNumber,
        FieldName.PASSPORT_PERSONAL_CODE to thisClient.passportPersonalCode,
        FieldName.BIRTH_CERTIFICATE_AUTHORITY to thisClient.birthCertificateAuthority,
        FieldName.BIRTH_CERTIFICATE_DATE_OF_ISSUE to thisClient.birthCertificateDateOfIssue,
        FieldName.BIRTH_CERTIFICATE_SERIES to thisClient.birthCertificateSeries,
        FieldName.BIRTH_CERTIFICATE_NUMBER to thisClient.birthCertificateNumber,
        FieldName.BIRTH_CERTIFICATE_RECORD_NUMBER to thisClient.birthCertificateRecordNumber,
        FieldName.BIRTH_CERTIFICATE_PLACE_OF_BIRTH to thisClient.birthCertificatePlaceOfBirth,
        FieldName.BIRTH_CERTIFICATE_REGISTRATION_TYPE to thisClient.birthCertificateRegistrationType,
        FieldName.BIRTH_CERTIFICATE_REGISTRATION_ADDRESS to thisClient.birthCertificateRegistrationAddress,
        FieldName.ABROAD_PASSPORT_AUTHORITY to thisClient.abroadPassportAuthority,
        FieldName.ABROAD_PASSPORT_DATE_OF_ISSUE to thisClient.abroadPassportDateOfIssue,
        FieldName.ABROAD_PASSPORT_DATE_OF_EXPIRY to thisClient.abroadPassportDateOfExpiry,
        FieldName.ABROAD_PASSPORT_SERIES_AND_NUMBER to thisClient.abroadPassportSeriesAndNumber,
        FieldName.ABROAD_PASSPORT_PERSONAL_CODE to thisClient.abroadPassportPersonalCode,
        FieldName.ABROAD_PASSPORT_PLACE_OF_BIRTH to thisClient.abroadPassportPlaceOfBirth,
        FieldName.ABROAD_PASSPORT_ADDRESS_OF_LIVING to thisClient.abroadPassportAddressOfLiving,
        FieldName.SELF_EMPLOYED_CERTIFICATE_SERIES to thisClient.selfEmployedCertificateSeries,
        FieldName.SELF_EMPLOYED_CERTIFICATE_NUMBER to thisClient.selfEmployedCertificateNumber,
        FieldName.SELF_EMPLOYED_CERTIFICATE_DATE_OF_ISSUE to thisClient.selfEmployedCertificateDateOfIssue,
    )
}


/**
 * Client-level fields such as companyBasisId and the legal and mailing addresses are included only
 * when company is non-null. With no company the map is empty, and none of these fields can be
 * reported.
 */
private fun configureCompanyFields(thisClient: Client): Map<FieldName, Any?> =
    thisClient.company?.let { company ->
        mapOf(
            FieldName.COMPANY_BASIS_ID to thisClient.companyBasisId,
            FieldName.COMPANY_POSITION_GENITIVE to thisClient.companyPositionGenitive,
            FieldName.COMPANY_INN to company.inn,
            FieldName.KPP to company.kpp,
            FieldName.OKPO to company.okpo,
            FieldName.OGRN to company.ogrn,
            FieldName.OKVED to company.okved,
            FieldName.LEGAL_ADDRESS_POSTAL_CODE to thisClient.legalAddressPostalCode,
            FieldName.LEGAL_ADDRESS_REGION_ID to thisClient.legalAddressRegionId,
            FieldName.LEGAL_ADDRESS_TEXT to thisClient.legalAddress,
            FieldName.MAILING_ADDRESS_POSTAL_CODE to thisClient.mailingAddressPostalCode,
            FieldName.MAILING_ADDRESS_TEXT to thisClient.mailingAddress,
            FieldName.BANK_CHECKING_ACCOUNT to company.bankCheckingAccount,
            FieldName.COMPANY_NAME to company.name,
            FieldName.KBE to company.kbe,
            FieldName.KNP to company.knp,
            FieldName.GKED to company.gked,
            FieldName.OKED to company.oked,
            FieldName.IIK to company.iik,
            FieldName.IIN to company.iin,
            FieldName.REGISTRATION_NUMBER to company.registrationNumber,
            FieldName.UGNS to company.ugns,
            FieldName.UNP to company.unp
        )
    } ?: emptyMap()

/**
 * The values are typed as String, so only the String branch of getClearedFields applies; a missing
 * company or bank gives an empty map.
 */
private fun configureBankFields(thisClient: Client): Map<FieldName, String?> =
    thisClient.company?.bank?.let { bank ->
        mapOf(
            FieldName.BANK_NAME to bank.name,
            FieldName.BIK to bank.bik,
            FieldName.CORRESPONDENT_ACCOUNT to bank.correspondentAccount,
            FieldName.REG_NUMBER to bank.registrationNumber,
            FieldName.MFO to bank.mfo
        )
    } ?: emptyMap()
