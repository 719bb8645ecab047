/*
 * Turns a TicketProgram's raw string fields into localized display text for a bank program card:
 * logo, dates, rate, status and the list of credit condition rows. Numbers arrive as strings and
 * are parsed before formatting, so a value that fails to parse becomes null instead of throwing.
 * The currency symbol given at construction is appended to the money amounts, and one NumberFormat
 * in the default locale groups their digits.
 */
package com.quararo.ticketsries.mortgageold

import androidx.annotation.StringRes
import com.core.models.data.ticket.ries.TicketProgram
import com.core.stuffs.date.toDayMonYearString
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage
import com.quararo.mortgage.R
import com.quararo.mortgageui.ticket.bankprogramold.CreditShortStatus
import com.quararo.mortgageui.ticket.bankprogramold.ProgramConditionData
import com.quararo.mortgageui.ticket.bankprogramold.addCondition
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

class BankProgramMapper(
    private val resources: ResourceManager,
    private val currencySymbol: String
) {

    /**
     * Created with the default locale, so grouping follows the device setting, e.g. 1500000 may
     * render as 1,500,000 or 1 500 000.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()
    private val serverDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleInteractor.getLocale())
    private val viewDateFormat = SimpleDateFormat("dd.MM.yyyy", LocaleInteractor.getLocale())

    fun getVeltarioImage(image: String?) =
        VeltarioImage.create(
            filename = image,
            path = "banks",
            size = VeltarioImage.Size.W640H480,
        )

    /**
     * Uses the resources argument, not the field; a null date gives null, otherwise the
     * day-month-year text is inserted into the res template.
     */
    fun getDate(resources: ResourceManager, @StringRes res: Int, date: Date?): String? {
        return date?.toDayMonYearString()?.let { resources.getString(res, it) }
    }

    fun getRate(rate: String?): String? {
        return rate?.let { resources.getString(R.string.shared_percent, it) }
    }

    /**
     * A null or unrecognized status key falls back to NOT_SEND rather than failing.
     */
    fun getStatus(status: String?): CreditShortStatus {
        return CreditShortStatus.values().find { status == it.key } ?: CreditShortStatus.NOT_SEND
    }

    /**
     * Always adds four rows in this order: credit sum, initial payment, term and monthly payment,
     * each pairing the requested value with the approved one.
     */
    fun generateListCondition(data: TicketProgram): List<ProgramConditionData> {
        val list = ArrayList<ProgramConditionData>()
        list.addCondition(
            header = resources.getString(R.string.shared_credit_sum),
            value = formatWithCurrency(
                data.credit
            ),
            approvedValue = formatWithCurrency(
                data.sum
            ),
            status = data.status
        )
        // Initial payment amounts are shown only for approved programs; otherwise both values are
        // passed as null.
        list.addCondition(
            header = resources.getString(R.string.shared_started_payment),
            value = if (isStatusApproved(data.status)) formatWithCurrency(data.avanceRub) else null,
            approvedValue = if (isStatusApproved(data.status)) formatWithCurrency(data.approvedAvanceRub) else null,
            status = data.status
        )
        list.addCondition(
            header = resources.getString(R.string.shared_credit_term),
            value = getYears(
                data.years
            ),
            approvedValue = getYears(
                data.approvedYears
            ),
            status = data.status
        )
        // The requested payment is parsed as a float and rounded, so "12500.5" becomes 12501, but
        // the approved one goes through formatWithCurrency, which needs an integer string, so the
        // same "12500.5" gives null there.
        list.addCondition(
            header = resources.getString(R.string.tickets_max_payment),
            value = getMonthlyPayment(
                data.monthlyPayment,
                currencySymbol
            ),
            approvedValue = if (isStatusApproved(data.status)) formatWithCurrency(data.approvedMonthlyPayment) else null,
            status = data.status
        )
        // Rewrites whatever meta addCondition stored on each row into the tickets_requested
        // template; rows with null meta stay null.
        list.forEach {
            it.meta = it.meta?.toString()?.let { getRequested(it) }
        }
        return list
    }

    fun isStatusApproved(status: String?): Boolean = status == CreditShortStatus.APPROVED.key

    private fun getRequested(value: String?): String? {
        return value?.let {
            resources.getString(
                /* id = */ R.string.tickets_requested,
                /* ...formatArgs = */ it
            )
        }
    }

    /**
     * The term must parse as a whole number: "10" becomes the shared_term text, while "10.5" or
     * null gives null.
     */
    private fun getYears(years: String?): String? {
        return years?.toIntOrNull()?.let {
            resources.getString(
                R.string.shared_term,
                it
            )
        }
    }

    private fun getMonthlyPayment(monthly: String?, currencySymbol: String): String? {
        return monthly?.toFloatOrNull()?.roundToInt()?.toString()?.let(::formatNumber)
            ?.let {
                resources.getString(
                    R.string.mortgage_list_monthly_payment,
                    it,
                    currencySymbol
                )
            }
    }

    private fun formatWithCurrency(number: String?): String? {
        return formatNumber(number)?.let { "$it $currencySymbol" }
    }

    /**
     * Only integer strings format: "1500000" gives grouped digits, while "1500000.00" or values
     * beyond the Int range return null.
     */
    private fun formatNumber(number: String?): String? {
        return number?.toIntOrNull()?.let(numberFormat::format)
    }
}
