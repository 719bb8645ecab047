/*
 * Base for providers that turn numeric bounds from a SpaceSearchFilter into chip items and
 * search-field text. Subclasses implement the three abstract Rx methods. Both public helpers pass
 * each bound through formatBy, which picks a price, square or floor string built with the
 * ResourceManager. The operation type given at construction picks the currency pattern for prices.
 */
package com.veltario.filter.space.business.generalsearch.providers

import androidx.annotation.StringRes
import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getPricePattern
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.veltario.filter.R
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.models.data.address.Office
import io.reactivex.Single

abstract class BaseGeneralSearchProvider(
    val resourceManager: ResourceManager,
    private val action: ObjectOperationType
) {
    abstract fun getFilterValuesAsSelected(filter: SpaceSearchFilter): Single<List<GeneralSearchItem>>
    abstract fun getGeneralSearchFieldValue(filter: SpaceSearchFilter): Single<String>
    abstract fun getItems(
            office: Office,
            query: String,
            newComplexIds: List<Long>,
            directionIds: List<Long>,
            districtIds: List<Long>,
            objectTypes: List<Long>
    ): Single<List<GeneralSearchItem>>

    /**
     * Вернуть исходную строку с текстом, который нужно вставить в кружочек
     */
    fun Long.formatBy(type: GeneralSearchItemType, currency: CommonCurrency? = null): String = when (type) {
        // A price needs a currency: with none, let yields null and the elvis below throws
        // RuntimeException, as it does for any type not listed here.
        GeneralSearchItemType.PRICE_FROM -> currency?.let { convertPrice(this, R.string.filter_from_value, it, action) }
        GeneralSearchItemType.PRICE_TO -> currency?.let { convertPrice(this, R.string.filter_to_value, it, action) }
        GeneralSearchItemType.SQUARE_FROM, GeneralSearchItemType.SQUARE_HOME_FROM -> convertSquare(this, R.string.filter_from_value)
        GeneralSearchItemType.SQUARE_TO, GeneralSearchItemType.SQUARE_HOME_TO -> convertSquare(this, R.string.filter_to_value)
        // Land bounds use their own square pattern in place of shared_square.
        GeneralSearchItemType.SQUARE_LAND_FROM -> convertSquare(this, R.string.filter_from_value, isLand = true)
        GeneralSearchItemType.SQUARE_LAND_TO -> convertSquare(this, R.string.filter_to_value, isLand = true)
        GeneralSearchItemType.FLOOR_FROM -> convertFloor(this, R.string.filter_from_value)
        GeneralSearchItemType.FLOOR_TO -> convertFloor(this, R.string.filter_to_value)
        else -> null
    } ?: throw RuntimeException()

    /**
     * Formats in two passes: the inner string puts the amount and currency symbol (empty if
     * absent) into the pattern chosen for action, and the outer from/to template wraps that
     * result.
     */
    private fun convertPrice(amount: Long, @StringRes typeRes: Int, currency: CommonCurrency, action: ObjectOperationType) = resourceManager.getString(typeRes, resourceManager.getString(currency.getPricePattern(action), amount, currency.symbol ?: ""))

    private fun convertSquare(amount: Long, @StringRes typeRes: Int, isLand: Boolean = false): String = resourceManager.getString(typeRes, resourceManager.getString(if (isLand) {
        R.string.objects_estate_square_land
    } else {
        R.string.shared_square
    }, amount))

    /**
     * Floors have no unit pattern, so the bare number goes straight into the from/to template.
     */
    private fun convertFloor(amount: Long, @StringRes typeRes: Int): String = resourceManager.getString(typeRes, amount)
    /**
     * Создаёт список из выбранных значений
     */
    fun createValueItems(value: Long?, type: GeneralSearchItemType, currency: CommonCurrency? = null): List<GeneralSearchItem> {
        // A null bound gives an empty list rather than null, so callers can join lists from
        // several bounds. The raw value doubles as the item id.
        return value?.let {
            listOf(GeneralSearchItem(type = type, id = value, firstText = it.formatBy(type, currency)))
        } ?: listOf()
    }

    /**
     * Формирует текст для поисковой строки
     */
    fun formatValue(value: Long?, type: GeneralSearchItemType, currency: CommonCurrency? = null): List<String> {
        return value?.let {
            // Same text as the chip built by createValueItems, passed through upFirstLetter; it
            // also throws when formatBy does.
            listOf(it.formatBy(type, currency).upFirstLetter())
        } ?: listOf()
    }
}
