package com.veltario.models.data.cottagevillage.queue

import com.core.models.data.currency.CurrencySpace
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItem
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.cottagevillage.PhotoResponse
import com.google.gson.annotations.SerializedName

class CottageVillageQueueResponse {

    @SerializedName("areaLand")
    private var areaLand: Float? = null
    @SerializedName("areaPrice")
    private var areaPrice: Long? = null
    @SerializedName("currencyId")
    private var currencyId: Long = 0
    @SerializedName("id")
    private var id: Long = 0
    @SerializedName("numFloors")
    private var numFloors: Long? = null
    @SerializedName("objectTypeId")
    private var objectTypeId: Long = 0
    @SerializedName("photos")
    private var photos: List<PhotoResponse> = emptyList()
    @SerializedName("price")
    private var price: Long = 0
    @SerializedName("siteNumber")
    private var siteNumber: String? = null

    /**
     * Price pairs the amount with the currency found by currencyId in the given list. Only the
     * first photo's path is kept, or null when photos is empty, and a missing siteNumber becomes
     * an empty string. areaPrice and numFloors narrow from Long to Int, so values beyond Int range
     * wrap.
     */
    fun toDomain(currencies: List<CurrencySpace>): CottageVillageQueueItem {
        return CottageVillageQueueItem(
            id = id,
            price = Price(price.orZero(), currencies.getByCurrencyId(currencyId)),
            objectType = ObjectType.get(objectTypeId),
            siteNumber = siteNumber.orEmpty(),
            areaLand = areaLand,
            areaPrice = areaPrice?.toInt(),
            numFloor = numFloors?.toInt(),
            photo = photos.firstOrNull()?.path
        )
    }

}
