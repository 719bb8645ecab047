package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.core.models.data.control.PersonTypeSegments
import com.core.models.data.country.CountrySpace
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoClassifier
import com.veltario.models.data.dadata.companies.Company
import com.veltario.models.data.regions.Region
import com.veltario.models.mnemonic.onlinecontract.Gender
import com.veltario.models.mnemonic.onlinecontract.GroundsForAction
import com.veltario.models.mnemonic.onlinecontract.RegistrationType
import com.veltario.models.mnemonic.onlinecontract.TypePerson
import com.fenritro.spacescreens.countrycompany.CountriesCompany
import java.util.Date

/**
 * Holds the form state for one client. By default it describes a male individual over 18 who has
 * no self-employed certificate. Every document field is optional and is copied into Client as it
 * is.
 */
data class ClientInfoUi(
    val id: Long? = null,
    override val officeCountryId: Long? = null,
    val email: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val typeFace: PersonTypeSegments = PersonTypeSegments.INDIVIDUAL,
    val typePerson: TypePerson = TypePerson.ABOVE_18,
    val gender: Gender = Gender.MALE,
    val hasSP: Boolean = false,
    val citizenship: CountrySpace? = null,
    val company: Company? = null,
    val birthDate: Date? = null,
    val passportAuthority: String? = null,
    val passportAuthorityDepartmentCode: String? = null,
    val passportSeries: String? = null,
    val passportNumber: String? = null,
    val passportDateOfIssue: Date? = null,
    val passportDateOfExpiry: Date? = null,
    val passportPlaceOfBirth: String? = null,
    val passportRegistrationType: RegistrationType? = null,
    val passportRegistrationAddress: String? = null,
    val passportPersonalCode: String? = null,
    val passportSeriesNumber: String? = null,
    val selfEmployedCertificateSeries: String? = null,
    val selfEmployedCertificateNumber: String? = null,
    val selfEmployedCertificateDateOfIssue: Date? = null,
    val birthCertificateAuthority: String? = null,
    val birthCertificateDateOfIssue: Date? = null,
    val birthCertificateSeries: String? = null,
    val birthCertificateNumber: String? = null,
    val birthCertificateRecordNumber: String? = null,
    val birthCertificatePlaceOfBirth: String? = null,
    val birthCertificateRegistrationType: RegistrationType? = null,
    val birthCertificateRegistrationAddress: String? = null,
    val abroadPassportAuthority: String? = null,
    val abroadPassportDateOfExpiry: Date? = null,
    val abroadPassportSeriesAndNumber: String? = null,
    val abroadPassportPersonalCode: String? = null,
    val abroadPassportDateOfIssue: Date? = null,
    val abroadPassportPlaceOfBirth: String? = null,
    val abroadPassportAddressOfLiving: String? = null,
    val companyPositionGenitive: String? = null,
    val legalAddressRegion: Region? = null,
    val legalAddress: String? = null,
    val legalAddressPostalCode: String? = null,
    val mailingAddress: String? = null,
    val mailingAddressPostalCode: String? = null,
    val groundsForAction: GroundsForAction? = null,
    val countryCompany: CountrySpace? = null,
) : ClientInfoClassifier {
    override val citizenshipId = citizenship?.idFromCatalog

    // These flags are declared in the class body, so equals, hashCode, toString and copy ignore
    // them. copy() builds a new instance and recomputes them from the new values.
    val isLegalEntity = typeFace == PersonTypeSegments.LEGAL
    // These checks compare catalog ids, not instances. When countryCompany is null, all five flags
    // are false. At most one flag is true as long as the CountriesCompany ids are distinct.
    val isRU = countryCompany?.idFromCatalog == CountriesCompany.RUS.idFromCatalog
    val isBY = countryCompany?.idFromCatalog == CountriesCompany.BY.idFromCatalog
    val isKG = countryCompany?.idFromCatalog == CountriesCompany.KG.idFromCatalog
    val isUZ = countryCompany?.idFromCatalog == CountriesCompany.UZ.idFromCatalog
    val isKZ = countryCompany?.idFromCatalog == CountriesCompany.KZ.idFromCatalog

    // Builds the domain Client. A company whose companyId is -1 is passed on as null. The birth
    // date is formatted as a date only, e.g. "1990-05-17". Document dates also carry a time, e.g.
    // "2015-03-02T14:30:00", so keep each field's pattern when editing. Enums and the region are
    // sent as their ids only, and a null source field stays null.
    fun toDomain() = Client(
        officeCountryId = officeCountryId,
        citizenshipId = citizenship?.idFromCatalog,
        email = email,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        isLegalEntity = isLegalEntity,
        typePerson = typePerson.id,
        gender = gender.id,
        hasSelfEmployedCertificate = hasSP,
        company = company?.takeIf { it.companyId != -1L },
        birthDate = birthDate?.convertBySDF(format = "yyyy-MM-dd"),
        countryCompanyId = countryCompany?.idFromCatalog,
        // паспорт РФ
        passportRegistrationTypeId = passportRegistrationType?.id,
        passportAuthority = passportAuthority,
        passportDateOfIssue = passportDateOfIssue?.convertBySDF(format = "yyyy-MM-dd'T'HH:mm:ss"),
        passportDateOfExpiry = passportDateOfExpiry?.convertBySDF(format = "yyyy-MM-dd'T'HH:mm:ss"),
        passportAuthorityDepartmentCode = passportAuthorityDepartmentCode,
        passportSeries = passportSeries,
        passportNumber = passportNumber,
        passportPlaceOfBirth = passportPlaceOfBirth,
        passportRegistrationAddress = passportRegistrationAddress,
        passportPersonalCode = passportPersonalCode,
        passportSeriesNumber = passportSeriesNumber,
        // справка СП
        selfEmployedCertificateSeries = selfEmployedCertificateSeries,
        selfEmployedCertificateNumber = selfEmployedCertificateNumber,
        selfEmployedCertificateDateOfIssue = selfEmployedCertificateDateOfIssue?.convertBySDF(
            format = "yyyy-MM-dd'T'HH:mm:ss"
        ),
        // свидетельство о рождении РФ
        birthCertificateAuthority = birthCertificateAuthority,
        birthCertificateDateOfIssue = birthCertificateDateOfIssue?.convertBySDF(format = "yyyy-MM-dd'T'HH:mm:ss"),
        birthCertificateSeries = birthCertificateSeries,
        birthCertificateNumber = birthCertificateNumber,
        birthCertificateRecordNumber = birthCertificateRecordNumber,
        birthCertificatePlaceOfBirth = birthCertificatePlaceOfBirth,
        birthCertificateRegistrationTypeId = birthCertificateRegistrationType?.id,
        birthCertificateRegistrationAddress = birthCertificateRegistrationAddress,
        // Paspaorta clienta Za prezhelami Rossijskoii Federatcii
        abroadPassportAuthority = abroadPassportAuthority,
        abroadPassportDateOfIssue = abroadPassportDateOfIssue?.convertBySDF(
            format = "yyyy-MM-dd'T'HH:mm:ss"
        ),
        abroadPassportDateOfExpiry = abroadPassportDateOfExpiry?.convertBySDF(
            format = "yyyy-MM-dd'T'HH:mm:ss"
        ),
        abroadPassportSeriesAndNumber = abroadPassportSeriesAndNumber,
        abroadPassportPersonalCode = abroadPassportPersonalCode,
        abroadPassportPlaceOfBirth = abroadPassportPlaceOfBirth,
        abroadPassportAddressOfLiving = abroadPassportAddressOfLiving,
        // юр
        companyPositionGenitive = companyPositionGenitive,
        legalAddress = legalAddress,
        legalAddressPostalCode = legalAddressPostalCode,
        mailingAddress = mailingAddress,
        mailingAddressPostalCode = mailingAddressPostalCode,
        groundsForActionId = groundsForAction?.id,
        legalAddressRegionId = legalAddressRegion?.id
    )
}
