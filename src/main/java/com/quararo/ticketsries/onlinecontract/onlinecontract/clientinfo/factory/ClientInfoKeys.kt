package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Holds the keys for the client-info screen elements. Every key except PassportIssuedByWhomKey is
 * an object, so each one exists once, and two uses of the same key are always equal.
 * PassportIssuedByWhomKey is a data class, so its equality comes from hintText. Two instances with
 * the same hintText are equal, and instances with different values are different keys. Adding a
 * field to any other key means turning its object into a class. Every place that uses that key
 * must then build an instance with a value, and equality will depend on that value.
 */
object ClientInfoKeys {

    /**
     * Адресс регистрации для паспоров другой страны
     */
    object AbroadPassportAddressOfLivingKey : ScreenElementKey

    /**
     * Authority that issued the passport для паспоров другой страны
     */
    object AbroadPassportAuthorityKey : ScreenElementKey

    /**
     * The date until which the passport is valid для паспоров другой страны
     */
    object AbroadPassportDateOfExpiryKey : ScreenElementKey

    /**
     * Passport issue date для паспоров другой страны
     */
    object AbroadPassportDateOfIssueKey : ScreenElementKey

    /**
     * The personal number of the holder для паспоров другой страны
     */
    object AbroadPassportPersonalCodeKey : ScreenElementKey

    /**
     * Place of birth для паспоров другой страны
     */
    object AbroadPassportPlaceOfBirthKey : ScreenElementKey

    /**
     * Passport series and number для паспоров другой страны
     */
    object AbroadPassportSeriesNumberKey : ScreenElementKey

    /**
     * Passport data для паспоров другой страны
     */
    object AbroadPassportTitleKey : ScreenElementKey

    /**
     * Checking account
     */
    object BankCheckingAccountKey : ScreenElementKey

    /**
     * Bank
     */
    object BankKey : ScreenElementKey

    /**
     * Bank name
     */
    object BankNameKey : ScreenElementKey

    /**
     * Bank details of the client
     */
    object BankRequisitesKey : ScreenElementKey

    /**
     * This spacer key is an object with no fields, like Spacing and WhiteSpacing. Each BigSpacing
     * used on a screen shares this one instance. Renaming or merging it with another spacer key
     * changes which elements compare as equal.
     */
    object BigSpacing : ScreenElementKey

    /**
     * Birth certificate issue date
     */
    object BirthCertificateIssueDateKey : ScreenElementKey

    /**
     * Who issued the birth certificate
     */
    object BirthCertificateIssuedByWhomKey : ScreenElementKey

    /**
     * Birth certificate number
     */
    object BirthCertificateNumberKey : ScreenElementKey

    /**
     * Place of birth on the birth certificate
     */
    object BirthCertificatePlaceOfBirthKey : ScreenElementKey

    /**
     * Record number in the birth certificate
     */
    object BirthCertificateRecordNumberKey : ScreenElementKey

    /**
     * Registration address (in the birth certificate)
     */
    object BirthCertificateRegistrationAddressKey : ScreenElementKey

    /**
     * Registration type (registration in the birth certificate)
     */
    object BirthCertificateRegistrationTypeKey : ScreenElementKey

    /**
     * Birth certificate series
     */
    object BirthCertificateSeriesKey : ScreenElementKey

    /**
     * Birth certificate
     */
    object BirthCertificateTitleKey : ScreenElementKey

    /**
     * Birth date
     */
    object BirthDateKey : ScreenElementKey

    /**
     * Certificate issue date SP
     */
    object CertificateSPIssueDateKey : ScreenElementKey

    /**
     * Certificate SP number
     */
    object CertificateSPNumberKey : ScreenElementKey

    /**
     * SP certificate series
     */
    object CertificateSPSeriesKey : ScreenElementKey

    /**
     * Certificate series and number SP
     */
    object CertificateSPSeriesNumberKey : ScreenElementKey

    /**
     * SP certificate
     */
    object CertificateSPTitleKey : ScreenElementKey

    /**
     * Citizenship
     */
    object CitizenshipKey : ScreenElementKey

    /**
     * Company name
     */
    object CompanyNameKey : ScreenElementKey

    /**
     * Correspondent account
     */
    object CorrespondentAccountKey : ScreenElementKey

    /**
     * Country
     */
    object CountryCompanyKey : ScreenElementKey

    /**
     * E-mail
     */
    object EmailKey : ScreenElementKey

    /**
     * GKED
     */
    object GKEDKey : ScreenElementKey

    /**
     * Sex
     */
    object GenderKey : ScreenElementKey

