/*
 * Holds one new-build residential complex as a single immutable record whose fields come in as
 * constructor arguments, with only name left mutable. The class type defaults to NEW_HOUSES, and
 * id and classType override members of EstateObject. Two mapping methods project the record into
 * other models. toDb copies most fields into a NewComplexEntity for storage. toNewComplexInBuilder
 * keeps only the identity, location and room counts needed for a builder's list of complexes.
 */
package com.core.models.data.newcomplex

import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.estate.objectstories.ObjectStories
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.models.data.newcomplex.scheme.NewHouseCoordinates
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.data.specialist.Specialist
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.string.fromHtml

// Новостройки
data class NewComplex(
    override val id: Long,
    private val coordinates: LatLng?,
    val mainPhoto: String?,
    val builder: String?,
    val street: String?,
    val district: String?,
    var name: String?,
    val priceMin: Float?,
    val currencySymbol: String?,
    private val rating: Float?,
    private val percentReady: Float?,
    val description: String?,
    val studioFlatsCount: Int?,
    val studioPriceMin: Float?,
    val studioSquareMin: Float?,
    val oneRoomFlatsCount: Int?,
    val oneRoomPriceMin: Float?,
    val oneRoomSquareMin: Float?,
    val twoRoomsFlatsCount: Int?,
    val twoRoomsPriceMin: Float?,
    val twoRoomsSquareMin: Float?,
    val threeRoomsFlatsCount: Int?,
    val threeRoomsPriceMin: Float?,
    val threeRoomsSquareMin: Float?,
    val fourRoomsFlatsCount: Int?,
    val fourRoomsPriceMin: Float?,
    val fourRoomsSquareMin: Float?,
    val deadlineYear: Int?,
    val deadlineQuarter: Int?,
    val houseIsReady: Boolean?,
    private val walls: String?,
    private val hasInstallment: Boolean?,
    val isApartment: Boolean?,
    private val openedYard: Boolean?,
    private val parking: Boolean?,
    private val guestParking: Boolean?,
    private val elevator: Boolean?,
    private val cargoElevator: Boolean?,
    val photoUrls: List<String>,
    val builderId: Long?,
    private val isViewed: Boolean?,
    val city: String?,
    val cityId: Long?,
    private val viewsCount: Int,
    val link: String?,
    private val officePhone: String?,
    val metroStations: List<EstateMetroStation>?,
    val specialists: List<Specialist>,
    val videoUrls: List<String>,
    val newComplexActionsCount: Int?,
    private val airpanoramsLink: String?,
    val videoDistrict: String?,
    val isShowStartSaleLabel: Boolean,
    private val hasConstructionProgressPhotos: Boolean?,
    override val classType: EstateClass =  EstateClass.NEW_HOUSES,
    val characteristics: List<NewComplexCharacteristic>?,
    val isEscrow: Boolean?,
    val scheme: String?,
    val schemeCoord: List<NewHouseCoordinates>?,
    //for stories
    val objectStories: List<ObjectStories>? = null,
    val hideStories: Boolean = false,
    val showStoryLoadButton: Boolean = false,
) : EstateObject() {

    // Wraps mainPhoto in an ObjectImage tagged as PHOTO. A null mainPhoto is passed on unchanged,
    // so callers receive an image whose url may be null.
    fun getPhoto() = ObjectImage(url = mainPhoto, type = ObjectImageType.PHOTO)

    // Only specialists, classType and the three story fields (objectStories, hideStories,
    // showStoryLoadButton) are left out of the entity. Those values are not carried into the
    // stored form. Every other field, including the private ones, is copied one to one.
    fun toDb(): NewComplexEntity {
        // The arguments are positional, so their order must follow the NewComplexEntity
        // constructor rather than the order of this class. For example, isApartment is passed
        // after isEscrow here, although it is declared after hasInstallment above. Adding a field
        // means inserting it at the matching position in both places.
        return NewComplexEntity(
            id,
            coordinates,
            mainPhoto,
            builder,
            street,
            district,
            name,
            priceMin,
            currencySymbol,
            rating,
            percentReady,
            description,
            studioFlatsCount,
            studioPriceMin,
            studioSquareMin,
            oneRoomFlatsCount,
            oneRoomPriceMin,
            oneRoomSquareMin,
            twoRoomsFlatsCount,
            twoRoomsPriceMin,
            twoRoomsSquareMin,
            threeRoomsFlatsCount,
            threeRoomsPriceMin,
            threeRoomsSquareMin,
            fourRoomsFlatsCount,
            fourRoomsPriceMin,
            fourRoomsSquareMin,
            deadlineYear,
            deadlineQuarter,
            houseIsReady,
            walls,
            hasInstallment,
            openedYard,
            parking,
            guestParking,
            elevator,
            cargoElevator,
            photoUrls,
            builderId,
            isViewed,
            city,
            cityId,
            viewsCount,
            link,
            officePhone,
            metroStations,
            videoUrls ,
            newComplexActionsCount,
            airpanoramsLink ,
            videoDistrict,
            isShowStartSaleLabel,
            hasConstructionProgressPhotos,
            characteristics,
            isEscrow,
            isApartment,
            scheme,
            schemeCoord,
        )
    }

    // Builds a reduced view for a builder's list of complexes. It carries the one- to four-room
    // flat counts but no studio count, prices or areas.
    fun toNewComplexInBuilder(): NewComplexesInBuilder {
        // The name goes through fromHtml and then toString before it is passed, so the builder
        // view gets a plain String rather than the nullable raw name. The remaining arguments are
        // copied positionally.
        return NewComplexesInBuilder(
            id,
            name?.fromHtml().toString(),
            coordinates,
            oneRoomFlatsCount,
            twoRoomsFlatsCount,
            threeRoomsFlatsCount,
            fourRoomsFlatsCount,
            cityId,
            city
        )
    }
}
