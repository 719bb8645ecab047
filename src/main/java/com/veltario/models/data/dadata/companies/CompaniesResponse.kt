package com.veltario.models.data.dadata.companies

import com.veltario.models.data.dadata.banks.BankResponse
import com.veltario.models.mnemonic.onlinecontract.Kbe
import com.google.gson.annotations.SerializedName

class CompaniesResponse {

    @SerializedName("id")
    private var companyId: Long? = null
    @SerializedName("name")
    private var name: String? = null
    @SerializedName("countryId")
    private var countryId: Long? = null

    @SerializedName("legalData")
    private var legalData: LegalDataResponse? = null

    /**
     * Arguments are positional and must follow Company's constructor order, and the iin slot is
     * always passed null. The address takes the first non-null of legalAddressValue,
     * legalAddressText and dadataAddress, so with only the last two present, legalAddressText
     * wins. The postal code falls back from legalAddressPostalCode to dadataPostalCode. A
     * non-numeric kbe string makes toLong throw NumberFormatException instead of giving null.
     */
    fun toDomain(): Company {
        return Company(
            companyId,
            countryId,
            name,
            legalData?.inn,
            legalData?.legalAddressValue ?: legalData?.legalAddressText ?: legalData?.dadataAddress,
            legalData?.legalAddressPostalCode ?: legalData?.dadataPostalCode,
            legalData?.ogrn,
            legalData?.okpo,
            legalData?.kbe?.toLong()?.let { Kbe[it] },
            legalData?.kpp,
            legalData?.okved,
            legalData?.gked,
            legalData?.oked,
            legalData?.bankCheckingAccount,
            legalData?.iik,
            null,
            legalData?.bank?.toDomain(),
            legalData?.registrationNumber,
            legalData?.ugns,
            legalData?.unp,
            legalData?.knp,
        )
    }

    /**
     * Nested legal details. The private setters leave Gson's reflection as the only writer, so
     * each value comes from the parsed JSON or stays null.
     */
    class LegalDataResponse {
        @SerializedName("inn")
        var inn : String? = null
            private set
        @SerializedName("legalAddressValue")
        var legalAddressValue : String? = null
            private set
        @SerializedName("legalAddressPostalCode")
        var legalAddressPostalCode : String? = null
            private set
        @SerializedName("legalAddressText")
        var legalAddressText : String? = null
            private set
        @SerializedName("dadataAddress")
        var dadataAddress : String? = null
            private set
        @SerializedName("dadataPostalCode")
        var dadataPostalCode : String? = null
            private set
        @SerializedName("ogrn")
        var ogrn : String? = null
            private set
        @SerializedName("okpo")
        var okpo : String? = null
            private set
        @SerializedName("kbe")
        var kbe : String? = null
            private set
        @SerializedName("kpp")
        var kpp : String? = null
            private set
        @SerializedName("okved")
        var okved : String? = null
            private set
        @SerializedName("gked")
        var gked : String? = null
            private set
        @SerializedName("oked")
        var oked : String? = null
            private set
        @SerializedName("bankCheckingAccount")
        var bankCheckingAccount : String? = null
            private set
        @SerializedName("paymentAccount")
        private var paymentAccount : String? = null
        @SerializedName("iik")
        var iik : String? = null
            private set
        @SerializedName("bank")
        var bank : BankResponse? = null
            private set
        @SerializedName("registrationNumber")
        var registrationNumber : String? = null
            private set
        @SerializedName("ugns")
        var ugns : String? = null
            private set
        @SerializedName("unp")
        var unp : String? = null
            private set
        @SerializedName("knp")
        var knp : String? = null
            private set
    }


    /**
     * legalData is compared with LegalDataResponse's own equals, which it does not override. Two
     * responses are therefore equal only if they hold the same legalData instance or both hold
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompaniesResponse) return false

        if (companyId != other.companyId) return false
        if (name != other.name) return false
        if (countryId != other.countryId) return false
        if (legalData != other.legalData) return false

        return true
    }

    /**
     * Mirrors equals with the usual 31 multiplier. Null fields add 0, and legalData adds its
     * identity hash.
     */
    override fun hashCode(): Int {
        var result = companyId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (legalData?.hashCode() ?: 0)
        return result
    }

    /**
     * legalData prints in the default Object form, since LegalDataResponse has no toString.
     */
    override fun toString(): String {
        return "CompaniesResponse(companyId=$companyId, name=$name, countryId=$countryId, legalData=$legalData)"
    }
}
