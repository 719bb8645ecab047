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
     * NumberFormat is not thread-safe, so one mapper should not format from several threads at
     * once.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()
    private val serverDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleInteractor.getLocale())
    private val viewDateFormat = SimpleDateFormat("dd.MM.yyyy", LocaleInteractor.getLocale())

    fun getVeltarioImage(image: String?) =
        VeltarioImage.create(
            image = image,
            folder = "banks",
            size = VeltarioImage.Size.W640H480,
        )

    /**
     * A null date yields null instead of a formatted label. The resources argument is used here,
     * not the field.
     */
    fun getDate(resources: ResourceManager, @StringRes res: Int, date: Date?): String? {
        return date?.toDayMonYearString()?.let { resources.getString(res, it) }
    }

    fun getRate(rate: String?): String? {
        return rate?.let { resources.getString(R.string.shared_percent, it) }
    }

    fun getStatus(status: String?): CreditShortStatus {
        // A null or unrecognised status maps to NOT_SEND rather than failing.
        return CreditShortStatus.values().find { status == it.key } ?: CreditShortStatus.NOT_SEND
    }

    fun generateListCondition(data: TicketProgram): List<ProgramConditionData> {
        val list = ArrayList<ProgramConditionData>()
        list.addCondition(
            title = resources.getString(R.string.shared_credit_sum),
            current = formatWithCurrency(
                data.credit
            ),
            saved = formatWithCurrency(
                data.sum
            ),
            passType = data.status
        )
        // The initial payment and the approved monthly payment are shown only when the status
        // equals the APPROVED key; otherwise both sides are null.
        list.addCondition(
            title = resources.getString(R.string.shared_started_payment),
            current = if (isStatusApproved(data.status)) formatWithCurrency(data.avanceRub) else null,
            saved = if (isStatusApproved(data.status)) formatWithCurrency(data.approvedAvanceRub) else null,
            passType = data.status
        )
        list.addCondition(
            title = resources.getString(R.string.shared_credit_term),
            current = getYears(
                data.years
            ),
            saved = getYears(
                data.approvedYears
            ),
            passType = data.status
        )
        list.addCondition(
            title = resources.getString(R.string.tickets_max_payment),
            current = getMonthlyPayment(
                data.monthlyPayment,
                currencySymbol
            ),
            saved = if (isStatusApproved(data.status)) formatWithCurrency(data.approvedMonthlyPayment) else null,
            passType = data.status
        )
        list.forEach {
            // Every non-null meta set by addCondition is replaced by the tickets_requested text
            // built from its string form; a null meta stays null.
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

    private fun getYears(years: String?): String? {
        // Only whole-number strings are accepted, so "2.5" yields null.
        return years?.toIntOrNull()?.let {
            resources.getString(
                R.string.shared_term,
                it
            )
        }
    }

    private fun getMonthlyPayment(monthly: String?, currencySymbol: String): String? {
        // Accepts decimals: "45678.6" is rounded to 45679 before grouping, while
        // formatWithCurrency parses whole numbers only and returns null for "45678.6".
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

    private fun formatNumber(number: String?): String? {
        return number?.toIntOrNull()?.let(numberFormat::format)
    }
}
