package com.veltario.models.data.cottagevillage

import com.core.models.data.currency.CurrencySpace
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class CottageVillageResponse {

    /**
     * Keys absent from the JSON keep these initializers, since the class has a no-arg constructor
     * that Gson can call.
     */
    @SerializedName("id") private var id: Long = 0
    @SerializedName("name") private var name: String? = null
    @SerializedName("minPrice") private var minPrice: Long = 0
    @SerializedName("currencyId") private var currencyId: Long = 0
    @SerializedName("objectsCount") private var objectsCount: Long = 0
    @SerializedName("objectTypes") private var objectTypes: List<Long>? = null
    @SerializedName("minAreaLand") private var minAreaLand: Float? = null
    @SerializedName("maxAreaLand") private var maxAreaLand: Float? = null
    @SerializedName("distanceToCenter") private var distanceToCenter: Long? = null
    @SerializedName("directionName") private var directionName: String? = null
    /**
     * Each photo contributes only its path to the domain object, in the same order.
     */
    @SerializedName("photos") private var photos: List<PhotoResponse> = emptyList()

    /**
     * currencyId is resolved against the given currencies, so the caller must pass the list that
     * holds it; a null name becomes empty and null objectTypes an empty list.
     */
    fun toDomain(currencies: List<CurrencySpace>): CottageVillage = CottageVillage(
        id, name.orEmpty(), Price(minPrice.orZero(), currencies.getByCurrencyId(currencyId)),
        objectsCount, minAreaLand, maxAreaLand, distanceToCenter,
        ObjectType.get(objectTypes.orEmpty()), directionName, photos.map { it.path }
    )
}
