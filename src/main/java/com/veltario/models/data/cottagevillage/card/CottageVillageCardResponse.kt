package com.veltario.models.data.cottagevillage.card

import com.core.models.data.currency.CurrencySpace
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.cottagevillage.card.CottageVillageCard
import com.core.models.space.data.price.Price
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.cottagevillage.PhotoResponse
import com.google.gson.annotations.SerializedName

class CottageVillageCardResponse {

    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("currencyId")
    private var currencyId: Long = 0

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("minPrice")
    private var minPrice: Long = 0

    @SerializedName("objectsCount")
    private var objectsCount: Int = 0

    /**
     * The default is 0, so a response without this key gives 0, while an explicit JSON null gives
     * null in the domain card.
     */
    @SerializedName("distanceToCenter")
    private var distanceToCenter: Long? = 0

    @SerializedName("landPurposes")
    private var landPurposes: List<CharacteristicResponse> = listOf()

    @SerializedName("purposes")
    private var purposes: List<CharacteristicResponse> = listOf()

    @SerializedName("landmark")
    private var landmark: CharacteristicResponse? = null

    @SerializedName("realtorsInformation")
    private var realtorsInformation: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("queues")
    private var queues: List<CottageVillageQueuePreviewResponse> = listOf()

    @SerializedName("offersCount")
    private var offersCount: Int = 0

    @SerializedName("photos")
    private var photos: List<PhotoResponse> = listOf()

    @SerializedName("characteristics")
    private var characteristics: List<CharacteristicResponse> = listOf()

    @SerializedName("directionName")
    private var directionName: String? = null

    @SerializedName("developer")
    private var developer: String? = null

    @SerializedName("roadSurface")
    private var roadSurface: String? = null

    /**
     * currencyId is resolved once for minPrice and again inside the lambda for each queue, so
     * every queue price carries the card's currency. A null name becomes an empty string, and all
     * list mappings keep the response order.
     */
    fun toDomain(currencies: List<CurrencySpace>): CottageVillageCard = CottageVillageCard(
        id = id,
        name = name.orEmpty(),
        minPrice = Price(value = minPrice.orZero(), currency = currencies.getByCurrencyId(currencyId)),
        objectsCount = objectsCount,
        distanceToCenter = distanceToCenter,
        landPurposes = landPurposes.map(CharacteristicResponse::toDomain),
        purposes = purposes.map(CharacteristicResponse::toDomain),
        landmark = landmark?.toDomain(),
        realtorsInformation = realtorsInformation,
        description = description,
        queues = queues.map { it.toDomain(currencies.getByCurrencyId(currencyId)) },
        offersCount = offersCount,
        photos = photos.map(PhotoResponse::path),
        characteristics = characteristics.map(CharacteristicResponse::toDomain),
        directionName = directionName,
        developer = developer,
        roadSurface = roadSurface
    )
}
