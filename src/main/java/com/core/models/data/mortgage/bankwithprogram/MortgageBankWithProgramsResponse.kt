package com.core.models.data.mortgage.bankwithprogram

import com.google.gson.annotations.SerializedName

class MortgageBankWithProgramsResponse {

    /**
     * Non-null with a default of 0, so a response without "id" gives program id 0 rather than
     * null.
     */
    @SerializedName("id")
    private var programId: Long = 0

    @SerializedName("name")
    private var description: String? = null

    @SerializedName("bankId")
    private var bankInfo: MortgageBankProgramInfoResponse? = null

    @SerializedName("shortDescription")
    private var shortDescription: String? = null

    @SerializedName("additionalDescription")
    private var additionalDescription: String? = null

    @SerializedName("clientAge")
    private var clientAge: List<MortgageBankProgramClientAge>? = null

    @SerializedName("citizenship")
    private var citizenship: List<MortgageBankProgramCitizenship>? = null

    @SerializedName("registrationType")
    private var registrationType: List<MortgageBankRegistrationType>? = null

    @SerializedName("lastWorkTermMinimal")
    private var lastWorkTermMinimal: Long? = null

    @SerializedName("workTermMinimal")
    private var workTermMinimal: Long? = null

    @SerializedName("guarantorsCountUnder")
    private var guarantorsCountUnder: Int? = null

    @SerializedName("paymentType")
    private var paymentType: List<MortgageBankPayment>? = null

    @SerializedName("beforeEndCloseWithNoSanctions")
    private var beforeEndCloseWithNoSanctions: Int? = null

    @SerializedName("beforeEndCloseWithNoSanctionsTitle")
    private var beforeEndCloseWithNoSanctionsTitle: String? = null

    @SerializedName("minBeforeClosePayment")
    private var minBeforeClosePayment: String? = null

    @SerializedName("creditDeposit")
    private var creditDeposit: List<MortgageBankCreditDepositResponse>? = null

    /**
     * Each entry becomes one InterestRatesParams. Only the first entry's creditSum supplies the
     * overall credit sum bounds.
     */
    @SerializedName("rates")
    private var rates: List<MortgageBankProgramRates>? = null

    @SerializedName("mainIncomeType")
    private var mainIncomeType: List<MainIncomeType>? = null


    /**
     * From here on, each "WithoutUs" key fills a field ending in Bank, and each plain key fills a
     * field ending in Veltario.
     */
    @SerializedName("pay")
    private var payVeltario: Float? = null

    @SerializedName("payWithoutUs")
    private var payBank: Float? = null

    @SerializedName("rate")
    private var rateVeltario: Float? = null

    @SerializedName("rateWithoutUs")
    private var rateBank: Float? = null

    @SerializedName("bankCommission")
    private var bankCommission: Float? = null

    @SerializedName("bankCommissionInPerc")
    private var bankCommissionInPerc: Float? = null

    @SerializedName("overpay")
    private var overpayVeltario: Float? = null

    @SerializedName("overpayWithoutUs")
    private var overpayBank: Float? = null

    /**
     * Collapses each range list to its two ends. For example, a creditSum of [1000000, 5000000]
     * passes 1000000 as the lower bound and 5000000 as the upper, and a one-element list passes
     * the same value for both.
     */
    fun toDomain(): MortgageBankWithProgram {
        // Arguments are positional, so their order must track the MortgageBankWithProgram
        // constructor exactly. The bank figures come before the "pay"/"rate" figures here, the
        // reverse of the declaration order above. A null or empty rates or creditSum list yields
        // null.
        return MortgageBankWithProgram(
            programId,
            description,
            bankInfo?.id,
            bankInfo?.title,
            bankInfo?.logo,
            bankInfo?.logoRound,
            rateBank,
            rateVeltario,
            payBank,
            payVeltario,
            bankCommission,
            bankCommissionInPerc,
            overpayBank,
            overpayVeltario,
            shortDescription,
            additionalDescription,
            clientAge?.firstOrNull()?.minAge,
            clientAge?.firstOrNull()?.maxAge,
            citizenship?.map { it.label }?.joinToString(","),
            registrationType?.map { it.title }?.distinct(),
            lastWorkTermMinimal?.toFloat(),
            workTermMinimal?.toFloat(),
            guarantorsCountUnder,
            paymentType?.map { it.title },
            beforeEndCloseWithNoSanctions,
            beforeEndCloseWithNoSanctionsTitle,
            minBeforeClosePayment,
            creditDeposit?.map { it.title },
            rates?.firstOrNull()?.creditSum?.firstOrNull(),
            rates?.firstOrNull()?.creditSum?.lastOrNull(),
            mainIncomeType?.map { it.title }?.distinct(),
            rates?.map {
                // For each rate entry, the first and last elements of firstPay and terms become
                // that entry's lower and upper bounds, so terms [12, 240] gives 12 and 240. A null
                // list gives null for both bounds.
                InterestRatesParams(
                    it.firstPay?.firstOrNull(),
                    it.firstPay?.lastOrNull(),
                    it.terms?.firstOrNull()?.toInt(),
                    it.terms?.lastOrNull()?.toInt(),
                    it.fixedRate?.toFloat()
                )
            },
            bankInfo?.logoColor
        )
    }

