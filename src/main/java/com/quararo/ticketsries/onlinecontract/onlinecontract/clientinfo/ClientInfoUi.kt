package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.core.models.data.control.PersonTypeSegments
import com.core.models.data.country.CountrySpace
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.parseDate
import com.fenritro.spacescreens.countrycompany.CountriesCompany
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.veltario.models.data.client.Client
import com.veltario.models.data.client.ClientInfoClassifier
import com.veltario.models.data.dadata.companies.Company
import com.veltario.models.data.dadata.companies.emptyCompany
import com.veltario.models.data.regions.Region
import com.veltario.models.mnemonic.onlinecontract.Gender
import com.veltario.models.mnemonic.onlinecontract.GroundsForAction
import com.veltario.models.mnemonic.onlinecontract.RegistrationType
import com.veltario.models.mnemonic.onlinecontract.TypePerson
import java.util.Date

/**
 * Builds the form state for one client. Countries are looked up by catalog id. When the id is
 * missing or the lookup gives null, both citizenship and countryCompany fall back to locateSpace,
 * which may itself be null. countryCompany comes from the company's countryId, not from a field of
 * the client itself. A null company becomes emptyCompany, so the company of the result is never
 * null.
 */
fun Client.toUi(
    countriesInteractor: CountriesInteractor,
    locateSpace: CountrySpace?,
    ticketId: Long
): ClientInfoUi {
    // A null typePersonKey yields BELOW_14, unlike the ABOVE_18 default of a new ClientInfoUi, so
    // a loaded client without this key lands in a different age group than a blank form. Gender
    // instead falls back to MALE, the same as the class default.
    val typePersonGet: TypePerson = typePersonKey
        ?.let { TypePerson.get(it.toLong()) }
        ?: TypePerson.BELOW_14
    return ClientInfoUi(
        id = id,
        email = email,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        typePerson = typePersonGet,
        birthDate = birthDate.parseDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"),
        citizenship = citizenshipId
            ?.let { nationalityId -> countriesInteractor.getCountryByIdFromCatalog(nationalityId.toLong()) }
                ?: locateSpace,
        company = company ?: emptyCompany,
        countryCompany = company?.countryId
            ?.let { id ->  countriesInteractor.getCountryByIdFromCatalog(id.toLong()) }
                ?: locateSpace,
        typeFace = when (isLegalFace) {
            true -> PersonTypeSegments.LEGAL
            else -> null
        } ?: PersonTypeSegments.INDIVIDUAL,
        gender = genderKey
            ?.let { Gender.get(it.toLong()) }
            ?: Gender.MALE,
        hasSP = hasSP,
        passportAuthority = passportAuthority,
        passportAuthorityDepartmentCode = passportAuthorityDepartmentCode,
        passportSeries = passportSeries,
        passportNumber = passportNumber,
        passportPlaceOfBirth = passportPlaceOfBirth,
        passportDateOfIssue = passportDateOfIssue?.let { convertBySDF(it, "yyyy-MM-dd'T'HH:mm:ss") },
        passportDateOfExpiry = passportDateOfExpiry?.let { convertBySDF(it, "yyyy-MM-dd") },
        passportRegistrationType = passportRegistrationType
            ?.let { RegistrationType.get(it.toLong()) },
        passportRegistrationAddress = passportRegistrationAddress,
        passportSeriesNumber = passportSeriesNumber,
        passportPersonalCode = passportPersonalCode,
        legalAddress = legalAddress,
        legalAddressPostalCode = legalAddressPostalCode,
        mailingAddress = mailingAddress,
        mailingAddressPostalCode = mailingAddressPostalCode,
        selfEmployedCertificateDateOfIssue = selfEmployedCertificateDateOfIssue
            ?.let { convertBySDF(it, "yyyy-MM-dd'T'HH:mm:ss") },
        selfEmployedCertificateNumber = selfEmployedCertificateNumber,
        selfEmployedCertificateSeries = selfEmployedCertificateSeries,
        birthCertificateAuthority = birthCertificateAuthority,
        birthCertificateDateOfIssue = birthCertificateDateOfIssue
            ?.let { convertBySDF(it, "yyyy-MM-dd'T'HH:mm:ss") },
        birthCertificateSeries = birthCertificateSeries,
        birthCertificateNumber = birthCertificateNumber,
        birthCertificateRecordNumber = birthCertificateRecordNumber,
        birthCertificatePlaceOfBirth = birthCertificatePlaceOfBirth,
        birthCertificateRegistrationType = birthCertificateRegistrationType
            ?.let { RegistrationType.get(it.toLong()) },
        birthCertificateRegistrationAddress = birthCertificateRegistrationAddress,
        abroadPassportAuthority = abroadPassportAuthority,
        abroadPassportDateOfExpiry = abroadPassportDateOfExpiry
            ?.let { convertBySDF(it, "yyyy-MM-dd") },
        abroadPassportSeriesAndNumber = abroadPassportSeriesAndNumber,
        abroadPassportPersonalCode = abroadPassportPersonalCode,
        abroadPassportDateOfIssue = abroadPassportDateOfIssue
            ?.let { convertBySDF(it, "yyyy-MM-dd") },
        abroadPassportPlaceOfBirth = abroadPassportPlaceOfBirth,
        abroadPassportAddressOfLiving = abroadPassportAddressOfLiving,
        companyPositionGenitive = companyPositionGenitive,
        // A region is built only when both its id and its name are known
        legalAddressRegion = legalAddressRegionId?.let { regionId ->
            legalAddressRegionName?.let { regionName ->
                Region(
                    id = regionId.toLong(),
                    title = regionName
                )
            }
        },
        groundsForAction = companyBasisId
            ?.let { GroundsForAction.get(it.toLong()) },
    )
}

