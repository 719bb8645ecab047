/*
 * Builds the rows of a land's info sheet, each row being a heading and a value. A row is added
 * only when its field is present, and rows always follow the order status, area, price, sale
 * price, type. Missing fields are skipped, so the result can be empty.
 */
package com.veltario.objectsui.cottagevillage.lands

import com.core.models.data.cottagevillage.SchemasCoordsCottageVillage
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.coreandroid.sheets.table.SheetTableParamsItem
import com.veltario.objectsui.R
import java.text.NumberFormat

fun SchemasCoordsCottageVillage.toInfoUi(
    resourceManager: ResourceManager,
    currency: Currency
): List<SheetTableParamsItem> {
    val list = mutableListOf<SheetTableParamsItem>()
    val status = offerStatus
    if (status != null) {
        val heading = resourceManager.getString(R.string.shared_status_heading)
        val value = resourceManager.getString(status.resource)
        list.add(SheetTableParamsItem(firstText = heading, secondText = value))
    }
    val area: Long? = areaLand
    if (area != null) {
        val value = area.toLong()
        val heading = resourceManager.getString(R.string.cottage_village_land_area)
        // The area number is passed into a string resource, which supplies the unit text.
        val price = resourceManager.getString(R.string.objects_estate_square_land, value)
        list.add(SheetTableParamsItem(firstText = heading, secondText = price))
    }
    val mobilePrice: Long? = mobilePrice
    if (mobilePrice != null) {
        val value = mobilePrice.toLong()
        val heading = resourceManager.getString(R.string.shared_price)
        // Grouping follows the default locale's NumberFormat, and a missing currency symbol is
        // replaced with an empty string. For example, 1500000 with symbol ₽ in a US locale gives
        // "1,500,000 ₽".
        val price =
            "${NumberFormat.getInstance().format(value)} ${currency.symbol ?: String.empty()}"
        list.add(SheetTableParamsItem(firstText = heading, secondText = price))
    }
    val auctionPrice: Long? = auctionPrice
    // The sale-price row is skipped when the auction price is null or zero. When shown, it uses
    // the success color.
    if (auctionPrice?.toLong() != 0L && auctionPrice != null) {
        val value = auctionPrice.toLong()
        val heading = resourceManager.getString(R.string.cottage_village_land_sale_price)
        val price =
            "${NumberFormat.getInstance().format(value)} ${currency.symbol ?: String.empty()}"
        list.add(
            SheetTableParamsItem(
                firstText = heading,
                secondText = price,
                secondTextColor = ColorDesc.systemSuccess
            )
        )
    }
    val landType: String? = type
    if (landType != null) {
        val label = resourceManager.getString(R.string.shared_type)
        // Known estate type keys map to localized labels, and any other key is shown as the raw
        // string.
        val value = when {
            landType == EstateType.EMPTY_LAND.key ->
                resourceManager.getString(R.string.filter_by_land)
            landType == EstateType.WITH_CONTRACT.key ->
                resourceManager.getString(R.string.estate_type_village_construction_contract)
            landType == EstateType.WITH_COTTAGE.key ->
                resourceManager.getString(R.string.shared_house_simple)
            landType == EstateType.WITH_TOWNHOUSE.key ->
                resourceManager.getString(R.string.estate_type_cottage_village_with_townhouse)
            landType == EstateType.VILLAGE_COMMERCIAL.key ->
                resourceManager.getString(R.string.estate_type_village_commercial)
            landType == EstateType.WITH_DUPLEX.key ->
                resourceManager.getString(R.string.estate_cottage_village_with_duplex)
            else -> landType
        }
        list.add(SheetTableParamsItem(firstText = label, secondText = value))
    }
    return list
}
