/*
 * Holds one land plot from a village scheme, and toUi maps it to SchemasCoordsCottageVillageUi for
 * display. The mapping fills in zero for a missing area and missing prices, formats the prices
 * with the default-locale NumberFormat, and turns known estate type keys into localized labels.
 * Only some of the fields are passed to the UI model.
 */
package com.core.models.data.cottagevillage

import com.core.models.R
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.resources.ResourceManager
import java.text.NumberFormat

data class SchemasCoordsCottageVillage(
    private val queueId: Long?,
    private val newCottageId: Long?,
    val landId: Long?,
    val landCoords: List<Pair<Long, Long>>?,
    val offerStatus: CottageVillageStatus?,
    val areaLand: Long?,
    private val landType: Long?,
    private val landTypeName: String?,
    val type: String?,
    val mobilePrice: Long?,
    val auctionPrice: Long?,
    private val pricePerUnit: Float?,
    val isSelect: Boolean = false,
    val positionNumber: String?,
) {
    /**
     * Needs the currency only for its symbol; the resources are used to look up the type labels.
     */
    fun toUi(currency: Currency, resources: ResourceManager): SchemasCoordsCottageVillageUi {
        return SchemasCoordsCottageVillageUi(
            queueId = queueId,
            offerStatus = offerStatus,
            areaLand = areaLand ?: 0.toLong(),
            type = when (type) {
                EstateType.EMPTY_LAND.key -> resources.getString(R.string.filter_by_land)
                EstateType.WITH_CONTRACT.key -> resources.getString(R.string.estate_type_village_construction_contract)
                EstateType.WITH_COTTAGE.key -> resources.getString(R.string.estate_type_cottage_village_with_cottage)
                EstateType.WITH_TOWNHOUSE.key -> resources.getString(R.string.estate_type_cottage_village_with_townhouse)
                EstateType.VILLAGE_COMMERCIAL.key -> resources.getString(R.string.estate_type_village_commercial)
                EstateType.WITH_DUPLEX.key -> resources.getString(R.string.estate_cottage_village_with_duplex)
                else -> type
            },
            mobilePrice = NumberFormat.getInstance().format(mobilePrice ?: 0).toString(),
            pricePerUnit = NumberFormat.getInstance().format(pricePerUnit ?: 0f).toString(),
            positionNumber = positionNumber,
            priceSymbol = currency.symbol,
            isActive = offerStatus == CottageVillageStatus.Active || offerStatus == CottageVillageStatus.ActiveWithHouse,
            price = mobilePrice ?: 0,
        )
    }
}
