package com.veltario.models.data.client

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.models.data.dadata.banks.Bank
import com.veltario.models.data.dadata.companies.Company
import com.veltario.models.mnemonic.onlinecontract.Kbe
import com.google.gson.annotations.SerializedName

class ClientResponse {

    @SerializedName("id")
    private val id: Long = 0
    @SerializedName("userId")
    private val userId: Long = 0
    @SerializedName("type")
    private val type = 0
    @SerializedName("client")
    private lateinit var clientMainInfo: ClientMainInfoResponse
    @SerializedName("company")
    private val company: CompanyResponse? = null
    @SerializedName("bank")
    private val bank: BankResponse? = null
    /**
     * Supplies hasSP, companyPositionGenitive and companyBasisId. When info is absent, each of
     * these reads goes through a null-safe call.
     */
    @SerializedName("info")
    private val info: InfoResponse? = null
    /**
     * The only input to Client.isLegalFace, which is the negation of isNullOrZero on this value.
     * Neither the company object nor faceType plays any part in it.
     */
    @SerializedName("representativeId")
    private val representativeId: Long? = null

    class ClientMainInfoResponse {
        @SerializedName("id")
        val id = 0L
        @SerializedName("fullName")
        private val fullName: String? = null
        @SerializedName("contacts")
        val contacts: List<ContactResponse>? = null
        @SerializedName("data")
        val data: DataResponse? = null
        @SerializedName("fieldsValues")
        val fieldsValues: FieldsValuesResponse? = null
        @SerializedName("personalInfo")
        val personalInfo: PersonalInfoResponse? = null
    }

    class ContactResponse {
        @SerializedName("id")
        private val id: Long? = null
        @SerializedName("type")
        val type: Int? = null
        @SerializedName("value")
        val value: String? = null
    }

    /**
     * faceType and gender go to Client.typePersonKey and genderKey as raw numeric keys, with no
     * lookup here.
     */
    class DataResponse {
        @SerializedName("firstName")
        val firstName: String? = null
        @SerializedName("middleName")
        val middleName: String? = null
        @SerializedName("lastName")
        val lastName: String? = null
        @SerializedName("gender")
        val gender: Long? = null
        @SerializedName("faceType")
        val faceType: Long? = null
    }

    class FieldsValuesResponse {
        @SerializedName("birthDay")
        val birthDay: String? = null
    }

    class PersonalInfoResponse {
        @SerializedName("citizenship")
        val citizenship: Long? = null
        @SerializedName("passportSeries")
        val passportSeries: String? = null
        @SerializedName("passportNumber")
        val passportNumber: String? = null
        @SerializedName("passportPlaceOfBirth")
        val passportPlaceOfBirth: String? = null
        @SerializedName("passportRegistrationType")
        val passportRegistrationType: Long? = null
        /**
         * The JSON key ends in Text, but this field and its Client target drop that suffix.
         */
        @SerializedName("passportRegistrationAddressText")
        val passportRegistrationAddress: String? = null
        @SerializedName("passportAuthorityDepartmentCode")
        val passportAuthorityDepartmentCode: String? = null
        @SerializedName("passportAuthority")
        val passportAuthority: String? = null
        @SerializedName("passportDateOfIssue")
        val passportDateOfIssue: String? = null
        @SerializedName("passportDateOfExpiry")
        val passportDateOfExpiry: String? = null
        @SerializedName("passportPersonalCode")
        val passportPersonalCode: String? = null
        @SerializedName("passportSeriesNumber")
        val passportSeriesNumber: String? = null

        /**
         * Passed to Client unchanged, like the passport fields; nothing here checks which set of
         * documents is filled.
         */
        @SerializedName("selfEmployedCertificateSeries")
        val selfEmployedCertificateSeries: String? = null
        @SerializedName("selfEmployedCertificateNumber")
        val selfEmployedCertificateNumber: String? = null
        @SerializedName("selfEmployedCertificateDateOfIssue")
        val selfEmployedCertificateDateOfIssue: String? = null

        @SerializedName("birthCertificateAuthority")
        val birthCertificateAuthority: String? = null
        @SerializedName("birthCertificateDateOfIssue")
        val birthCertificateDateOfIssue: String? = null
        @SerializedName("birthCertificateSeries")
        val birthCertificateSeries: String? = null
        @SerializedName("birthCertificateNumber")
        val birthCertificateNumber: String? = null
        @SerializedName("birthCertificateRecordNumber")
        val birthCertificateRecordNumber: String? = null
        @SerializedName("birthCertificatePlaceOfBirth")
        val birthCertificatePlaceOfBirth: String? = null
        @SerializedName("birthCertificateRegistrationType")
        val birthCertificateRegistrationType: Long? = null
        @SerializedName("birthCertificateRegistrationAddressText")
        val birthCertificateRegistrationAddress: String? = null