    /**
     * Structural equality over all twenty-six fields, comparing nested objects and lists with
     * their own equals. Lists count as equal only when they hold the same elements in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MortgageBankWithProgramsResponse) return false

        // programId is a non-null Long, so this is a plain value comparison. The other fields are
        // nullable, and two nulls count as equal.
        if (programId != other.programId) return false
        if (description != other.description) return false
        if (bankInfo != other.bankInfo) return false
        if (shortDescription != other.shortDescription) return false
        if (additionalDescription != other.additionalDescription) return false
        if (clientAge != other.clientAge) return false
        if (citizenship != other.citizenship) return false
        if (registrationType != other.registrationType) return false
        if (lastWorkTermMinimal != other.lastWorkTermMinimal) return false
        if (workTermMinimal != other.workTermMinimal) return false
        if (guarantorsCountUnder != other.guarantorsCountUnder) return false
        if (paymentType != other.paymentType) return false
        if (beforeEndCloseWithNoSanctions != other.beforeEndCloseWithNoSanctions) return false
        if (beforeEndCloseWithNoSanctionsTitle != other.beforeEndCloseWithNoSanctionsTitle) return false
        if (minBeforeClosePayment != other.minBeforeClosePayment) return false
        if (creditDeposit != other.creditDeposit) return false
        if (rates != other.rates) return false
        if (mainIncomeType != other.mainIncomeType) return false
        // These nullable Float fields compare through Float.equals, so NaN equals NaN while 0.0f
        // and -0.0f count as different.
        if (payVeltario != other.payVeltario) return false
        if (payBank != other.payBank) return false
        if (rateVeltario != other.rateVeltario) return false
        if (rateBank != other.rateBank) return false
        if (bankCommission != other.bankCommission) return false
        if (bankCommissionInPerc != other.bankCommissionInPerc) return false
        if (overpayVeltario != other.overpayVeltario) return false
        if (overpayBank != other.overpayBank) return false

        return true
    }

    /**
     * Combines the same fields in the same order as equals, so equal objects get equal hashes.
     * Each step multiplies the running value by 31 and adds the next field's hash, and a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so a programId of 5 starts result
        // at 5. If every other field is null, each later step only multiplies by 31, wrapping
        // around on Int overflow.
        var result = programId.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (bankInfo?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (additionalDescription?.hashCode() ?: 0)
        result = 31 * result + (clientAge?.hashCode() ?: 0)
        result = 31 * result + (citizenship?.hashCode() ?: 0)
        result = 31 * result + (registrationType?.hashCode() ?: 0)
        result = 31 * result + (lastWorkTermMinimal?.hashCode() ?: 0)
        result = 31 * result + (workTermMinimal?.hashCode() ?: 0)
        result = 31 * result + (guarantorsCountUnder?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (beforeEndCloseWithNoSanctions?.hashCode() ?: 0)
        result = 31 * result + (beforeEndCloseWithNoSanctionsTitle?.hashCode() ?: 0)
        result = 31 * result + (minBeforeClosePayment?.hashCode() ?: 0)
        result = 31 * result + (creditDeposit?.hashCode() ?: 0)
        result = 31 * result + (rates?.hashCode() ?: 0)
        result = 31 * result + (mainIncomeType?.hashCode() ?: 0)
        result = 31 * result + (payVeltario?.hashCode() ?: 0)
        result = 31 * result + (payBank?.hashCode() ?: 0)
        result = 31 * result + (rateVeltario?.hashCode() ?: 0)
        result = 31 * result + (rateBank?.hashCode() ?: 0)
        result = 31 * result + (bankCommission?.hashCode() ?: 0)
        result = 31 * result + (bankCommissionInPerc?.hashCode() ?: 0)
        result = 31 * result + (overpayVeltario?.hashCode() ?: 0)
        result = 31 * result + (overpayBank?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields ending in Veltario under the labels payAgency, rateAgency and
     * overpayAgency, so those labels differ from the field names. Nested objects and lists print
     * through their own toString.
     */
    override fun toString(): String {
        return "MortgageBankWithProgramsResponse(programId=$programId, description=$description, bankInfo=$bankInfo, shortDescription=$shortDescription, additionalDescription=$additionalDescription, clientAge=$clientAge, citizenship=$citizenship, registrationType=$registrationType, lastWorkTermMinimal=$lastWorkTermMinimal, workTermMinimal=$workTermMinimal, guarantorsCountUnder=$guarantorsCountUnder, paymentType=$paymentType, beforeEndCloseWithNoSanctions=$beforeEndCloseWithNoSanctions, beforeEndCloseWithNoSanctionsTitle=$beforeEndCloseWithNoSanctionsTitle, minBeforeClosePayment=$minBeforeClosePayment, creditDeposit=$creditDeposit, rates=$rates, mainIncomeType=$mainIncomeType, payAgency=$payVeltario, payBank=$payBank, rateAgency=$rateVeltario, rateBank=$rateBank, bankCommission=$bankCommission, bankCommissionInPerc=$bankCommissionInPerc, overpayAgency=$overpayVeltario, overpayBank=$overpayBank)"
    }

}