    /**
     * The ground for the authorized person to conclude a contract
     */
    object GroundsForActionKey : ScreenElementKey

    /**
     * IIK
     */
    object IIKKey : ScreenElementKey

    /**
     * IIN
     */
    object IINKey : ScreenElementKey

    /**
     * ITN
     */
    object ITNKey : ScreenElementKey

    /**
     * KBE
     */
    object KBEKey : ScreenElementKey

    /**
     * KNP
     */
    object KNPKey : ScreenElementKey

    /**
     * KPP
     */
    object KPPKey : ScreenElementKey

    /**
     * Legal address
     */
    object LegalAddressKey : ScreenElementKey

    /**
     * Postal code
     */
    object LegalAddressPostalCodeKey : ScreenElementKey

    /**
     * Legal entity/individual
     */
    object LegalEntityIndividualKey : ScreenElementKey

    /**
     * MFO
     */
    object MFOKey : ScreenElementKey

    /**
     * Mailing address
     */
    object MailingAddressKey : ScreenElementKey

    /**
     * Mailing address postal code
     */
    object MailingAddressPostalCodeKey : ScreenElementKey

    /**
     * Name
     */
    object NameKey : ScreenElementKey

    /**
     * OKED
     */
    object OKEDKey : ScreenElementKey

    /**
     * OKPO
     */
    object OKPOKey : ScreenElementKey

    /**
     * OKVED
     */
    object OKVEDKey : ScreenElementKey

    /**
     * PSRN
     */
    object PSRNKey : ScreenElementKey

    /**
     * PSRNSP
     */
    object PSRNSPKey : ScreenElementKey

    /**
     * Passport data
     */
    object PassportDataTitleKey : ScreenElementKey

    /**
     * The date until which the passport is valid
     */
    object PassportDateOfExpiryKey : ScreenElementKey

    /**
     * The division code of the authority that issued the passport
     */
    object PassportDivisionCodeKey : ScreenElementKey

    /**
     * Passport issue date
     */
    object PassportIssueDateKey : ScreenElementKey

    /**
     * Authority that issued the passport
     */
    data class PassportIssuedByWhomKey(val hintText: Int) : ScreenElementKey

    /**
     * Passport number
     */
    object PassportNumberKey : ScreenElementKey

    /**
     * The personal number of the holder
     */
    object PassportPersonalCodeKey : ScreenElementKey

    /**
     * Place of birth
     */
    object PassportPlaceOfBirthKey : ScreenElementKey

    /**
     * Registration address (in the passport)
     */
    object PassportRegistrationAddressKey : ScreenElementKey

    /**
     * Registration type (registration in the passport)
     */
    object PassportRegistrationTypeKey : ScreenElementKey

    /**
     * Passport series
     */
    object PassportSeriesKey : ScreenElementKey

    /**
     * Passport series and number
     */
    object PassportSeriesNumberKey : ScreenElementKey

    /**
     * Patronymic
     */
    object PatronymicKey : ScreenElementKey

    /**
     * Position
     */
    object PositionKey : ScreenElementKey

    /**
     * RCBIC
     */
    object RCBICBankKey : ScreenElementKey

    /**
     * Registration number
     */
    object RegNumberKey : ScreenElementKey

    /**
     * Region
     */
    object RegionKey : ScreenElementKey

    /**
     * Region of legal address
     */
    object RegionOfLegalAddressKey : ScreenElementKey

    /**
     * Registration number
     */
    object RegistrationNumberKey : ScreenElementKey

    /**
     * Registration
     */
    object RegistrationTitleKey : ScreenElementKey

    /**
     * SP
     */
    object SPKey : ScreenElementKey

    /**
     * SP name
     */
    object SPNameKey : ScreenElementKey

    /**
     * This spacer key carries no data, so all uses of Spacing share one equal key. Any difference
     * between spacers on one screen cannot come from this key. It stays distinct from BigSpacing
     * and WhiteSpacing only because it is a separate object.
     */
    object Spacing : ScreenElementKey

    /**
     * Surname
     */
    object SurnameKey : ScreenElementKey

    /**
     * Total information
     */
    object TotalInformationKey : ScreenElementKey

    /**
     * Type of person
     */
    object TypePersonKey : ScreenElementKey

    /**
     * UGNS
     */
    object UGNSKey : ScreenElementKey

    /**
     * UNP
     */
    object UNPKey : ScreenElementKey

    /**
     * This spacer key carries no data. Every element built with WhiteSpacing therefore has the
     * same key, and the key alone cannot tell two white spacers apart. It is a separate object
     * from Spacing and BigSpacing, so it never equals either of them.
     */
    object WhiteSpacing : ScreenElementKey
}
