/*
 * Holds a client's editable profile fields and turns them into an UpdateClientRequest with client,
 * company and bank parts. toUpdateRequest builds the shared ClientInfoRequest, then passes it with
 * the client to a ClientInfoStrategy picked from the ClientInfoClassifier flags, legal face first.
 * Company and bank parts are built from company and the address fields only when
 * shouldIncludeCompanyAndBankInfo holds. Each part carries its own deletion list.
 */
package com.veltario.models.data.client

import com.veltario.models.data.client.clientinfostrategies.AbroadPassportInfoStrategy
import com.veltario.models.data.client.clientinfostrategies.BirthCertificateInfoStrategy
import com.veltario.models.data.client.clientinfostrategies.ClientInfoStrategy
import com.veltario.models.data.client.clientinfostrategies.CompositeInfoStrategy
import com.veltario.models.data.client.clientinfostrategies.LegalInfoStrategy
import com.veltario.models.data.client.clientinfostrategies.PassportInfoStrategy
import com.veltario.models.data.client.clientinfostrategies.SPInfoStrategy
import com.veltario.models.data.dadata.companies.Company
import com.veltario.models.mnemonic.onlinecontract.TypePerson
import java.util.Date

/**
 * officeCountryId and citizenshipId override ClientInfoClassifier members; the classifier flags
 * used below, such as isRussianCitizenship and isForeigner, come from that interface. Nearly every
 * field is nullable and defaults to null, so a sparse Client still converts.
 */
