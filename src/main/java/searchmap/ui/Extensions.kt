/*
 * Turns a Double price into display text, choosing the prefix, scale and suffix from the estate
 * class or the search filter. Two overloads also take the currency's digitValue, looked up through
 * a currency interactor. Each overload sets maximumFractionDigits on the NumberFormat it is given
 * before formatting, so a shared formatter keeps whatever setting the last call left.
 */
package searchmap.ui

import com.core.models.mnemonics.estate.EstateClass
import com.veltario.filter.SearchFilter
import com.veltario.filter.space.SpaceSearchFilter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import java.text.NumberFormat

fun Double.toFormattedPrice(
    ec: EstateClass?,
    formatter: NumberFormat,
    from: String,
    thousands: String,
    million: String
): String {
    // With no filter at hand, new houses alone get the "from" prefix and the amount in thousands,
    // as the filter form below shows them.
    val showFrom = ec == EstateClass.NEW_HOUSES
    val prefix = if (showFrom) from else ""
    val value = if (showFrom) this / 1000 else this
    val suffix = if (showFrom) thousands else ""
    // The check uses the undivided amount, so a new-house price of 2,500,000 becomes 2500 shown
    // with up to two decimals.
    formatter.maximumFractionDigits = when {
        this >= 1_000_000 -> 2
        else -> 0
    }

    // trim removes the leading space when the prefix is empty and the trailing space when the
    // suffix is empty.
    return "$prefix ${formatter.format(value)} $suffix".trim()
}

fun Double.toFormattedPrice(
    filter: SearchFilter,
    currencyInteractor: CurrencyInteractor,
    formatter: NumberFormat,
    from: String,
    thousands: String,
    million: String
): String {
    val showFrom = filter.`class` == EstateClass.NEW_HOUSES || filter.isCottageVillage
    val prefix = if (showFrom) from else ""
    val currency = currencyInteractor.getByCityId(filter.address.city.id)
    val value = if (showFrom) this / 1000 else this
    // A divided amount always takes the suffix; otherwise it follows the currency's digitValue.
    val suffix = if (!showFrom && (currency?.digitValue ?: 0f) < 1000) "" else thousands
    formatter.maximumFractionDigits = when {
        this >= 1_000_000 -> 2
        else -> 0
    }

    return "$prefix ${formatter.format(value)} $suffix".trim()
}

fun Double.toFormattedPrice(
    filter: SpaceSearchFilter,
    currencyInteractor: CurrenciesInteractor,
    formatter: NumberFormat,
    from: String,
    thousands: String,
    million: String,
    useCurrency: Boolean = false
): String {
    val currency = currencyInteractor.getCurrencyById(filter.currencyId)
    val suffix = if ((currency?.digitValue ?: 0f) < 1000) "" else thousands
    formatter.maximumFractionDigits = when {
        this >= 1_000_000 -> 2
        else -> 0
    }

    // With useCurrency, the currency symbol replaces the thousands suffix, and the amount is never
    // divided in this overload.
    return " ${formatter.format(this)} ${if (useCurrency) currency.symbol.orEmpty() else suffix}".trim()
}

fun isClient() = false
