/*
 * Converts a TicketProgram and its nested matrix programs into a MatrixProgramUi for display.
 * Header fields reuse BankProgramMapper, while each DomclickMatrixProgram gets its own condition
 * rows built by the private helpers below. Matrix programs are grouped by target title. Any row
 * whose value is missing is shown as a dash rather than dropped. A null currency symbol becomes an
 * empty string before use.
 */
package com.quararo.ticketsries.mortgageold

import androidx.annotation.StringRes
import com.core.models.data.ticket.ries.DomclickMatrixProgram
import com.core.models.data.ticket.ries.TicketProgram
import com.core.stuffs.numbers.formatAsIntOrFloat
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.numbers.round
import com.core.stuffs.resources.ResourceManager
import com.quararo.mortgage.R
import com.quararo.mortgageui.ticket.matrixdeal.MatrixDealConditionData
import com.quararo.mortgageui.ticket.matrixdeal.MatrixProgramUi
import com.quararo.mortgageui.ticket.matrixdeal.toUi
import java.text.NumberFormat

fun TicketProgram.toTicketMatrixBankProgramUi(
    resources: ResourceManager,
    currencySymbol: String?
): MatrixProgramUi {
    val mapper = BankProgramMapper(
        resources = resources,
        currencySymbol = currencySymbol.orEmpty()
    )
    // One formatter in the default locale, shared by every matrix program converted in this call.
    val numberFormat = NumberFormat.getInstance()

    // The round logo URI is preferred over the plain image; groupBy keeps groups in order of first
    // appearance and programs in their original order within each group.
    return MatrixProgramUi(
        bankLogo = mapper.getVeltarioImage(bankImageRoundUri ?: bankImage),
        bankLogoSvgBackground = headerColor,
        bankName = bankName,
        dateApproved = mapper.getDate(
            resources,
            R.string.shared_approve_date,
            dateApproved
        ),
        dateEndApproved = mapper.getDate(
            resources,
            R.string.shared_expiring_date,
            dateEndApproved
        ),
        programText = programText,
        bankRate = mapper.getRate(
            if (mapper.isStatusApproved(status)) {
                // Approved programs show the approved percent instead of the requested one.
                approvedPercent
            } else {
                percent
            }
        ),
        status = mapper.getStatus(status),
        isActive = isActive,
        comment = getCommentFromBroker(),
        matrixDealPrograms = domclickMatrixMortgage.groupBy(DomclickMatrixProgram::targetTitle)
            .mapValues { (targetTitle, programs) ->
                programs.map { program ->
                    program.toUi(
                        conditions = program.generateListCondition(
                            resources = resources,
                            numberFormat = numberFormat,
                            currencySymbol = currencySymbol.orEmpty()
                        )
                    )
                }
            }
    )
}

/**
 * Always returns five rows, since createMatrixDealConditionData never yields null: credit sum,
 * initial payment, term, minimum rate and maximum monthly payment.
 */
private fun DomclickMatrixProgram.generateListCondition(
    resources: ResourceManager,
    numberFormat: NumberFormat,
    currencySymbol: String
): List<MatrixDealConditionData> {
    val creditSum = maxCreditSum.formatWithCurrency(currencySymbol) {
        it.formatNumber(numberFormat)
    }
    val initSum = calculateInitSum(resources, currencySymbol)
    // maxDuration is given in months
    val term = formatTerm(
        resources = resources,
        years = maxDuration?.toIntOrNull()?.div(12)?.toString(),
        months = maxDuration
    )
    // A null minRate leaves the rate row as a dash.
    val rate = minRate?.formatAsIntOrFloat()?.let {
        resources.getString(
            R.string.shared_percent,
            it
        )
    }
    // Unlike creditSum, the payment is parsed as a float, so fractional amounts still format as a
    // price.
    val monthlyPayment = maxMonthlyPayment.formatWithCurrency(currencySymbol) {
        it?.toFloatOrNull()?.getFormatAsPrice()
    }

    return listOfNotNull(
        resources.createMatrixDealConditionData(
            titleRes = R.string.shared_credit_sum,
            value = creditSum
        ),
        resources.createMatrixDealConditionData(
            titleRes = R.string.shared_started_payment,
            value = initSum
        ),
        resources.createMatrixDealConditionData(
            titleRes = R.string.shared_credit_term,
            value = term
        ),
        resources.createMatrixDealConditionData(
            titleRes = R.string.tickets_percent,
            value = rate
        ),
        resources.createMatrixDealConditionData(
            titleRes = R.string.tickets_max_payment,
            value = monthlyPayment
        )
    )
}

/**
 * A null value becomes "-" so the row is still shown.
 */
private fun ResourceManager.createMatrixDealConditionData(
    @StringRes titleRes: Int,
    value: String?
) = MatrixDealConditionData(
    header = getString(titleRes),
    text = value ?: "-"
)

/**
 * minDeposit is a percentage of the full price and maxCreditSum covers the rest, so the deposit is
 * credit × d / (100 − d): 4,000,000 with 20 gives 4,000,000 × 20 / 80 = 1,000,000, shown with the
 * currency and the percent text in parentheses.
 */
private fun DomclickMatrixProgram.calculateInitSum(
    resources: ResourceManager,
    currencySymbol: String
): String? {
    val initRate = minDeposit
        ?.formatAsIntOrFloat()
        ?.let { resources.getString(R.string.shared_percent, it) }

    // Missing values count as zero so the arithmetic can run; the result is discarded below when
    // either input was null.
    val minDepositValue = minDeposit?.toFloatOrNull().orZero()
    val maxCreditSumValue = maxCreditSum?.toFloatOrNull().orZero()

    val initSum = maxCreditSumValue * minDepositValue / (100 - minDepositValue)
    val initSumFormatted = initSum
        .round(1)
        .getFormatAsPrice() + " $currencySymbol"

    // Null unless both minDeposit and maxCreditSum are present.
    return "$initSumFormatted ($initRate)".takeIf { minDeposit != null && maxCreditSum != null }
}

/**
 * Years come from integer division of months by 12, so 30 months gives 2 years followed by the
 * 30-month count in parentheses; when the year text is null, null is returned even if months
 * parse.
 */
private fun formatTerm(resources: ResourceManager, years: String?, months: String?): String? {
    var term = years?.toIntOrNull()?.let { resources.getString(R.string.shared_term, it) }
    val monthsDuration = months?.toIntOrNull()
    if (term.isNotNullOrEmpty() && monthsDuration != null) {
        term = term + " (${resources.getString(R.string.shared_months_duration, monthsDuration)})"
    }
    return term
}

/**
 * The format lambda decides how the string is parsed; when it returns null, no currency is
 * appended and the result is null.
 */
private fun String?.formatWithCurrency(
    currencySymbol: String,
    format: (String?) -> String?,
): String? {
    return format(this)?.let { "$it $currencySymbol" }
}

/**
 * Accepts only whole numbers within the Int range; decimal strings give null, so the credit sum
 * row shows a dash.
 */
private fun String?.formatNumber(numberFormat: NumberFormat): String? {
    return this?.toIntOrNull()?.let(numberFormat::format)
}
