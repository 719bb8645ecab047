package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.core.models.data.control.PersonTypeSegments
import com.core.models.data.country.CountrySpace
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.parseDate
import com.veltario.models.data.client.Client
import com.veltario.models.data.dadata.companies.emptyCompany
import com.veltario.models.data.regions.Region
import com.veltario.models.mnemonic.onlinecontract.Gender
import com.veltario.models.mnemonic.onlinecontract.GroundsForAction
import com.veltario.models.mnemonic.onlinecontract.RegistrationType
import com.veltario.models.mnemonic.onlinecontract.TypePerson
import com.quararo.parsecatalogs.country.CountriesInteractor

/**
 * Maps a client to the editable form state and fills defaults where the client has no value. Date
 * fields are not all read with the same pattern. Issue dates use "yyyy-MM-dd'T'HH:mm:ss", while
 * passport expiry and both abroad-passport dates use "yyyy-MM-dd". Keep each pattern matched to
 * its own field.
 */
fun Client.toUi(
    countriesInteractor: CountriesInteractor,
    locateSpace: CountrySpace?,
    ticketId: Long
): ClientInfoUi {
    // A missing type-person key falls back to BELOW_14, so typePerson is never null.
    val typePersonGet: TypePerson = typePersonKey
        ?.let { TypePerson.get(it.toLong()) }
        ?: TypePerson.BELOW_14
    // The nationality and legal-citizenship countries fall back to locateSpace when the id is
    // missing or the catalog lookup yields null. inn falls back to emptyCompany, and gender falls
    // back to MALE. Registration types, mnemonic and inspectionAuthority stay null when their
    // source is missing.
    return ClientInfoUi(
        ticketId = ticketId,
        email = email,
        name = firstName,
        middleName = middleName,
        familyName = lastName,
        typePerson = typePersonGet,
        birthday = birthDate?.let { parseDate(it, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd") },
        countryOfNationality = citizenshipId
            ?.let { nationalityId -> countriesInteractor.getCountryByIdFromCatalog(nationalityId.toLong()) }
                ?: locateSpace,
        inn = company ?: emptyCompany,
        legalCitizenship = company?.countryId
            ?.let { id ->  countriesInteractor.getCountryByIdFromCatalog(id.toLong()) }
                ?: locateSpace,
        segment = when (isLegalFace) {
            // A false or null isLegalFace reaches the null branch, and the elvis operator turns
            // that into INDIVIDUAL. Only an explicit true gives LEGAL.
            true -> PersonTypeSegments.LEGAL
            else -> null
        } ?: PersonTypeSegments.INDIVIDUAL,
        gender = genderKey
            ?.let { Gender.get(it.toLong()) }
            ?: Gender.MALE,
        hasSp = hasSP,
        issuedBy = passportAuthority,
        subdivisionCode = passportAuthorityDepartmentCode,
        passportSeries = passportSeries,
        passportNumber = passportNumber,
        birthPlace = passportPlaceOfBirth,
        dateOfIssue = passportDateOfIssue?.let { convertBySDF(it, "yyyy-MM-dd'T'HH:mm:ss") },
        expirationDate = passportDateOfExpiry?.let { convertBySDF(it, "yyyy-MM-dd") },
        passportRegistrationType = passportRegistrationType
            ?.let { RegistrationType.get(it.toLong()) },
        passportRegistrationAddress = passportRegistrationAddress,
        passportSeriesNumber = passportSeriesNumber,
        personalCode = passportPersonalCode,
        legalAddress = legalAddress,
        legalPostalCode = legalAddressPostalCode,
        postAddress = mailingAddress,
        postalCode = mailingAddressPostalCode,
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
        abroadPassportValidUntil = abroadPassportDateOfExpiry
            ?.let { convertBySDF(it, "yyyy-MM-dd") },
        abroadPassportSeriesAndNumber = abroadPassportSeriesAndNumber,
        abroadPassportPersonalCode = abroadPassportPersonalCode,
        abroadPassportDateOfIssue = abroadPassportDateOfIssue
            ?.let { convertBySDF(it, "yyyy-MM-dd") },
        abroadPassportPlaceOfBirth = abroadPassportPlaceOfBirth,
        abroadPassportLivingAddress = abroadPassportAddressOfLiving,
        actingOnTheBasisGenitive = companyPositionGenitive,
        // A region is built only when both its id and its name are known
        inspectionAuthority = legalAddressRegionId?.let { regionId ->
            legalAddressRegionName?.let { regionName ->
                Region(
                    id = regionId.toLong(),
                    name = regionName
                )
            }
        },
        mnemonic = companyBasisId
            ?.let { GroundsForAction.get(it.toLong()) },
    )
}