        /**
         * These keys put an underscore after abroadPassport, unlike the camelCase keys above, so a
         * rename must keep the serialized names exactly.
         */
        @SerializedName("abroadPassport_authority")
        val abroadPassportAuthority: String? = null
        @SerializedName("abroadPassport_dateOfIssue")
        val abroadPassportDateOfIssue: String? = null
        @SerializedName("abroadPassport_dateOfExpiry")
        val abroadPassportDateOfExpiry: String? = null
        @SerializedName("abroadPassport_passportSeriesNumber")
        val abroadPassportPassportSeriesNumber: String? = null
        /**
         * Mapped to Client.abroadPassportPersonalCode. Likewise,
         * abroadPassportPassportSeriesNumber goes to abroadPassportSeriesAndNumber, so the Client
         * names differ from these.
         */
        @SerializedName("abroadPassport_personalNumber")
        val abroadPassportPersonalNumber: String? = null
        @SerializedName("abroadPassport_placeOfBirth")
        val abroadPassportPlaceOfBirth: String? = null
        @SerializedName("abroadPassport_addressOfLivingText")
        val abroadPassportAddressOfLivingText: String? = null
    }

    /**
     * countryId here feeds both Company.countryId and Client.countryCompanyId. The countryId in
     * InfoResponse is not what either of them receives.
     */
    class CompanyResponse {
        @SerializedName("id")
        val id: Long? = null
        @SerializedName("name")
        val name: String? = null
        @SerializedName("legalData")
        val legalData: LegalDataResponse? = null
        @SerializedName("countryId")
        val countryId: Long? = null
    }

    class LegalDataResponse {
        @SerializedName("inn")
        val inn: String? = null
        @SerializedName("ogrn")
        val ogrn: String? = null
        @SerializedName("kpp")
        val kpp: String? = null
        @SerializedName("okpo")
        val okpo: String? = null
        @SerializedName("okved")
        val okved: String? = null
        @SerializedName("kbe")
        val kbe: String? = null
        @SerializedName("gked")
        val gked: String? = null
        @SerializedName("oked")
        val oked: String? = null
        @SerializedName("bankCheckingAccount")
        val bankCheckingAccount: String? = null
        @SerializedName("iik")
        val iik: String? = null
        @SerializedName("iin")
        val iin: String? = null

        @SerializedName("registrationNumber")
        val registrationNumber: String? = null
        @SerializedName("ugns")
        val ugns: String? = null
        @SerializedName("unp")
        val unp: String? = null
        @SerializedName("knp")
        val knp: String? = null

        @SerializedName("legalAddressText")
        val legalAddressText: String? = null
        @SerializedName("legalAddressPostalCode")
        val legalAddressPostalCode: String? = null
        @SerializedName("mailingAddressText")
        val mailingAddressText: String? = null
        @SerializedName("mailingAddressPostalCode")
        val mailingAddressPostalCode: String? = null
        @SerializedName("legalAddressRegionId")
        val legalAddressRegionId: Long? = null
        @SerializedName("legalAddressRegionName")
        val legalAddressRegionName: String? = null
    }

    class BankResponse {
        @SerializedName("id")
        val id: Long? = null
        @SerializedName("name")
        val name: String? = null
        @SerializedName("bik")
        val bik: String? = null
        @SerializedName("correspondentAccount")
        val correspondentAccount: String? = null
        @SerializedName("registrationNumber")
        val registrationNumber: String? = null
        @SerializedName("mfo")
        val mfo: String? = null
    }

    class InfoResponse {
        @SerializedName("companyId")
        private val companyId: Long = 0
        @SerializedName("isSelfEmployed")
        val isSelfEmployed: Boolean? = null
        @SerializedName("companyPositionGenitive")
        val companyPositionGenitive: String? = null
        @SerializedName("companyBasisId")
        val companyBasisId: Long? = null
        @SerializedName("countryId")
        private val countryId: Long = 0
    }

