/*
 * Abstract base for general-search providers. Subclasses supply search items, the field text and
 * the selected items as RxJava Singles. The shared helpers turn one numeric filter bound and its
 * type into localized text. formatBy picks a "from" or "to" wrapper string by type, builds the
 * inner price, area or floor text, and nests it inside the wrapper. formatValue and
 * createValueItems wrap that result in a list of zero or one elements, and all text comes from
 * resourceManager.
 */
package com.veltario.filter.business.generalsearch.providers

import androidx.annotation.StringRes
import com.core.models.data.currency.pricePattern
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.veltario.filter.R
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.generalsearch.GeneralSearchItem
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import io.reactivex.Single

/**
 * Базовый провайдер элементов общего поиска с форматированием значений фильтра
 */
abstract class BaseGeneralSearchProvider(
    val resourceManager: ResourceManager
) {

    abstract fun getItems(
        cityId: Long, districts: List<Long>, query: String, isSale: Boolean
    ): Single<List<GeneralSearchItem>>

    /**
     * Any type without a branch ends in null and hits the elvis throw. So do PRICE_FROM and
     * PRICE_TO when currency is null, since currency?.let then yields null.
     */
    fun formatBy(
        value: Long, type: GeneralSearchItemType, currency: com.core.models.data.currency.Currency? = null
    ): String = when (type) {
        GeneralSearchItemType.PRICE_FROM -> {
            currency?.let { convertPrice(value, R.string.filter_from_value, it) }
        }

        GeneralSearchItemType.PRICE_TO -> {
            currency?.let { convertPrice(value, R.string.filter_to_value, it) }
        }
        GeneralSearchItemType.SQUARE_FROM -> {
            convertSquare(value, R.string.filter_from_value)
        }
        GeneralSearchItemType.SQUARE_HOME_FROM -> {
            convertSquare(value, R.string.filter_from_value)
        }
        GeneralSearchItemType.SQUARE_TO -> {
            convertSquare(value, R.string.filter_to_value)
        }
        GeneralSearchItemType.SQUARE_HOME_TO -> {
            convertSquare(value, R.string.filter_to_value)
        }
        GeneralSearchItemType.SQUARE_LAND_FROM -> {
            convertSquare(value, R.string.filter_from_value, isLand = true)
        }
        GeneralSearchItemType.SQUARE_LAND_TO -> {
            convertSquare(value, R.string.filter_to_value, isLand = true)
        }
        GeneralSearchItemType.FLOOR_FROM -> {
            convertFloor(value, R.string.filter_from_value)
        }
        GeneralSearchItemType.FLOOR_TO -> {
            convertFloor(value, R.string.filter_to_value)
        }
        else -> null
    } ?: throw RuntimeException()

    /**
     * The inner text is built from the currency's pricePattern with the value and the symbol,
     * using an empty symbol when it is null. That text then fills the typeRes wrapper.
     */
    private fun convertPrice(value: Long, @StringRes typeRes: Int, currency: com.core.models.data.currency.Currency): String =
        resourceManager.getString(
            typeRes,
            resourceManager.getString(
                currency.pricePattern,
                value,
                currency.symbol.orEmpty()
            )
        )

    /**
     * Only the land types set isLand and get the land inner resource. SQUARE_FROM and
     * SQUARE_HOME_FROM give identical text, as do the two matching "to" types.
     */
    private fun convertSquare(value: Long, @StringRes typeRes: Int, isLand: Boolean = false): String =
        resourceManager.getString(
            typeRes,
            if (isLand) {
                resourceManager.getString(
                    R.string.objects_estate_square_land,
                    value
                )
            } else {
                resourceManager.getString(
                    R.string.shared_square,
                    value
                )
            }
        )

    /**
     * The raw value goes straight into the from/to wrapper with no inner unit string.
     */
    private fun convertFloor(value: Long, @StringRes typeRes: Int): String =
        resourceManager.getString(
            typeRes,
            value
        )

    /**
     * A null value yields an empty list. Otherwise the list holds one string with its first letter
     * raised, and formatBy's throw rules still apply.
     */
    fun formatValue(
        value: Long?, type: GeneralSearchItemType, currency: com.core.models.data.currency.Currency? = null
    ): List<String> = value?.let {
        listOf(formatBy(it, type, currency).upFirstLetter())
    }.orEmpty()

    /**
     * Unlike formatValue, the label is kept as formatBy returns it, without upFirstLetter. The
     * item also keeps the raw value alongside its type.
     */
    fun createValueItems(value: Long?, type: GeneralSearchItemType, currency: com.core.models.data.currency.Currency? = null): List<GeneralSearchItem> =
        value?.let { listOf(GeneralSearchItem(type, it, formatBy(it, type, currency))) }.orEmpty()

    abstract fun getGeneralSearchFieldValue(filter: SearchFilter): Single<String>
    abstract fun getFilterValuesAsSelected(filter: SearchFilter): Single<List<GeneralSearchItem>>
}
