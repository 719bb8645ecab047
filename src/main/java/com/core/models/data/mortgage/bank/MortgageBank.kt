/*
 * Turns a domain mortgage bank into preview strings for a list row, or into a stored entity.
 * toPreviewUi picks the percent and payment templates from the program count and formats the
 * numbers. Each bank figure appears only when it is positive. Each Veltario figure also has to be
 * strictly below the bank's figure.
 */
package com.core.models.data.mortgage.bank

import com.core.models.R
import com.core.models.data.currency.Currency
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage
import java.text.NumberFormat

data class MortgageBank(
    private val id: Long,
    private val title: String?,
    private val logo: String?,
    private val headerColor: String?,
    private val logoRound: String?,
    private val paymentBank: Float?,
    private val paymentVeltario: Float?,
    private val percentBank: Float?,
    private val percentVeltario: Float?,
    private val programsIds: List<Long>?
) {

    fun toPreviewUi(
        currency: Currency?,
        resourceManager: ResourceManager
    ): MortgageBankPreviewUi {
        // getInstance uses the device's default locale, so decimal and grouping separators follow
        // the user's settings.
        val numberFormat: NumberFormat = NumberFormat.getInstance()

        val currencySymbol: String = currency?.symbol ?: String.empty()

        // With more than one program id, the percent reads as a "from" value and the payment reads
        // as a range. Otherwise the simple templates are used.
        val (percentTemplate, paymentTemplate) =
            if ((programsIds?.size.orZero()) > 1)
                R.string.shared_percent_from to R.string.mortgage_list_monthly_payment_range
            else
                R.string.shared_percent_simple to R.string.mortgage_list_monthly_payment

        return MortgageBankPreviewUi(
            id = id,
            name = title ?: resourceManager.getString(R.string.shared_bank),
            iconRound = VeltarioImage.createFrom(logoRound),
            percentBank = percentBank?.takeIf { it > 0 }?.let {
                resourceManager.getString(percentTemplate, numberFormat.format(it))
            },
            paymentBank = paymentBank?.takeIf { it > 0 }?.let {
                resourceManager.getString(
                    paymentTemplate, numberFormat.format(it),
                    currencySymbol
                )
            },
            percentUs = percentVeltario?.takeIf { it > 0 && it < percentBank.orZero() }?.let {
                resourceManager.getString(percentTemplate, numberFormat.format(it))
            },
            paymentUs = paymentVeltario?.takeIf { it > 0 && it < paymentBank.orZero() }?.let {
                resourceManager.getString(
                    paymentTemplate, numberFormat.format(it),
                    currencySymbol
                )
            },
            color = headerColor,
            programsIds = programsIds ?: listOf()
        )
    }

    /**
     * Copies every field unchanged except programsIds, where null becomes an empty list. logo is
     * kept here even though the preview does not use it.
     */
    fun toDb(): MortgageBankEntity {
        return MortgageBankEntity(
            id = id,
            title = title,
            logo = logo,
            logoRound = logoRound,
            headerColor = headerColor,
            paymentBank = paymentBank,
            paymentVeltario = paymentVeltario,
            percentBank = percentBank,
            percentVeltario = percentVeltario,
            programsIds = programsIds ?: listOf()
        )
    }
}
