package com.core.models.data.mortgage.bankprograms

import com.core.models.data.mortgage.bankwithprogram.InterestRatesParams
import com.core.models.data.mortgage.bankwithprogram.MortgageBankWithProgram
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * interestRates is the only property without a default, so every construction must pass it
 * explicitly, even as null; id starts at 0.
 */
@Entity
data class ProgramEntity(
    @Id
    var id: Long = 0,
    val description: String? = null,
    val bankId: Long? = null,
    val bankTitle: String? = null,
    val bankLogo: String? = null,
    val bankLogoRound: String? = null,
    val rateBank: Float? = null,
    val rateVeltario: Float? = null,
    val payBank: Float? = null,
    val payVeltario: Float? = null,
    val bankCommission: Float? = null,
    val bankCommissionInPerc: Float? = null,
    val overpayBank: Float? = null,
    val overpayVeltario: Float? = null,
    val shortDescription: String? = null,
    val additionalDescription: String? = null,
    val minAge: Long? = null,
    val maxAge: Long? = null,
    val citizenship: String? = null,
    val registrationTypeValues: List<String>? = null,
    val minimalWorkTerm: Float? = null,
    val totalWorkTerm: Float? = null,
    val availabilityGuarantors: Int? = null,
    val paymentTypeValues: List<String>? = null,
    val beforeEndCloseWithNoSanctions: Int? = null,
    val beforeEndCloseWithNoSanctionsTitle: String? = null,
    val minBeforeClosePayment: String? = null,
    val creditDepositValues: List<String>? = null,
    val minCreditValue: Long? = null,
    val maxCreditValue: Long? = null,
    val mainIncomeTypeValues: List<String>? = null,
    val interestRates: List<InterestRatesParams>?,
    val logoColor: String? = null,
) {
    /**
     * Arguments are passed by position, so their order must match the MortgageBankWithProgram
     * constructor exactly. Many neighbouring fields share a type (rateBank to overpayVeltario are all
     * Float), so a reordering there would still compile but silently swap values.
     */
    fun toDomain() = MortgageBankWithProgram(
        id, description, bankId, bankTitle, bankLogo, bankLogoRound,
        rateBank, rateVeltario, payBank, payVeltario, bankCommission,
        bankCommissionInPerc, overpayBank, overpayVeltario, shortDescription,
        additionalDescription, minAge, maxAge, citizenship, registrationTypeValues,
        minimalWorkTerm, totalWorkTerm, availabilityGuarantors, paymentTypeValues,
        beforeEndCloseWithNoSanctions, beforeEndCloseWithNoSanctionsTitle,
        minBeforeClosePayment, creditDepositValues, minCreditValue,
        maxCreditValue, mainIncomeTypeValues, interestRates, logoColor
    )
}
