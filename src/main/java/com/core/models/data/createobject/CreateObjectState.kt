/*
 * Holds an immutable snapshot of an object-creation form and converts it into one of four request
 * models: flat, cottage, garage or commercial. Each converter takes the ticket id from the caller,
 * sends selector objects as their ids, and formats the evaluation date only when the object is
 * marked as evaluated. Each converter parses the price the same way: rent prices are read as they
 * are, and any other action keeps only the digits first. The shared-ownership fields exist
 * alongside the ordinary ones, and only the flat converter chooses between the two sets.
 */
package com.core.models.data.createobject

import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.city.City
import com.core.models.data.createobject.commercial.CreateCommercial
import com.core.models.data.createobject.cottage.CreateCottage
import com.core.models.data.createobject.flat.CreateFlat
import com.core.models.data.createobject.garage.CreateGarage
import com.core.models.data.district.District
import com.core.models.data.gpselector.GpSelector
import com.core.models.data.metro.MetroStation
import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.street.Street
import com.core.models.data.tract.Tract
import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.boolean_.toYesOrNoRes
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.string.upCase
import java.util.Date

/**
 * Only tenantAction, city and evaluationRemoveDate have no defaults and must be supplied. The key
 * fields hold enum keys rather than enum values, so the converters compare and forward those
 * strings. Updating the form means building a new instance, for example with copy(), and that also
 * recomputes the two derived flags below.
 */
