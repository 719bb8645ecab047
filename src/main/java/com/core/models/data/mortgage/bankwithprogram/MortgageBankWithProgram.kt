/*
 * Holds one bank's mortgage program, with its rates, payments, borrower requirements and loan
 * terms, and converts it into three shapes: a ProgramEntity for storage, a BankProgramsUi list
 * item and a MortgageProgramInfo detail model. Every conversion reads only the immutable
 * constructor values, so the calls can be made in any order and repeated with the same result. The
 * UI conversions share betFormat and payFormat, which turn positive numbers into localized strings
 * through NumberFormat and the ResourceManager. lowestPercent and lowestPayment are recomputed on
 * each access rather than stored.
 */
package com.core.models.data.mortgage.bankwithprogram

import com.core.models.R
import com.core.models.data.mortgage.bankprograms.BankProgramsUi
import com.core.models.data.mortgage.bankprograms.ProgramEntity
import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.core.models.data.mortgage.program.MortgageProgramInfo
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage
import java.text.NumberFormat

/**
 * Each rate and payment comes in two variants: the bank's own (rateBank, payBank) and the Veltario
 * one (rateVeltario, payVeltario).
 */
data class MortgageBankWithProgram(
    private val programId: Long,
    private val description: String?,
    private val bankId: Long?,
    val bankTitle: String?,
    private val bankLogo: String?,
    val bankLogoRound: String?,
    private val rateBank: Float?,
    private val rateVeltario: Float?,
    private val payBank: Float?,
    private val payVeltario: Float?,
    private val bankCommission: Float?,
    private val bankCommissionInPerc: Float?,
    private val overpayBank: Float?,
    private val overpayVeltario: Float?,
    private val shortDescription: String?,
    private val additionalDescription: String?,
    private val minAge: Long?,
    private val maxAge: Long?,
    private val citizenship: String?,
    private val registrationTypeValues: List<String>?,
    private val minimalWorkTerm: Float?,
    private val totalWorkTerm: Float?,
    private val availabilityGuarantors: Int?,
    private val paymentType: List<String>?,
    private val beforeEndCloseWithNoSanctions: Int?,
    private val beforeEndCloseWithNoSanctionsTitle: String?,
    private val minBeforeClosePayment: String?,
    private val creditDepositValues: List<String>?,
    private val minCreditValue: Long?,
    private val maxCreditValue: Long?,
    private val mainIncomeType: List<String>?,
    private val interestRates: List<InterestRatesParams>?,
    val logoColor: String?,
) {
    // The Veltario value is used only when it is positive and lower than the bank's one
    val lowestPercent: Float
        get() = (
            rateVeltario
                ?.takeIf { it > 0 && it < rateBank.orZero() }
                ?: rateBank
            ).orZero()

    /**
     * Same rule as lowestPercent. If payBank is null, payVeltario is never chosen and the result is
     * 0. Example: payBank 30000 and payVeltario 28000 give 28000; payVeltario 0 gives 30000.
     */
    val lowestPayment: Float
        get() = (
            payVeltario
                ?.takeIf { it > 0 && it < payBank.orZero() }
                ?: payBank
            ).orZero()

    /**
     * Copies every constructor value into the entity unchanged, nulls included; only the names
     * differ (programId becomes id, paymentType and mainIncomeType gain a Values suffix). The
     * computed lowestPercent and lowestPayment are not persisted, so a reader of the entity must
     * derive them again.
     */
    fun toDb(): ProgramEntity {
        return ProgramEntity(
            id = programId,
            description = description,
            bankId = bankId,
            bankTitle = bankTitle,
            bankLogo = bankLogo,
            bankLogoRound = bankLogoRound,
            rateBank = rateBank,
            rateVeltario = rateVeltario,
            payBank = payBank,
            payVeltario = payVeltario,
            bankCommission = bankCommission,
            bankCommissionInPerc = bankCommissionInPerc,
            overpayBank = overpayBank,
            overpayVeltario = overpayVeltario,
            shortDescription = shortDescription,
            additionalDescription = additionalDescription,
            minAge = minAge,
            maxAge = maxAge,
            citizenship = citizenship,
            registrationTypeValues = registrationTypeValues,
            minimalWorkTerm = minimalWorkTerm,
            totalWorkTerm = totalWorkTerm,
            availabilityGuarantors = availabilityGuarantors,
            paymentTypeValues = paymentType,
            beforeEndCloseWithNoSanctions = beforeEndCloseWithNoSanctions,
            beforeEndCloseWithNoSanctionsTitle = beforeEndCloseWithNoSanctionsTitle,
            minBeforeClosePayment = minBeforeClosePayment,
            creditDepositValues = creditDepositValues,
            minCreditValue = minCreditValue,
            maxCreditValue = maxCreditValue,
            mainIncomeTypeValues = mainIncomeType,
            interestRates = interestRates,
            logoColor = logoColor,
        )
    }

    /**
     * A null bankId becomes 0. The mortgage fields read the Veltario values and the bank fields read
     * the bank values; each is null when its value is missing or not positive. bankRate is the
     * number of interest-rate entries, or 0 when the list is null.
     */
    fun toUi(
        resource: ResourceManager,
        currency: String?,
    ) = BankProgramsUi(
        bankId = bankId ?: 0L,
        programId = programId,
        usBet = betFormat(rateVeltario, resource),
        usPayment = payFormat(payVeltario, resource, currency),
        bankBet = betFormat(rateBank, resource),
        bankPayment = payFormat(payBank, resource, currency),
        programTitle = description,
        programDescription = shortDescription,
        countOfInterestRates = interestRates?.size.orZero(),
    )

    /**
     * toggle is true whenever lowestPercent comes out 0. That includes a null or zero rateBank,
     * even if rateVeltario is positive. The description falls back to shortDescription when
     * additionalDescription is null or empty.
     */
    fun toAdditionalDescriptionUi(
        resource: ResourceManager,
        currency: String?,
    ) = MortgageProgramInfo(
        id = programId,
        bankImageRound = VeltarioImage.createFrom(bankLogoRound),
        bankTitle = bankTitle ?: String.empty(),
        isZeroPayment = lowestPercent == 0f,
        percentBank = betFormat(rateBank, resource) ?: String.empty(),
        paymentBank = payFormat(payBank, resource, currency) ?: String.empty(),
        percentUs = betFormat(rateVeltario, resource),
        paymentUs = payFormat(payVeltario, resource, currency),
        programText = description ?: String.empty(),
        programDescription = additionalDescription.takeIf { !it.isNullOrEmpty() } ?: shortDescription
            ?: String.empty(),
        lowestPercent = lowestPercent,
        borrowerRequirementsList = buildList {
            // Each of these four rows is added only when its value is non-null, so a missing field
            // removes the row instead of showing a placeholder. Ages print as plain numbers. An
            // empty registration list still adds a row, with empty text, because joinToString of
            // an empty list gives an empty string.
            minAge?.let { add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_min_age), text = it.toString())) }
            maxAge?.let { add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_max_age), text = it.toString())) }
            citizenship?.let { add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_citizenship), text = it)) }
            registrationTypeValues?.let {
                add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_registration), text = it.joinToString(", ")))
            }
            // This row is added in every case. A work term that passes isNotNullOrZero is cut to
            // an Int and used both as the plural quantity and as the format argument, so 18.7
            // shows as 18 months. Otherwise the text is the shared_not_important string.
            add(
                ConditionsSimpleView(
                    title = resource.getString(R.string.mortgage_condition_experience),
                    text = totalWorkTerm
                        .takeIf { it.isNotNullOrZero() }
                        ?.let { resource.getQuantityString(R.plurals.plural_x_months, it.toInt(), it.toInt()) }
                        ?: resource.getString(R.string.shared_not_important),
                )
            )
            // Follows the same rule as the total-experience row, but reads minimalWorkTerm.
            add(
                ConditionsSimpleView(
                    title = resource.getString(R.string.mortgage_condition_last_experience),
                    text = minimalWorkTerm
                        .takeIf { it.isNotNullOrZero() }
                        ?.let { resource.getQuantityString(R.plurals.plural_x_months, it.toInt(), it.toInt()) }
                        ?: resource.getString(R.string.shared_not_important),
                )
            )
            // This row is added in every case. A guarantor count of 0 still prints "0"; only null
            // falls back to the shared_no string.
            add(
                ConditionsSimpleView(
                    title = resource.getString(R.string.mortgage_condition_surety),
                    text = availabilityGuarantors?.toString() ?: resource.getString(R.string.shared_no),
                )
            )
        },
        repaymentTermsList = buildList {
            // The payment types are joined with commas without a dash fallback, so an empty list
            // leaves this row's text empty.
            paymentType?.let { add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_payments), text = it.joinToString(", "))) }
            // Shows the title string rather than the numeric beforeEndCloseWithNoSanctions, which
            // is used only by toDb.
            beforeEndCloseWithNoSanctionsTitle?.let {
                add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_advance), text = it))
            }
            // This row is added in every case; a null or empty minBeforeClosePayment becomes the
            // shared_dash string.
            add(
                ConditionsSimpleView(
                    title = resource.getString(R.string.mortgage_condition_min_advance),
                    text = minBeforeClosePayment.orDash(resource),
                )
            )

        },
        creditTermsList = buildList {
            // The row is added only for a non-null list. An empty list joins to an empty string,
            // which orDash turns into a dash.
            creditDepositValues?.let {
                add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_provision), text = it.joinToString(", ").orDash(resource)))
            }
            minCreditValue?.let {
                // NumberFormat.getInstance() follows the default locale, so in an en-US locale
                // 3000000 with currency "USD" becomes "3,000,000 USD". A null currency leaves a
                // trailing space.
                add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_credit_min), text = NumberFormat.getInstance().format(it) + " " + (currency ?: String.empty())))
            }
            maxCreditValue?.let {
                // Formats the maximum credit value the same way as the minimum above.
                add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_credit_max), text = NumberFormat.getInstance().format(it) + " " + (currency ?: String.empty())))
            }
            mainIncomeType?.let {
                // Like the provision row, an empty income list shows a dash rather than empty
                // text.
                add(ConditionsSimpleView(title = resource.getString(R.string.mortgage_condition_income), text = it.joinToString(", ").orDash(resource)))
            }
        },
        interestRatesList = buildList {
            // Produces one row per entry, in list order; a null list gives an empty
            // interestRatesList.
            interestRates?.forEach {
                // Null fee bounds become 0, and each bound is cut to an Int, so 15.9 shows as 15.
                val meta = resource.getString(R.string.mortgage_condition_initial_fee, it.initialFeeMin.orZero().toInt(), it.initialFeeMax.orZero().toInt())
                // Null year bounds become 0 and are passed to the format string without
                // conversion.
                val term = resource.getString(R.string.mortgage_condition_term, it.minYear.orZero(), it.maxYear.orZero())
                // The fixed rate is rendered with toString, not NumberFormat, so it ignores locale
                // formatting and shows, for example, "7.5" even where a comma separator is
                // expected. A null fixed rate becomes a dash.
                val formatMaxYear = it.fixedRate?.let { fixed -> fixed.toString() + " " + resource.getString(R.string.shared_symbol_percent) }.orDash(resource)
                // This is the same rateVeltario string for every entry, not a per-entry value.
                val rate = betFormat(rateVeltario, resource)

                // Pairs the entry's own fixed rate, as bankRate, with the program-level Veltario
                // rate.
                add(
                    InteresRatesSimpleView(
                        firstPayment = meta,
                        term = term,
                        bankRate = formatMaxYear,
                        veltarioRates = rate,
                    ),
                )
            }
        },
        bankName = bankTitle,
        programTypes = emptyList(),
        percentId = 0L,
        logoColor = logoColor,
    )

    /**
     * Only a positive rate produces text; null, zero and negative rates all give null. toUi and
     * percentUs keep that null, while percentBank replaces it with an empty string. Example: 7.5
     * formats as "7.5" in en-US, then goes into the shared_percent string.
     */
    private fun betFormat(rate: Float?, resource: ResourceManager): String? {
        return if (rate != null && rate > 0) {
            resource.getString(R.string.shared_percent, NumberFormat.getInstance().format(rate))
        } else {
            null
        }
    }

    /**
     * Despite the parameter name, this receives payment amounts. It keeps the same positive-only
     * rule as betFormat and puts the locale-formatted amount and the currency into
     * mortgage_list_monthly_payment, using an empty string when the currency is null.
     */
    private fun payFormat(rate: Float?, resource: ResourceManager, currency: String?): String? {
        return if (rate != null && rate > 0) {
            resource.getString(R.string.mortgage_list_monthly_payment, NumberFormat.getInstance().format(rate), currency ?: String.empty())
        } else {
            null
        }
    }

    /**
     * Null and empty strings are treated alike and replaced with the shared_dash resource. A
     * whitespace-only string is kept as it is.
     */
    private fun String?.orDash(resourceManager: ResourceManager) = this
        .takeIf { !it.isNullOrEmpty() } ?: resourceManager.getString(R.string.shared_dash)

}
