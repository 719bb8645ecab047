/*
 * Turns a bill balance into display text with coloured spans. toUi first builds three labelled
 * lines, or two when limit is null. It then finds each amount in that text and colours it. The
 * balance colour depends on its sign, and the limit always uses the secondary text colour.
 */
package com.quararo.profile.ries.dataspace

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.mnemonic.payment.BillType
import com.quararo.profile.ries.R

data class Balance(
    private val type: BillType,
    private val balance: Float,
    private val limit: Float?,
) {

    fun toUi(context: Context, resources: ResourceManager): CharSequence {
        val currencySign = resources.getString(R.string.balance_mark)
        val balanceMark = balance.getFormatAsPrice().plus(" $currencySign")
        // When limit is null this reads "null" plus the sign, but it is then never added to the
        // text or given a span.
        val limitMark = "${limit?.getFormatAsPrice()} $currencySign"

        val full = StringBuilder()
            .append("${resources.getString(R.string.profile_balance_bill_type)} ${resources.getString(type.res)}")
            .append("\n${resources.getString(R.string.profile_balance_bill_balance)} $balanceMark")
            .apply { limit?.also { append("\n${resources.getString(R.string.profile_balance_bill_limit)} $limitMark") } }
            .toString()

        // The balance line comes before the limit line. If both amounts format the same, for
        // example 100 and 100, indexOf finds the balance line and lastIndexOf finds the limit
        // line.
        val beginBalance = full.indexOf(balanceMark)
        // Falls back to 0 when limit is null; that value is never used, because the limit span
        // needs a non-null limit.
        val beginLimit = limit?.let { full.lastIndexOf(limitMark) }.orZero()

        return SpannableStringBuilder(full)
            .apply {
                setSpan(
                    ForegroundColorSpan(createColorByValue(context, balance)),
                    beginBalance,
                    beginBalance + balanceMark.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                limit?.also {
                    setSpan(
                        ForegroundColorSpan(ColorDesc.textSecondary.create(context)),
                        beginLimit,
                        beginLimit + limitMark.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
    }

    /**
     * Positive amounts get the success colour and negative ones the error colour; exactly 0 gets
     * the secondary text colour.
     */
    private fun createColorByValue(context: Context, value: Float) = when {
        value > 0 -> ColorDesc.systemSuccess.create(context)
        value < 0 -> ColorDesc.systemError.create(context)
        else -> ColorDesc.textSecondary.create(context)
    }

}