data class CreateObjectState(
        val estateType: EstateType? = null,
        val tenantAction: TenantAction,
        val city: City,
        val district: District? = null,
        val street: Street? = null,
        val wall: Wall? = null,
        val price: String? = null,
        val description: String? = null,
        val selfNote: String? = null,
        val realtorNote: String? = null,
        val cadastralNumber: String? = null,
        val isRequiredCadastralNumber:Boolean = false,
        val flatNumber: String? = null,
        val isEvaluatedObject: Boolean = false,
        val evaluationRemoveDate: Date,
        val tradeIn: Boolean = false,
        val counterTicketNumber:Long? = null,
        val counterTicketClientFio:String? = null,


        val latitude: String? = null,
        val longitude: String? = null,
        val isCoordinatesRequired:Boolean = false,
        val houseNumber: String? = null,

        val area: Float? = null,

        val buildYear: Int? = null,

        val floor: Int? = null,
        val floorsCount: Int? = null,

        val metroStation: MetroStation? = null,

        val flatOnFloor: Int? = null,

        val series: SeriesSelector? = null,

        // общедолевая собственность
        val seriesSharedProperty: SeriesSelector? = null,

        val entranceNumber: Int? = null,

        // общедолевая собственность
        val floorsCountSharedProperty: Int? = null,

        val roomsCount: Int? = null,

        val flatLayoutKey: String = FlatLayouts.ORDINARY.key,


        val isRequiredTotalAreaSecondary:Boolean = false,
        // общедолевая собственность
        val isRequiredTotalAreaShared:Boolean = false,

        // общедолевая собственность
        val sharedPropertyKey: String = SharedPropertyType.FLATS.key,
        val builder: BuilderSelector? = null,
        val gp: GpSelector? = null,


        val repairsKey: String? = null,
        val isInfoClose: Boolean? = null,

        // площади
        val livingArea: Float? = null,
        val isRequiredlivingAreaSecondary:Boolean = false,
        // общедолевая собственность
        val isRequiredlivingAreaShared:Boolean = false,

        val kitchenArea: Float? = null,
        val isRequiredKitchenAreaSecondary:Boolean = false,
        // общедолевая собственность
        val isRequiredKitchenAreaShared:Boolean = false,

        val balconyKey: String = Balcony.NO_BALCONY.key,


        // общедолевая собственность
        val isInfoCloseSharedProperty: Boolean? = null,
        // общедолевая собственность
        val wallSharedProperty: Wall? = null,

        val photographing: Boolean = false,


        // для земельных участков
        val tract: Tract? = null,
        val plotNumber: String? = null,
        val plotArea: Float? = null,
        val houseArea: Float? = null,

        val isRequiredFlatNumber:Boolean = false,


        // гаражи
        val boxNumber: String? = null,
        val length: Float? = null,
        val width: Float? = null,
        val height: Float? = null,

        val businessTypeKey: String = BusinessType.SHOP.key,
        val commercialLayoutKey: String? = null,
        val isRequiredLayout: Boolean = false,
        val line: Line? = null,
        val isSeparateEntrance: Boolean = false
) {
    // A null estateType gives false here, because the safe call yields null and null never equals
    // FLATS.
    val isFlats = estateType?.estateClass == EstateClass.FLATS
    // This checks for the SHARED_PROPERTY key, but toCreateFlat only checks whether the key equals
    // FLATS. So any key other than FLATS takes the shared-property branch in toCreateFlat, even
    // when this flag is false.
    val isShared = sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key


    // Builds the flat request. The first nine arguments are positional, so their order must match
    // the CreateFlat constructor. flatNumber is parsed with toIntOrNull, so a value such as "12a"
    // is sent as null. houseNumber is forwarded only when the ownership key is FLATS.
    fun toCreateFlat(ticketId: Long): CreateFlat {

        // When the key is FLATS, the request uses floorsCount, series and wall. For any other key
        // it uses the shared-property variants, and the ordinary values are ignored even if they
        // are filled in.
        val createObjectFloorsCount =
                if (sharedPropertyKey == SharedPropertyType.FLATS.key) floorsCount else floorsCountSharedProperty

        // Follows the same FLATS-or-shared choice as the floors count above, so all three values
        // always come from one set.
        val createObjectSeries =
                if (sharedPropertyKey == SharedPropertyType.FLATS.key) series else seriesSharedProperty

        // Follows the same FLATS-or-shared choice again. The wall's id is sent, or null when no
        // wall is selected.
        val createObjectWall =
                if (sharedPropertyKey == SharedPropertyType.FLATS.key) wall else wallSharedProperty


        // For rent, the price string is parsed directly, so "1 500" fails to parse and is sent as
        // null. For other actions, every non-digit is removed first, so "1 500 000" becomes
        // 1500000.0. isSecondary is true exactly when the ownership key is FLATS.
        return CreateFlat(
                city.id,
                district?.id,
                metroStation?.id,
                street?.id,
                builder?.id,
                createObjectWall?.id,
                createObjectSeries?.id,
                ticketId,
                if (tenantAction == TenantAction.RENT)
                    price?.toFloatOrNull()
                else
                    price?.replace("\\D".toRegex(), "")?.toFloatOrNull(),
                buildYear,
                estateType = estateType,
                isSecondary = sharedPropertyKey == SharedPropertyType.FLATS.key,
                tenantAction = tenantAction,
                houseNumber = if (sharedPropertyKey == SharedPropertyType.FLATS.key) houseNumber else null,
                gpId = gp?.id,
                repairsKey = repairsKey,
                flatNumber = flatNumber?.toIntOrNull(),
                flatOnFloor = flatOnFloor,
                entranceNumber = entranceNumber,
                floorsCount = createObjectFloorsCount,
                roomsCount = roomsCount,
                flatLayoutKey = flatLayoutKey,
                area = area,
                cadastralNumber = cadastralNumber,
                livingArea = livingArea,
                kitchenArea = kitchenArea,
                balconyKey = balconyKey,
                floorNumber = floor,
                description = description,
                selfNote = selfNote,
                realtorNote = realtorNote,
                isEvaluatedObject = isEvaluatedObject,
                evaluationRemoveDate = if (isEvaluatedObject) evaluationRemoveDate?.convertBySDF("yyyy-MM-dd") else null,
                photographing = photographing,
                tradeIn = tradeIn,
                counterTicketNumber = counterTicketNumber
        )
    }

    // Builds the cottage or land request. Unlike the flat request, flatNumber is passed as the raw
    // string, and coordinates and plot data are included.
    fun toCreateCottage(ticketId: Long): CreateCottage {

        // When estateType is LAND_COTTAGES, the wall id and houseArea are forced to null whatever
        // the form holds, so a bare plot never carries building data.
        return CreateCottage(
                city.id,
                district?.id,
                tract?.id,
                street?.id,
                if (estateType == EstateType.LAND_COTTAGES) null else wall?.id,
                ticketId,
                estateType = estateType,
                tenantAction = tenantAction,
                price = if (tenantAction == TenantAction.RENT)
                    price?.toFloatOrNull()
                else
                    price?.replace("\\D".toRegex(), "")?.toFloatOrNull(),
                flatNumber = flatNumber,
                plotNumber = plotNumber,
                cadastralNumber = cadastralNumber,
                latitude = latitude,
                longitude = longitude,
                plotArea = plotArea,
                houseArea = if (estateType == EstateType.LAND_COTTAGES) null else houseArea,
                description = description,
                selfNote = selfNote,
                realtorNote = realtorNote,
                isEvaluatedObject = isEvaluatedObject,
                evaluationRemoveDate = if (isEvaluatedObject) evaluationRemoveDate?.convertBySDF("yyyy-MM-dd") else null,
                tradeIn = tradeIn,
                counterTicketNumber = counterTicketNumber

        )
    }


    // Builds the garage request. It uses the box number, the dimensions, the wall and the
    // coordinates. No shared-property or cottage-specific values are used.
    fun toCreateGarage(ticketId: Long): CreateGarage {

        // The first five arguments are positional: city, district, street, ticket id and then the
        // price. The price uses the same rule as the other converters, so a sale price of "350
        // 000" is sent as 350000.0.
        return CreateGarage(
                city.id,
                district?.id,
                street?.id,
                ticketId,
                if (tenantAction == TenantAction.RENT)
                    price?.toFloatOrNull()
                else
                    price?.replace("\\D".toRegex(), "")?.toFloatOrNull(),
                estateType = estateType,
                tenantAction = tenantAction,
                isEvaluatedObject = isEvaluatedObject,
                evaluationRemoveDate = if (isEvaluatedObject) evaluationRemoveDate?.convertBySDF("yyyy-MM-dd") else null,
                description = description,
                selfNote = selfNote,
                realtorNote = realtorNote,
                houseNumber = houseNumber,
                boxNumber = boxNumber,
                buildYear = buildYear,
                wallId = wall?.id,
                area = area,
                length = length,
                width = width,
                height = height,
                latitude = latitude,
                longitude = longitude
        )
    }


    // Builds the commercial request. It needs the resource manager because the separate-entrance
    // flag is sent as localized text rather than as a boolean.
    fun toCreateCommercial(ticketId: Long, resourceManager: ResourceManager): CreateCommercial {

        // isSeparateEntrance maps the boolean to a yes or no string resource, resolves it through
        // resourceManager and upper-cases it with upCase. line is sent as its key, or null when no
        // line is chosen. The evaluation date is formatted as yyyy-MM-dd only when
        // isEvaluatedObject is true, as in the other converters.
        return CreateCommercial(
                city.id,
                district?.id,
                street?.id,
                ticketId,
                if (tenantAction == TenantAction.RENT)
                    price?.toFloatOrNull()
                else
                    price?.replace("\\D".toRegex(), "")?.toFloatOrNull(),
                estateType = estateType,
                tenantAction = tenantAction,
                cadastralNumber = cadastralNumber,
                latitude = latitude,
                longitude = longitude,
                line = line?.key,
                isSeparateEntrance = resourceManager.getString(isSeparateEntrance.toYesOrNoRes()).upCase(),
                isEvaluatedObject = isEvaluatedObject,
                evaluationRemoveDate = if (isEvaluatedObject) evaluationRemoveDate?.convertBySDF("yyyy-MM-dd") else null,
                description = description,
                selfNote = selfNote,
                realtorNote = realtorNote,
                businessTypeKey = businessTypeKey,
                houseNumber = houseNumber,
                floorsCount = floorsCount,
                buildYear = buildYear,
                area = area,
                floor = floor,
                commercialLayoutKey = commercialLayoutKey,
                tradeIn = tradeIn,
                counterTicketNumber = counterTicketNumber
        )
    }
}
