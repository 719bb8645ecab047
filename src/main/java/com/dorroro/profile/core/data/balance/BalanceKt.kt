/*
 * Turns a Balance into styled text for display. The first bill becomes the personal value. When
 * there are at least two bills, the last one becomes the bonus value. Each bill shows its type and
 * its amount, colored by sign. The pending charge becomes an accrual line with its date and amount
 * in bold. Every amount goes through formatToFraction, which drops the decimals of whole numbers
 * and keeps one otherwise.
 */
@file:JvmName("BalanceKt")

package com.dorroro.profile.core.data.balance

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.core.stuffs.date.fastConvertDate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.appendStylable
import com.quararo.profile.core.R
import java.math.RoundingMode
import java.text.NumberFormat

fun Balance.toUi(context: Context, resources: ResourceManager): BalanceUi {
    // With a single bill only personalValue is set; with three or more bills, the middle ones are
    // not shown.
    return BalanceUi(
        personalValue = bills?.takeIf { it.isNotEmpty() }?.first()?.toUi(context),
        bonusValue = bills?.takeIf { it.size > 1 }?.last()?.toUi(context),
        accrualValue = percents?.toUi(context, resources)
    )
}

private fun Charge.toUi(context: Context, resources: ResourceManager): CharSequence {
    val amountFloat = amount?.toFloatOrNull() ?: 0f
    val date = " ${date.fastConvertDate(resources)} "
    val amount = " ${formatToFraction(amountFloat)} ${context.getString(R.string.balance_mark)} "

    return SpannableStringBuilder(resources.getString(R.string.balance_accrual_title))
        .appendStylable(date, StyleSpan(Typeface.BOLD), 256)
        .append(resources.getString(R.string.balance_accrual_sum))
        .appendStylable(amount, StyleSpan(Typeface.BOLD), 256)
}

private fun Bill.toUi(context: Context): CharSequence {
    // A missing or unparsable balance counts as 0 and gets the secondary text color.
    val balanceFloat = balance?.toFloatOrNull() ?: 0f
    val color = if (balanceFloat > 0)
        ColorDesc.systemSuccess
    else if (balanceFloat < 0)
        ColorDesc.systemError
    else
        ColorDesc.textSecondary

    val balance = "${formatToFraction(balanceFloat)} ${context.getString(R.string.balance_mark)}"

    return SpannableStringBuilder(type.orEmpty())
        .append(": ")
        .appendStylable(balance, ForegroundColorSpan(color.create(context)), 256)
}

/**
 * For example, 12.0 gives "12" and 12.25 gives "12.3" (half-up), in the default locale's number
 * format.
 */
private fun formatToFraction(value: Float): String =
    (value - value.toInt() == 0f).let { isInteger ->
        NumberFormat.getInstance().run {
            maximumFractionDigits = if (isInteger) 0 else 1
            minimumFractionDigits = maximumFractionDigits
            roundingMode = RoundingMode.HALF_UP

            format(value)
        }
    }