/**
 * Every property has a default, so ClientInfoUi() is a blank form: an individual, ABOVE_18, MALE,
 * without SP, and everything else null. Edit it through copy. The vals in the body are computed in
 * the constructor, so copy recomputes them. equals, hashCode and copy cover only the constructor's
 * properties.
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

    val isLegalEntity = typeFace == PersonTypeSegments.LEGAL
    // Each country flag compares the company country's catalog id with one CountriesCompany entry.
    // The flags therefore follow countryCompany, not citizenship, and a null countryCompany
    // compares as a null id.
    val isRU = countryCompany?.idFromCatalog == CountriesCompany.RUS.idFromCatalog
    val isBY = countryCompany?.idFromCatalog == CountriesCompany.BY.idFromCatalog
    val isKG = countryCompany?.idFromCatalog == CountriesCompany.KG.idFromCatalog
    val isUZ = countryCompany?.idFromCatalog == CountriesCompany.UZ.idFromCatalog
    val isKZ = countryCompany?.idFromCatalog == CountriesCompany.KZ.idFromCatalog

    // Builds the domain Client. A company whose companyId is -1 is passed on as null. The birth
    // date, the passport's expiry and both abroad-passport dates are formatted as a date only, e.g.
    // "1990-05-17". The other document dates also carry a time, e.g. "2015-03-02T14:30:00", as
    // toUi reads them, so keep each field's pattern when editing. Enums and the region are
    // sent as their ids only, and a null source field stays null.
    fun toDomain() = Client(
        officeCountryId = officeCountryId,
        citizenshipId = citizenship?.idFromCatalog,
        email = email,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        isLegalFace = isLegalEntity,
        typePersonKey = typePerson.id,
        genderKey = gender.id,
        hasSP = hasSP,
        company = company?.takeIf { it.companyId != -1L },
        birthDate = birthDate?.convertBySDF("yyyy-MM-dd"),
        countryCompanyId = countryCompany?.idFromCatalog,
        // паспорт РФ
        passportRegistrationType = passportRegistrationType?.id,
        passportAuthority = passportAuthority,
        passportDateOfIssue = passportDateOfIssue?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss"),
        passportDateOfExpiry = passportDateOfExpiry?.convertBySDF("yyyy-MM-dd"),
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
        selfEmployedCertificateDateOfIssue = selfEmployedCertificateDateOfIssue?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss"),
        // свидетельство о рождении РФ
        birthCertificateAuthority = birthCertificateAuthority,
        birthCertificateDateOfIssue = birthCertificateDateOfIssue?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss"),
        birthCertificateSeries = birthCertificateSeries,
        birthCertificateNumber = birthCertificateNumber,
        birthCertificateRecordNumber = birthCertificateRecordNumber,
        birthCertificatePlaceOfBirth = birthCertificatePlaceOfBirth,
        birthCertificateRegistrationType = birthCertificateRegistrationType?.id,
        birthCertificateRegistrationAddress = birthCertificateRegistrationAddress,
        // Paspaorta clienta Za prezhelami Rossijskoii Federatcii
        abroadPassportAuthority = abroadPassportAuthority,
        abroadPassportDateOfIssue = abroadPassportDateOfIssue?.convertBySDF("yyyy-MM-dd"),
        abroadPassportDateOfExpiry = abroadPassportDateOfExpiry?.convertBySDF("yyyy-MM-dd"),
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
        companyBasisId = groundsForAction?.id,
        legalAddressRegionId = legalAddressRegion?.id
    )
}
