package com.veltario.models.data.cottagevillage.queue.objectqueue

import com.core.models.data.currency.CurrencySpace
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObject
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.cottagevillage.PhotoResponse
import com.veltario.models.data.cottagevillage.card.CharacteristicResponse
import com.google.gson.annotations.SerializedName

class CottageVillageQueueObjectResponse {

    @SerializedName("areaHouse")
    private var areaHouse: Double? = null
    @SerializedName("areaLand")
    private var areaLand: Double? = null
    @SerializedName("areaPrice")
    private var areaPrice: Double? = null
    @SerializedName("cadastr")
    private var cadastr: String? = null
    @SerializedName("cottageSettlementId")
    private var cottageSettlementId: Long = 0
    @SerializedName("cottageSettlementName")
    private var cottageSettlementName: String? = null
    @SerializedName("currencyId")
    private var currencyId: Long = 0
    @SerializedName("description")
    private var description: String? = null
    @SerializedName("directionName")
    private var directionName: String? = null
    @SerializedName("distanceToCenter")
    private var distanceToCenter: Long? = null
    @SerializedName("id")
    private var id: Long = 0
    @SerializedName("numFloors")
    private var numFloors: Int? = null
    @SerializedName("objectType")
    private var objectType: Long = 0
    @SerializedName("photos")
    private var photos: List<PhotoResponse> = emptyList()
    @SerializedName("price")
    private var price: Long = 0
    @SerializedName("purpose")
    private var purpose: CharacteristicResponse? = null
    /**
     * Exposed as queueNumber in the domain object.
     */
    @SerializedName("queue")
    private var queue: Long? = null
    @SerializedName("salePrice")
    private var salePrice: Long? = null
    @SerializedName("siteNumber")
    private var siteNumber: String? = null

    /**
     * price, areaPrice and salePrice are each wrapped in a Price with the currency found by
     * currencyId. A missing areaPrice or salePrice becomes a zero amount, not null. siteNumber,
     * cadastr and description stay nullable, cottageSettlementName falls back to an empty string,
     * and purpose is converted only when present.
     */
    fun toDomain(currencies: List<CurrencySpace>): CottageVillageQueueObject {
        return CottageVillageQueueObject(
            id = id,
            photos = photos.map { it.path },
            objectType = ObjectType.get(objectType),
            siteNumber = siteNumber,
            cottageSettlementId = cottageSettlementId,
            cottageSettlementName = cottageSettlementName.orEmpty(),
            queueNumber = queue,
            directionName = directionName,
            distanceToCenter = distanceToCenter,
            areaHouse = areaHouse,
            areaLand = areaLand,
            price = Price(price.orZero(), currencies.getByCurrencyId(currencyId)),
            areaPrice = Price(areaPrice?.toLong().orZero(), currencies.getByCurrencyId(currencyId)),
            salePrice = Price(salePrice.orZero(), currencies.getByCurrencyId(currencyId)),
            numFloors = numFloors,
            purpose = purpose?.toDomain(),
            cadastr = cadastr,
            description = description
        )
    }
}
