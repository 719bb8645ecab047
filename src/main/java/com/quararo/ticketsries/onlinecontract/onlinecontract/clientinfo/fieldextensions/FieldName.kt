/*
 * Maps each client-info field to the JSON key string it goes by, grouped by region comments into
 * personal, passport, birth-certificate, foreign-passport, self-employed and legal-entity fields.
 * The constant name and its jsonKey are independent, and several keys are shorter or shaped
 * differently from the name, so matching against JSON must use jsonKey rather than the constant
 * name. Every jsonKey here is distinct.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.fieldextensions

/**
 * jsonKey is the only data each constant carries. Changing a string changes the key that constant
 * stands for, while renaming a constant leaves its key alone.
 */
internal enum class FieldName(val jsonKey: String) {
    //region flatForm
    LAST_NAME("lastName"),
    MIDDLE_NAME("middleName"),
    EMAIL("email"),
    /**
     * The key is camel-cased "birthDay", although the constant spells it as one word.
     */
    BIRTHDAY("birthDay"),
    CITIZENSHIP("citizenship"),
    //endregion
    //region ruPassport
    PASSPORT_AUTHORITY("passportAuthority"),
    PASSPORT_DATE_OF_ISSUE("passportDateOfIssue"),
    PASSPORT_DATE_OF_EXPIRY("passportDateOfExpiry"),
    PASSPORT_AUTHORITY_DEPARTMENT_CODE("passportAuthorityDepartmentCode"),
    PASSPORT_SERIES("passportSeries"),
    PASSPORT_NUMBER("passportNumber"),
    PASSPORT_PLACE_OF_BIRTH("passportPlaceOfBirth"),
    PASSPORT_REGISTRATION_TYPE("passportRegistrationType"),
    PASSPORT_REGISTRATION_ADDRESS("passportRegistrationAddress"),
    //endregion
    //region ruPassport KG
    PASSPORT_SERIES_NUMBER("passportSeriesNumber"),
    PASSPORT_PERSONAL_CODE("passportPersonalCode"),
    //endregion
    //region childForm
    BIRTH_CERTIFICATE_AUTHORITY("birthCertificateAuthority"),
    BIRTH_CERTIFICATE_DATE_OF_ISSUE("birthCertificateDateOfIssue"),
    BIRTH_CERTIFICATE_SERIES("birthCertificateSeries"),
    BIRTH_CERTIFICATE_NUMBER("birthCertificateNumber"),
    BIRTH_CERTIFICATE_RECORD_NUMBER("birthCertificateRecordNumber"),
    BIRTH_CERTIFICATE_PLACE_OF_BIRTH("birthCertificatePlaceOfBirth"),
    BIRTH_CERTIFICATE_REGISTRATION_TYPE("birthCertificateRegistrationType"),
    BIRTH_CERTIFICATE_REGISTRATION_ADDRESS("birthCertificateRegistrationAddress"),
    //endregion
    //region notRuPassport
    ABROAD_PASSPORT_AUTHORITY("abroadPassport_authority"),
    /**
     * Foreign-passport keys carry an abroadPassport_ prefix joined by an underscore, unlike every
     * other group.
     */
    ABROAD_PASSPORT_DATE_OF_ISSUE("abroadPassport_dateOfIssue"),
    ABROAD_PASSPORT_DATE_OF_EXPIRY("abroadPassport_dateOfExpiry"),
    /**
     * Here and on the next line, the key suffix differs from the constant: "passportSeriesNumber"
     * for series-and-number, and "personalNumber" for the personal code.
     */
    ABROAD_PASSPORT_SERIES_AND_NUMBER("abroadPassport_passportSeriesNumber"),
    ABROAD_PASSPORT_PERSONAL_CODE("abroadPassport_personalNumber"),
    ABROAD_PASSPORT_PLACE_OF_BIRTH("abroadPassport_placeOfBirth"),
    ABROAD_PASSPORT_ADDRESS_OF_LIVING("abroadPassport_addressOfLivingText"),
    //endregion
    // region selfEmployedPartFVK
    SELF_EMPLOYED_CERTIFICATE_SERIES("selfEmployedCertificateSeries"),
    SELF_EMPLOYED_CERTIFICATE_NUMBER("selfEmployedCertificateNumber"),
    SELF_EMPLOYED_CERTIFICATE_DATE_OF_ISSUE("selfEmployedCertificateDateOfIssue"),
    // endregion
    // region LegalForm
    COMPANY_BASIS_ID("companyBasisId"),
    COMPANY_POSITION_GENITIVE("companyPositionGenitive"),
    /**
     * COMPANY_INN and BANK_NAME map to bare keys ("inn", "name"), without the company or bank part
     * of the constant name.
     */
    COMPANY_INN("inn"),
    KPP("kpp"),
    OKPO("okpo"),
    OGRN("ogrn"),
    OKVED("okved"),
    LEGAL_ADDRESS_POSTAL_CODE("legalAddressPostalCode"),
    LEGAL_ADDRESS_REGION_ID("legalAddressRegionId"),
    LEGAL_ADDRESS_TEXT("legalAddressText"),
    MAILING_ADDRESS_POSTAL_CODE("mailingAddressPostalCode"),
    MAILING_ADDRESS_TEXT("mailingAddressText"),
    BANK_CHECKING_ACCOUNT("bankCheckingAccount"),
    // endregion
    COMPANY_NAME("companyName"),
    KBE("kbe"),
    KNP("knp"),
    GKED("gked"),
    OKED("oked"),
    IIK("iik"),
    IIN("iin"),
    /**
     * REGISTRATION_NUMBER and REG_NUMBER are separate constants with separate keys,
     * "registrationNumber" and "regNumber".
     */
    REGISTRATION_NUMBER("registrationNumber"),
    UGNS("ugns"),
    UNP("unp"),
    BANK_NAME("name"),
    BIK("bik"),
    CORRESPONDENT_ACCOUNT("correspondentAccount"),
    REG_NUMBER("regNumber"),
    MFO("mfo")
}
