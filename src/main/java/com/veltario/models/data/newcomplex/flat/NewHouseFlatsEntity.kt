package com.veltario.models.data.newcomplex.flat

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.NewBuildingStatus
import com.core.models.space.mnemonics.objects.OwnerType
import com.core.stuffs.boolean_.orFalse
import io.objectbox.annotation.Entity

/**
 * ObjectBox persists this class as a table; id is a var so the store can write the id it assigns
 * on put back into the object.
 */
@Entity
data class NewHouseFlatsEntity(
    var id: Long,
    val newHouseId: Long,
    val newHouseName: String,
    val rooms: Int,
    val newComplexId: Long,
    val newComplexName: String,
    val city: String? = null,
    val cityId: Long? = null,
    val district: String? = null,
    val street: String? = null,
    val flat: String? = null,
    val price: Long,
    val salePrice: Long?,
    val areaPrice: Long,
    val deadlineYear: Int?,
    val deadlineQuarter: Int?,
    val floor: Int,
    val floors: Int,
    val cellingHeight: Float?,
    val isApartments: Boolean,
    val isStudio: Boolean,
    val entranceNumber: Long,
    val area: Float,
    val wall: Long?,
    val keep: Long?,
    val objectOwnerType: Long?,
    val photo: String?,
    val genPlanLeased: Boolean? = null,
    val siteLink: String? = null,
    val statusType: Long?,
    val currencyId: Long? = null,
    val windowsView: List<String>? = null,
    val studioType: String? = null,
    val soldWithParking: Boolean? = null,
    val floorPlan: String? = null,
    val ownerTypeName: String? = null
) {

    /**
     * Each of price, salePrice and areaPrice resolves currencyId against the same currencies list,
     * so all three share one currency. salePrice stays null when absent rather than becoming a
     * zero Price. Owner type and status are looked up only when their codes are non-null.
     * genPlanLeased and soldWithParking turn null into false. For example, with salePrice null and
     * statusType 3, the result has price and areaPrice in the matched currency, salePrice null,
     * and statusType taken from NewBuildingStatus[3].
     */
    fun toDomain(currencies: List<CommonCurrency>): NewHouseFlat =
        NewHouseFlat(
            id = id,
            rooms = rooms,
            newComplexId = newComplexId,
            newHouseId = newHouseId,
            newComplexName = newComplexName,
            newHouseName = newHouseName,
            city = city,
            cityId = cityId,
            district = district,
            street = street,
            flat = flat,
            price = Price(price, currencies.getByCurrencyId(currencyId)),
            salePrice = salePrice?.run { Price(this, currencies.getByCurrencyId(currencyId)) },
            areaPrice = Price(areaPrice, currencies.getByCurrencyId(currencyId)),
            deadlineYear = deadlineYear,
            deadlineQuarter = deadlineQuarter,
            floor = floor,
            floors = floors,
            cellingHeight = cellingHeight,
            isApartments = isApartments,
            isStudio = isStudio,
            entranceNumber = entranceNumber,
            area = area,
            wall = wall,
            keep = keep,
            objectOwnerType = objectOwnerType?.run { OwnerType.get(this) },
            photo = photo,
            genPlanLeased = genPlanLeased ?: false,
            siteLink = siteLink,
            statusType = statusType?.let { NewBuildingStatus[it] },
            windowsView = windowsView,
            studioType = studioType,
            soldWithParking = soldWithParking.orFalse(),
            floorPlan = floorPlan,
            ownerTypeName = ownerTypeName,
        )
}
