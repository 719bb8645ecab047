/*
 * Extension functions that turn Parse server records into the app's catalog models by reading each
 * field by key, with missing text fields mostly replaced by empty strings. Two mappers also take
 * an already mapped list (walls or review types) and match stored ids against it, so that list has
 * to be built first. The last function wraps a Parse Task as an RxJava Single.
 */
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
 * Coordinates are stored as text; they become a LatLng only when both geoLat and geoLon parse as
 * floats, so "55.7" with a missing geoLon gives null.
 */
internal fun ParseObject.toCitySpace() = CitySpace(
    id = getLong("spaceId"),
    name = getString("name") ?: String.empty(),
    countryId = getLong("countryId"),
    coordinates = getString("geoLat")?.toFloatOrNull()?.let { lat ->
        getString("geoLon")?.toFloatOrNull()?.let { lng -> LatLng(latitude = lat, longitude = lng) }
    }
)

internal fun ParseObject.toRelatedCitiesSpace() = RelatedCitiesSpace(
    id = getLong("spaceId"),
    riesId = getLong("riesId")
)

internal fun ParseObject.toCountrySpace() = CountrySpace(
    id = getLong("spaceId"),
    idFromCatalog = getLong("idFromCatalog"),
    name = getString("name").orEmpty(),
    countryIsoCode = getString("countryIsoCode").orEmpty()
)

/**
 * The "mult" multiplier is read as a Double and narrowed to Float.
 */
internal fun ParseObject.toCurrencySpace() = CurrencySpace(
    id = getLong("spaceId"),
    numberCode = getInt("code"),
    stringCode = getString("abbreviation") ?: String.empty(),
    name = getString("title") ?: String.empty(),
    symbol = getString("symbol") ?: String.empty(),
    digitValue = getDouble("mult").toFloat()
)

/**
 * Both ids come from the "id" key of a nested JSON object and are null when that object is absent;
 * addressName keeps null as well, with no empty-string default.
 */
internal fun ParseObject.toOfficeSpace() = OfficeSpace(
    officeId = getLong("officeId"),
    addressId = getJSONObject("addressId")?.getLong("id"),
    addressName = getString("name"),
    currencyId = getJSONObject("currency")?.getLong("id"),
    cityId = getLong("cityId")
)

internal fun ParseObject.toSocialProgram() = SpecialProgram(
    id = getLong("spaceId"),
    name = getString("name") ?: String.empty(),
    title = getString("title") ?: String.empty()
)

internal fun ParseObject.toMetro() = Metro(
    stationId = getLong("stationId"),
    stationName = getString("stationName").orEmpty(),
    cityId = getLong("cityId")
)

internal fun ParseObject.toWallCommerceCottages() = Wall(
    id = getLong("spaceId"),
    title = getString("title") ?: String.empty()
)

/**
 * The stored walls field holds ids only. The result keeps the passed walls whose id appears among
 * them, in the order of the passed list. For example, stored [3, 1] with walls 1, 2, 3 gives walls
 * 1 and 3. A missing list gives no walls.
 */
@Suppress("unchecked_cast")
internal fun ParseObject.toCityWallsCommerceCottages(
    walls: List<Wall>
) = CityWalls(
    // A value of 0 is treated as no object class
    objectClass = this.getString("objectClass")?.toLongOrNull().takeIf { it != 0L }?.let { ObjectClass[it] },
    cityId = getLong("cityId"),
    walls = (getList<Any>("walls") as? List<Number> ?: emptyList()).map(Number::toLong).let { ids ->
        walls.filter { ids.contains(it.id) }
    }
)

internal fun ParseObject.toReviewType() = ReviewType(
    id = getLong("spaceId"),
    title = getString("title").orEmpty(),
    name = getString("name").orEmpty()
)

/**
 * type is the first review type whose id equals the stored "type" value, or null when none
 * matches.
 */
internal fun ParseObject.toReviewTypesReason(reviewTypes: List<ReviewType>) = ReviewTypesReason(
    id = getLong("spaceId"),
    title = getString("title").orEmpty(),
    type = reviewTypes.find { getLong("type") == it.id },
    name = getString("name").orEmpty()
)

/**
 * A missing "offices" list becomes an empty list.
 */
internal fun ParseObject.toJuristicDiscountSettings() = JuristicDiscountSetting(
    id = getLong("spaceId"),
    offices = getList<Long>("offices").orEmpty(),
    percent = getInt("percent"),
    discountId = getLong("discountId")
)

internal fun ParseObject.toDealsMembers() = DealsMembers(
    id = getLong("spaceId"),
    title = getString("title"),
    value = getInt("value"),
    officeIds = getList<Long>("offices").orEmpty()
)

/**
 * defer delays the blocking wait until each subscription, and it runs on the subscribing thread.
 */
fun <T> Task<T>.toSingle(): Single<T> = Single.defer {
    waitForCompletion()
    // The exception thrown inside defer reaches subscribers as an onError signal.
    if (isFaulted) {
        throw error
    }
    Single.just(result)
}
