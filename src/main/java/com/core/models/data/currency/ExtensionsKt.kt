/*
 * Extension helpers that turn a currency's digitValue scale into display choices: digit limits,
 * string resource ids for price titles and patterns, and scaled prices. Prices are divided by
 * digitValue for display and multiplied by it in modifyPrice, so a stored price and its shown
 * value differ by that factor. Title and pattern helpers match the exact scales 1, 1000 and
 * 1000000 and fall back for any other value, while RENT_OUT ignores the scale for CommonCurrency.
 */
package com.core.models.data.currency

import android.content.res.Resources
import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.resources.ResourceManager
import java.text.NumberFormat
import kotlin.math.roundToLong

/**
 * Scales below 1000 allow 5 digits and larger scales allow 4; a digitValue of 1000 gives 4.
 */
fun CommonCurrency.getDigitsSale() = if (digitValue < 1000) 5 else 4

/**
 * The full variant keeps 5 digits for small scales but allows 7 once digitValue reaches 1000.
 */
fun CommonCurrency.getFullDigitsSale() = if (digitValue < 1000) 5 else 7

fun CommonCurrency.getDigitsRent() = if (digitValue < 1000) 3 else 2

/**
 * The symbol is the format argument, with an empty string used when it is null; any unmatched
 * scale falls back to the thousands title.
 */
fun CommonCurrency.getPriceTitleSpace(
    resourceManager: ResourceManager,
    action: ObjectOperationType
) = resourceManager.getString(
    when {
        action == ObjectOperationType.RENT_OUT -> R.string.shared_by_price
        digitValue == 1f -> R.string.shared_by_price
        digitValue == 1000f -> R.string.shared_price_k
        digitValue == 1000000f -> R.string.shared_price_in_million
        else -> R.string.shared_price_k
    },
    symbol ?: ""
)

/**
 * A null receiver or an unmatched scale gives shared_two_item.
 */
val CommonCurrency?.pricePattern: Int
    @StringRes
    get() = when (this?.digitValue) {
        1000f -> R.string.objects_price_in_thousand
        1000000f -> R.string.objects_price_in_million
        else -> R.string.shared_two_item
    }

@StringRes
fun CommonCurrency.getPricePattern(action: ObjectOperationType) = if(action == ObjectOperationType.RENT_OUT){
    R.string.shared_two_item
}else when (digitValue) {
    1f -> R.string.shared_two_item
    1000f -> R.string.objects_price_in_thousand
    1000000f -> R.string.objects_price_in_million
    else -> R.string.shared_two_item
}

/**
 * A null currency or a scale of at most 1 returns the price unchanged; otherwise the price is
 * divided and rounded to the nearest whole number, so 1499 at scale 1000 gives 1.
 */
fun CommonCurrency?.getPriceFromThousand(price: Long): Long = if (this == null || digitValue <= 1f) {
    price
} else {
    (price / digitValue).roundToLong()
}

fun Currency.getPriceTitle(resourceManager: ResourceManager) = resourceManager.getString(
    when {
        digitValue == 1f -> R.string.shared_by_price
        digitValue == 1000f -> R.string.shared_price_k
        digitValue == 1000000f -> R.string.shared_price_in_million
        else -> R.string.shared_price_k
    },
    symbol ?: ""
)


val Currency?.minPricePattern: Int
    @StringRes
    get() = when (this?.digitValue) {
        1000f -> R.string.objects_min_price_in_thousand
        1000000f -> R.string.objects_min_price_in_million
        else -> R.string.objects_min_price_range
    }

/**
 * A threshold is used instead of exact matches, so a scale of 1000000 also gets the thousands
 * title.
 */
fun Currency.getPriceTitle(resources: Resources) = resources.getString(
    if(digitValue < 1000) R.string.shared_by_price else R.string.shared_price_k,
    symbol ?: ""
)

/**
 * Uses the same scaling as getPriceFromThousand, then adds the default locale's digit grouping.
 */
fun Currency?.getFormattedPrice(price: Long) = NumberFormat.getInstance()
    .format(if (this == null || digitValue <= 1f) {
        price
    } else {
        (price / digitValue).roundToLong()
    })

/**
 * Reverses the display scaling and truncates toward zero: 1500 at scale 1000 gives 1500000.
 */
fun Currency.modifyPrice(originalPrice: Long): Long = (originalPrice * digitValue).toLong()
