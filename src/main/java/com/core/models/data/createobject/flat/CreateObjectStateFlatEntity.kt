package com.core.models.data.createobject.flat

import com.core.models.data.builderselector.BuilderSelectorEntity
import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.district.District
import com.core.models.data.gpselector.GpSelectorEntity
import com.core.models.data.metro.MetroStationEntity
import com.core.models.data.mockup.DEFAULT_CITY
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.street.Street
import com.core.models.data.wall.WallEntity
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

import java.util.Date

/**
 * The id defaults to 0, which ObjectBox treats as a new object and replaces with an assigned id on
 * put. The evaluationRemoveDate default is the moment of construction, not a stored or fixed date.
 * Keys such as tenantActionKey, flatLayoutKey and sharedPropertyKey are stored as strings rather
 * than enum values.
 */
@Entity
class CreateObjectStateFlatEntity(

        // Главняя информация

        @Id
        var id: Long = 0,

        val price: String? = null,
        val description: String? = null,
        val selfNote: String? = null,
        val realtorNote: String? = null,
        val isEvaluatedObject: Boolean = false,
        val evaluationRemoveDate: Date = Date(),

        val houseNumber: String? = null,
        val flatNumber: Int? = null,
        val flatOnFloor: Int? = null,
        val buildYear: String? = null,
        val floorsCount: Int? = null,
        val floorsCountSharedProperty: Int? = null,
        val entranceNumber: Int? = null,
        val roomsCount: Int? = null,
        val flatLayoutKey: String = FlatLayouts.ORDINARY.key,
        val area: Float? = null,
        val livingArea: Float? = null,
        val kitchenArea: Float? = null,
        val cadastralNumber: String? = null,
        val balconyKey: String? = null,
        val floor: Int? = null,
        val sharedPropertyKey: String = SharedPropertyType.FLATS.key,
        val repairsKey: String? = null,
        val isInfoClose: Boolean? = null,
        val isInfoCloseSharedProperty: Boolean? = null,
        val estateType: EstateType? = null,
        val tenantActionKey: String = TenantAction.SALE.key,

        // Адрес
        val city: City = DEFAULT_CITY,
        val district: District? = null,
        val street: Street? = null,

        // Дополнительные поля
        val photographing: Boolean? = false,
        val tradeIn: Boolean? = false,

        val counterTicketNumber: Long? = null,
        val counterTicketClientFio: String? = null
) {
    // ObjectBox attaches the store here when the entity is put or read. The ToOne fields below
    // need that attachment to resolve their targets. It is transient, so it is never stored as a
    // column.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null


    // Each ToOne here is bound to this instance and to its relation property. Its target is loaded
    // from the attached store when read, and stays null if no related id is set.
    @JvmField
    var gp: ToOne<GpSelectorEntity> = ToOne(this, CreateObjectStateFlatEntity_.gp)

    @JvmField
    var seriesSharedProperty: ToOne<SeriesSelectorEntity> = ToOne(this, CreateObjectStateFlatEntity_.seriesSharedProperty)
    @JvmField
    var series: ToOne<SeriesSelectorEntity> = ToOne(this, CreateObjectStateFlatEntity_.series)
    @JvmField
    var builder: ToOne<BuilderSelectorEntity> = ToOne(this, CreateObjectStateFlatEntity_.builder)
    // Held apart from wall in the same way as the two series relations, and mapped to
    // wallSharedProperty rather than wall.
    @JvmField
    var wallSharedProperty: ToOne<WallEntity> = ToOne(this, CreateObjectStateFlatEntity_.wallSharedProperty)
    @JvmField
    var wall: ToOne<WallEntity> = ToOne(this, CreateObjectStateFlatEntity_.wall)
    @JvmField
    var metroStation: ToOne<MetroStationEntity> = ToOne(this, CreateObjectStateFlatEntity_.metroStation)

    fun toDomain() = CreateObjectState(
            estateType = estateType,
            tenantAction = TenantAction.get(tenantActionKey),
            city = city,
            district = district,
            street = street,
            wall = wall.target?.toDomain(),
            price = price,
            description = description,
            selfNote = selfNote,
            realtorNote = realtorNote,
            cadastralNumber = cadastralNumber,
            flatNumber = flatNumber?.toString(),
            isEvaluatedObject = isEvaluatedObject,
            evaluationRemoveDate = evaluationRemoveDate,
            tradeIn = tradeIn ?: false,
            photographing = photographing ?: false,
            counterTicketNumber = counterTicketNumber,
            counterTicketClientFio = counterTicketClientFio,
            houseNumber = houseNumber,
            area = area,
            buildYear = buildYear?.toIntOrNull(),
            floor = floor,
            floorsCount = floorsCount,
            metroStation = metroStation.target?.toDomain(),
            flatOnFloor = flatOnFloor,
            series = series.target?.toDomain(),
            seriesSharedProperty = seriesSharedProperty.target?.toDomain(),
            entranceNumber = entranceNumber,
            floorsCountSharedProperty = floorsCountSharedProperty,
            roomsCount = roomsCount,
            flatLayoutKey = flatLayoutKey,
            sharedPropertyKey = sharedPropertyKey,
            builder = builder.target?.toDomain(),
            gp = gp.target?.toDomain(),
            repairsKey = repairsKey,
            livingArea = livingArea,
            kitchenArea = kitchenArea,
            balconyKey = balconyKey ?: Balcony.NO_BALCONY.key,
            isInfoClose = isInfoClose,
            isInfoCloseSharedProperty = isInfoCloseSharedProperty,
            wallSharedProperty = wallSharedProperty.target?.toDomain(),
    )


}