    /**
     * Builds a new Client on each call, with no caching. A missing nested block turns its fields
     * null rather than failing. The exceptions are the "client" block, which must be present, and
     * a non-numeric kbe.
     */
    fun toDomain(): Client {
        // with() makes clientMainInfo the innermost receiver, so unqualified names first resolve
        // to its members. id is the client object's id, while info, company, bank and
        // representativeId, which it lacks, fall through to ClientResponse. For example, JSON with
        // an outer id of 7 and a client.id of 15 gives a Client with id 15.
        return with(clientMainInfo) {
            // Arguments are named, so their order here need not follow the Client constructor. The
            // this. prefix marks values taken from clientMainInfo, and unprefixed info and company
            // come from the outer object.
            Client(
                citizenshipId = this.personalInfo?.citizenship,
                id = id,
                email = this.contacts?.firstOrNull { it.type == ContactsType.EMAIL.value }?.value,
                firstName = this.data?.firstName,
                middleName = this.data?.middleName,
                lastName = this.data?.lastName,
                typePersonKey = this.data?.faceType,
                genderKey = this.data?.gender,
                hasSP = info?.isSelfEmployed.orFalse(),
                isLegalFace = !representativeId.isNullOrZero(),
                company = company?.run {
                    // Within company?.run, id, countryId and name are CompanyResponse's own. bank
                    // is ClientResponse.bank, so bank data reaches the Client only through a
                    // company and is not mapped when company is null. kbe arrives as a string, and
                    // toLong() throws NumberFormatException on blank or non-digit text, which
                    // fails the whole mapping. A null kbe skips the Kbe lookup.
                    // legalData.registrationNumber is stored as registrationNumber.
                    Company(
                        companyId = id,
                        countryId = countryId,
                        name = name,
                        inn = legalData?.inn,
                        ogrn = legalData?.ogrn,
                        okpo = legalData?.okpo,
                        kbe = legalData?.kbe?.toLong()?.let { Kbe[it] },
                        kpp = legalData?.kpp,
                        okved = legalData?.okved,
                        gked = legalData?.gked,
                        oked = legalData?.oked,
                        bankCheckingAccount = legalData?.bankCheckingAccount,
                        iik = legalData?.iik,
                        iin = legalData?.iin,
                        bank = bank?.run {
                            // name.orEmpty() gives an empty string when the bank JSON has no name.
                            // The other bank fields pass through unchanged, null included.
                            Bank(
                                id = id,
                                name = name.orEmpty(),
                                bik = bik,
                                correspondentAccount = correspondentAccount,
                                registrationNumber = registrationNumber,
                                mfo = mfo
                            )
                        },
                        registrationNumber = legalData?.registrationNumber,
                        ugns = legalData?.ugns,
                        unp = legalData?.unp,
                        knp = legalData?.knp
                    )
                },
                birthDate = this.fieldsValues?.birthDay,
                countryCompanyId = company?.countryId,
                passportRegistrationType = this.personalInfo?.passportRegistrationType,
                passportAuthority = this.personalInfo?.passportAuthority,
                passportDateOfIssue = this.personalInfo?.passportDateOfIssue,
                passportDateOfExpiry = this.personalInfo?.passportDateOfExpiry,
                passportAuthorityDepartmentCode = this.personalInfo?.passportAuthorityDepartmentCode,
                passportSeries = this.personalInfo?.passportSeries,
                passportNumber = this.personalInfo?.passportNumber,
                passportPlaceOfBirth = this.personalInfo?.passportPlaceOfBirth,
                passportRegistrationAddress = this.personalInfo?.passportRegistrationAddress,
                passportPersonalCode = this.personalInfo?.passportPersonalCode,
                passportSeriesNumber = this.personalInfo?.passportSeriesNumber,
                selfEmployedCertificateSeries = this.personalInfo?.selfEmployedCertificateSeries,
                selfEmployedCertificateNumber = this.personalInfo?.selfEmployedCertificateNumber,
                selfEmployedCertificateDateOfIssue = this.personalInfo?.selfEmployedCertificateDateOfIssue,
                birthCertificateAuthority = this.personalInfo?.birthCertificateAuthority,
                birthCertificateDateOfIssue = this.personalInfo?.birthCertificateDateOfIssue,
                birthCertificateSeries = this.personalInfo?.birthCertificateSeries,
                birthCertificateNumber = this.personalInfo?.birthCertificateNumber,
                birthCertificateRecordNumber = this.personalInfo?.birthCertificateRecordNumber,
                birthCertificatePlaceOfBirth = this.personalInfo?.birthCertificatePlaceOfBirth,
                birthCertificateRegistrationType = this.personalInfo?.birthCertificateRegistrationType,
                birthCertificateRegistrationAddress = this.personalInfo?.birthCertificateRegistrationAddress,
                abroadPassportAuthority = this.personalInfo?.abroadPassportAuthority,
                abroadPassportDateOfIssue = this.personalInfo?.abroadPassportDateOfIssue,
                abroadPassportDateOfExpiry = this.personalInfo?.abroadPassportDateOfExpiry,
                abroadPassportSeriesAndNumber = this.personalInfo?.abroadPassportPassportSeriesNumber,
                abroadPassportPersonalCode = this.personalInfo?.abroadPassportPersonalNumber,
                abroadPassportPlaceOfBirth = this.personalInfo?.abroadPassportPlaceOfBirth,
                abroadPassportAddressOfLiving = this.personalInfo?.abroadPassportAddressOfLivingText,
                companyPositionGenitive = info?.companyPositionGenitive,
                legalAddress = company?.legalData?.legalAddressText,
                legalAddressPostalCode = company?.legalData?.legalAddressPostalCode,
                mailingAddress = company?.legalData?.mailingAddressText,
                mailingAddressPostalCode = company?.legalData?.mailingAddressPostalCode,
                companyBasisId = info?.companyBasisId,
                legalAddressRegionId = company?.legalData?.legalAddressRegionId,
                legalAddressRegionName = company?.legalData?.legalAddressRegionName
            )
        }
    }
}
