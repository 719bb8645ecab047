package com.core.models.data.newcomplex

import com.core.models.data.coordinates.LatLng
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.models.data.newcomplex.scheme.NewHouseCoordinates
import com.core.models.data.specialist.SpecialistEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * Most fields default to null, so an unknown value can be told apart from false or zero.
 * `officePhone`, `videoDistrict` and `isShowStartSaleLabel` have no defaults and must be passed at
 * every construction. `builderId` defaults to -1 rather than null, and `viewsCount` defaults to 0.
 * Only constructor properties take part in the data class's `equals`, `hashCode`, `copy` and
 * `toString`, so `specialists` and `__boxStore` are left out of all four.
 */
@Entity
data class NewComplexEntity(
    @Id
    var id: Long = -1,
    val coordinates: LatLng? = null,
    val mainPhoto: String? = null,
    val builder: String? = null,
    val street: String? = null,
    val district: String? = null,
    var name: String? = null,
    val priceMin: Float? = null,
    val currencySymbol: String? = null,
    val rating: Float? = null,
    val percentReady: Float? = null,
    val description: String? = null,
    val studioFlatsCount: Int? = null,
    val studioPriceMin: Float? = null,
    val studioSquareMin: Float? = null,
    val oneRoomFlatsCount: Int? = null,
    val oneRoomPriceMin: Float? = null,
    val oneRoomSquareMin: Float? = null,
    val twoRoomsFlatsCount: Int? = null,
    val twoRoomsPriceMin: Float? = null,
    val twoRoomsSquareMin: Float? = null,
    val threeRoomsFlatsCount: Int? = null,
    val threeRoomsPriceMin: Float? = null,
    val threeRoomsSquareMin: Float? = null,
    val fourRoomsFlatsCount: Int? = null,
    val fourRoomsPriceMin: Float? = null,
    val fourRoomsSquareMin: Float? = null,
    val deadlineYear: Int? = null,
    val deadlineQuarter: Int? = null,
    val houseIsReady: Boolean? = null,
    val walls: String? = null,
    val hasInstallment: Boolean? = null,
    val openedYard: Boolean? = null,
    val parking: Boolean? = null,
    val guestParking: Boolean? = null,
    val elevator: Boolean? = null,
    val cargoElevator: Boolean? = null,
    val photoUrls: List<String> = emptyList(),
    val builderId: Long? = -1,
    val isViewed: Boolean? = null,
    val city: String? = null,
    val cityId: Long? = null,
    val viewsCount: Int = 0,
    val link: String? = null,
    val officePhone: String?,
    val metroStations: List<EstateMetroStation>? = null,
    val videoUrls: List<String> = emptyList(),
    val newComplexActionsCount: Int? = null,
    val airpanoramsLink: String? = null,
    val videoDistrict: String?,
    val isShowStartSaleLabel: Boolean,
    val hasConstructionProgressPhotos: Boolean? = null,
    val characteristics: List<NewComplexCharacteristic>? = null,
    val isEscrow: Boolean? = null,
    val isApartment: Boolean? = null,
    val scheme: String? = null,
    val schemeCoord: List<NewHouseCoordinates>? = null,
) {
    // `@Transient` keeps this handle out of the stored columns. It holds the `BoxStore` that the
    // `specialists` relation uses to load its targets, so the field must keep this exact name and
    // stay a plain `@JvmField`.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    // The relation is built in the class body and bound to `this`, so every instance, including
    // one made by `copy()`, starts with its own empty relation rather than sharing the source's.
    // `NewComplexEntity_.specialists` identifies which relation property this list backs.
    @JvmField
    var specialists: ToMany<SpecialistEntity> = ToMany(this, NewComplexEntity_.specialists)

    // Fields are passed by name, so the order of arguments here does not have to match the
    // constructor order in either class. For example, `isApartment` sits between `hasInstallment`
    // and `openedYard`. Nullable fields stay nullable, so a null `rating` arrives as a null
    // `rating` in the domain object.
    fun toDomain(): NewComplex {
        return NewComplex(
            id = id,
            coordinates = coordinates,
            mainPhoto = mainPhoto,
            builder = builder,
            street = street,
            district = district,
            name = name,
            priceMin = priceMin,
            currencySymbol = currencySymbol,
            rating = rating,
            percentReady = percentReady,
            description = description,
            studioFlatsCount = studioFlatsCount,
            studioPriceMin = studioPriceMin,
            studioSquareMin = studioSquareMin,
            oneRoomFlatsCount = oneRoomFlatsCount,
            oneRoomPriceMin = oneRoomPriceMin,
            oneRoomSquareMin = oneRoomSquareMin,
            twoRoomsFlatsCount = twoRoomsFlatsCount,
            twoRoomsPriceMin = twoRoomsPriceMin,
            twoRoomsSquareMin = twoRoomsSquareMin,
            threeRoomsFlatsCount = threeRoomsFlatsCount,
            threeRoomsPriceMin = threeRoomsPriceMin,
            threeRoomsSquareMin = threeRoomsSquareMin,
            fourRoomsFlatsCount = fourRoomsFlatsCount,
            fourRoomsPriceMin = fourRoomsPriceMin,
            fourRoomsSquareMin = fourRoomsSquareMin,
            deadlineYear = deadlineYear,
            deadlineQuarter = deadlineQuarter,
            houseIsReady = houseIsReady,
            walls = walls,
            hasInstallment = hasInstallment,
            isApartment = isApartment,
            openedYard = openedYard,
            parking = parking,
            guestParking = guestParking,
            elevator = elevator,
            cargoElevator = cargoElevator,
            photoUrls = photoUrls,
            builderId = builderId,
            isViewed = isViewed,
            city = city,
            cityId = cityId,
            viewsCount = viewsCount,
            link = link,
            officePhone = officePhone,
            metroStations = metroStations,
            specialists = specialists.map { it.toDomain() },
            videoUrls = videoUrls,
            newComplexActionsCount = newComplexActionsCount,
            airpanoramsLink = airpanoramsLink,
            videoDistrict = videoDistrict,
            isShowStartSaleLabel = isShowStartSaleLabel,
            hasConstructionProgressPhotos = hasConstructionProgressPhotos,
            characteristics = characteristics,
            isEscrow = isEscrow,
            scheme = scheme,
            schemeCoord = schemeCoord
        )
    }
}