data class Client(
    override val officeCountryId: Long? = null,
    override val citizenshipId: Long? = null,

    val id: Long? = null,
    val email: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val isLegalFace: Boolean = false,
    val typePersonKey: Long? = null,
    val genderKey: Long? = null,

    val hasSP: Boolean = false,

    val company: Company? = null,

    private val issueDate: Date? = null,
    private val expirationDate: Date? = null,

    val birthDate: String? = null,

    private val countryCompanyId: Long? = null,
    val passportRegistrationType: Long? = null,
    val passportAuthority: String? = null,
    val passportDateOfIssue: String? = null,
    val passportDateOfExpiry: String? = null,
    val passportAuthorityDepartmentCode: String? = null,
    val passportSeries: String? = null,
    val passportNumber: String? = null,
    val passportPlaceOfBirth: String? = null,
    val passportRegistrationAddress: String? = null,
    val passportPersonalCode: String? = null,
    val passportSeriesNumber: String? = null,
    val selfEmployedCertificateSeries: String? = null,
    val selfEmployedCertificateNumber: String? = null,
    val selfEmployedCertificateDateOfIssue: String? = null,
    val birthCertificateAuthority: String? = null,
    val birthCertificateDateOfIssue: String? = null,
    val birthCertificateSeries: String? = null,
    val birthCertificateNumber: String? = null,
    val birthCertificateRecordNumber: String? = null,
    val birthCertificatePlaceOfBirth: String? = null,
    val birthCertificateRegistrationType: Long? = null,
    val birthCertificateRegistrationAddress: String? = null,
    val abroadPassportAuthority: String? = null,
    val abroadPassportDateOfIssue: String? = null,
    val abroadPassportDateOfExpiry: String? = null,
    val abroadPassportSeriesAndNumber: String? = null,
    val abroadPassportPersonalCode: String? = null,
    val abroadPassportPlaceOfBirth: String? = null,
    val abroadPassportAddressOfLiving: String? = null,
    val companyPositionGenitive: String? = null,
    val legalAddress: String? = null,
    val legalAddressPostalCode: String? = null,
    val mailingAddress: String? = null,
    val mailingAddressPostalCode: String? = null,
    val companyBasisId: Long? = null,
    val legalAddressRegionId: Long? = null,
    val legalAddressRegionName: String? = null,
    private val fieldsToDelete: List<String> = emptyList(),
    private val companyFieldsToDelete:List<String>  = emptyList(),
    private val bankFieldsToDelete:List<String>  = emptyList(),

): ClientInfoClassifier {

    // Company and bank data are sent for legal entities and for adult or teenage Russian citizens with an SP
    private val shouldIncludeCompanyAndBankInfo: Boolean = ((isRussianCitizenship
            && (typePersonKey in listOf(TypePerson.BETWEEN_14_AND_18.id, TypePerson.ABOVE_18.id)))
            && hasSP) || isLegalFace

    // The client part is always present, but company and bank are both null unless the flag holds.
    // For example, isLegalFace = true includes them whatever the citizenship. Even then bank can
    // be null, because toBankInfo yields null without company.bank.
    fun toUpdateRequest(): UpdateClientRequest {
        return UpdateClientRequest(
            client = determineStrategy().fillInfo(this, toClientMainInfoRequest()),
            company = if (shouldIncludeCompanyAndBankInfo) toCompanyInfo() else null,
            bank = if (shouldIncludeCompanyAndBankInfo) toBankInfo() else null
        )
    }

    // The first matching branch wins. A legal face never reaches the foreigner checks, and the
    // birth certificate branch applies only when none of the four classifier flags is true.
    private fun determineStrategy(): ClientInfoStrategy = when {
        isLegalFace -> LegalInfoStrategy()
        isForeigner -> AbroadPassportInfoStrategy()
        // AbroadPassportInfoStrategy and SPInfoStrategy are wrapped together in one
        // CompositeInfoStrategy.
        isRussianInAnotherCountry -> CompositeInfoStrategy(AbroadPassportInfoStrategy(), SPInfoStrategy())
        isForeignerInHomeland -> PassportInfoStrategy()
        // Only BELOW_14 picks the birth certificate; a null typePersonKey, like any other value,
        // falls through to the passport plus SP composite.
        typePersonKey == TypePerson.BELOW_14.id -> BirthCertificateInfoStrategy()
        else -> CompositeInfoStrategy(PassportInfoStrategy(), SPInfoStrategy())
    }

    // Base fields common to every strategy. fillInfo receives this object together with the
    // client.
    private fun toClientMainInfoRequest(): ClientInfoRequest {
        return ClientInfoRequest(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            email = email,
            gender = genderKey,
            faceType = typePersonKey,
            citizenship = citizenshipId,
            birthDay = birthDate,
            isLegalEntity = isLegalFace,
            fieldsToDelete = fieldsToDelete
        )
    }

    // With a null company, id, name and legalData are null, but countryId, position, basis and
    // companyFieldsToDelete are still sent from the Client's own fields.
    private fun toCompanyInfo(): CompanyInfoRequest = CompanyInfoRequest(
        id = company?.companyId,
        name = company?.name,
        countryId = countryCompanyId,
        legalData = company?.let {
            // Arguments are positional, so their order must match the LegalDataRequest parameters.
            // kbe is reduced to its id as a string, or null if kbe or its id is null. The address
            // and region values come from the Client, not the company.
            LegalDataRequest(
                it.inn,
                it.kpp,
                it.ogrn,
                it.okpo,
                it.okved,
                it.kbe?.id?.toString(),
                it.gked,
                it.oked,
                it.iik,
                it.iin,
                it.registrationNumber,
                it.ugns,
                it.unp,
                it.knp,
                it.bankCheckingAccount,
                legalAddress,
                legalAddressPostalCode,
                mailingAddress,
                mailingAddressPostalCode,
                legalAddressRegionId
            )
        },
        companyPositionGenitive = companyPositionGenitive,
        companyBasisId = companyBasisId,
        fieldsToDelete = companyFieldsToDelete,
    )

    // Null when company or its bank is null, so no empty bank part is sent and bankFieldsToDelete
    // is dropped with it.
    private fun toBankInfo(): BankInfoRequest? = company?.bank?.let { bank ->
        BankInfoRequest(
            id = bank.id,
            name = bank.name,
            bik = bank.bik,
            correspondentAccount = bank.correspondentAccount,
            registrationNumber = bank.registrationNumber,
            mfo = bank.mfo,
            fieldsToDelete = bankFieldsToDelete
        )
    }
}
