package com.quararo.parsecatalogs

import com.core.models.data.city.CitySpace
import com.core.models.data.coordinates.LatLng
import com.core.models.data.country.CountrySpace
import com.core.models.data.currency.CurrencySpace
import com.core.models.data.relatedcities.RelatedCitiesSpace
import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.string.empty
import com.veltario.models.data.citywalls.CityWalls
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.models.data.metro.Metro
import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.data.review.reason.ReviewTypesReason
import com.veltario.models.data.review.type.ReviewType
import com.veltario.models.data.ticket.onlinecontract.juristicdiscount.JuristicDiscountSetting
import com.veltario.models.data.walls.Wall
import com.parse.ParseObject
import com.parse.boltsinternal.Task

import io.reactivex.Single

/**
 * The geoPoint is set only when both geoLat and geoLon parse as floats; otherwise it is null.
 */
internal fun ParseObject.toCitySpace() = CitySpace(
    id = getLong("spaceId"),
    title = getString("name") ?: String.empty(),
    parentId = getLong("countryId"),
    geoPoint = getString("geoLat")?.toFloatOrNull()?.let { lat ->
        getString("geoLon")?.toFloatOrNull()?.let { lng -> LatLng(lat = lat, lng = lng) }
    }
)

internal fun ParseObject.toRelatedCitiesSpace() = RelatedCitiesSpace(
    id = getLong("spaceId"),
    ries = getLong("riesId")
)

internal fun ParseObject.toCountrySpace() = CountrySpace(
    id = getLong("spaceId"),
    catalogElementId = getLong("idFromCatalog"),
    title = getString("name").orEmpty(),
    isoCode = getString("countryIsoCode").orEmpty()
)

internal fun ParseObject.toCurrencySpace() = CurrencySpace(
    id = getLong("spaceId"),
    code = getInt("code"),
    shortTitle = getString("abbreviation") ?: String.empty(),
    longTitle = getString("title") ?: String.empty(),
    symbol = getString("symbol") ?: String.empty(),
    multiplicator = getDouble("mult").toFloat()
)

internal fun ParseObject.toOfficeSpace() = OfficeSpace(
    id = getLong("officeId"),
    cityId = getJSONObject("addressId")?.getLong("id"),
    title = getString("name"),
    parentId = getJSONObject("currency")?.getLong("id"),
    ovenCityId = getLong("cityId")
)

internal fun ParseObject.toSocialProgram() = SpecialProgram(
    id = getLong("spaceId"),
    shortTitle = getString("name") ?: String.empty(),
    longTitle = getString("title") ?: String.empty()
)

internal fun ParseObject.toMetro() = Metro(
    id = getLong("stationId"),
    stationName = getString("stationName").orEmpty(),
    cityId = getLong("cityId")
)

internal fun ParseObject.toWallCommerceCottages() = Wall(
    id = getLong("spaceId"),
    title = getString("title") ?: String.empty()
)

/**
 * Wall ids are read as Number and then widened to Long, so stored integer or long values both
 * match. A missing or non-list field gives no walls. The result keeps the order of the walls
 * argument, and ids with no matching wall are dropped.
 */
@Suppress("unchecked_cast")
internal fun ParseObject.toCityWallsCommerceCottages(
    walls: List<Wall>
) = CityWalls(
    // A value of 0 is treated as no object class
    objectClass = this.getString("objectClass")?.toLongOrNull().takeIf { it != 0L }?.let { ObjectClass[it] },
    cityId = getLong("cityId"),
    walls = (getList("walls") as? List<Number> ?: emptyList()).map(Number::toLong).let { ids ->
        walls.filter { ids.contains(it.id) }
    }
)

internal fun ParseObject.toReviewType() = ReviewType(
    id = getLong("spaceId"),
    title = getString("title").orEmpty(),
    name = getString("name").orEmpty()
)

/**
 * The reviewType is null when no entry in reviewTypes has the stored type id.
 */
internal fun ParseObject.toReviewTypesReason(reviewTypes: List<ReviewType>) = ReviewTypesReason(
    id = getLong("spaceId"),
    title = getString("title").orEmpty(),
    reviewType = reviewTypes.find { getLong("type") == it.id },
    name = getString("name").orEmpty()
)

internal fun ParseObject.toJuristicDiscountSettings() = JuristicDiscountSetting(
    id = getLong("spaceId"),
    officeIds = getList<Long>("offices").orEmpty(),
    sumPercent = getInt("percent"),
    discountId = getLong("discountId")
)

internal fun ParseObject.toDealsMembers() = DealsMembers(
    id = getLong("spaceId"),
    title = getString("title"),
    value = getInt("value"),
    offices = getList<Long>("offices").orEmpty()
)

/**
 * The defer makes the blocking waitForCompletion run on the subscribing thread at subscription
 * time, not when toSingle is called. A faulted task rethrows its error, so the Single signals
 * onError, and a null result makes Single.just throw.
 */
fun <T> Task<T>.toSingle(): Single<T> = Single.defer {
    waitForCompletion()
    if (isFaulted) {
        throw error
    }
    Single.just(result)
}
