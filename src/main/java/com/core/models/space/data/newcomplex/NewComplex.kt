package com.core.models.space.data.newcomplex

import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.price.Price

data class NewComplex(
    override val id: Long,
    val name: String?,
    private val averageScore: Float?,
    val developerId: Long?,
    val developer: String?,
    val videoUrls: List<String>,
    val officeId: Long?,
    val city: String?,
    val cityId: Long?,
    val district: String?,
    private val districtId: Long?,
    val street: String?,
    private val streetId: Long?,
    val description: String?,
    val mainPhotos: String?,
    val photos: List<String>,
    private val hasConstructionProgressPhoto: Boolean,
    val flatsCount: Int,
    val minFlatPrice: Price,
    val flatsByNumRooms: List<FlatsRooms>,
    val escrowAccount: Boolean,
    private val deadlineYear: Int?,
    private val deadlineQuarter: Int?,
    val coordinates: LatLng?,
    val projectDeclarationLinks: List<String>,
    private val hasSalePrice: Boolean,
    val promotionsCount: Int?,
    private val hasInstallmentTerms: Boolean,
    val metroStations: List<String>,
    val walkingDistanceToMetro: Long?,
    val officePhones: List<String>,
    val genPlanLeased: Boolean,
    val siteLink: String?,
    val isApartment: Boolean?,
    val salesStart: Boolean,
    val withoutDownPayment: Boolean,
    val trenchMortgage: Boolean,
    val generalPlans: List<GeneralPlan>,
    val deadLinesByEntrances: DeadLinesByEntrances?,
) : EstateObject() {

    fun toDb() =
        HousingComplexesEntity(
            id = id,
            city = city,
            name = name,
            street = street,
            description = description,
            averageScore = averageScore,
            developerId = developerId,
            developerName = developer,
            videoUrls = videoUrls,
            officeId = officeId,
            mainPhoto = mainPhotos,
            photoUrls = photos,
            cityId = cityId,
            district = district,
            hasConstructionProgressPhoto = hasConstructionProgressPhoto,
            minFlatPrice = minFlatPrice.value,
            priceCurrencyId = minFlatPrice.currency.id,
            isEscrow = escrowAccount,
            deadlineYear = deadlineYear,
            deadlineQuarter = deadlineQuarter,
            coordinates = coordinates,
            promotionsCount = promotionsCount,
            hasInstallmentTerms = hasInstallmentTerms,
            hasSalePrice = hasSalePrice,
            officePhones = officePhones,
            genPlanLeased = genPlanLeased,
            siteLink = siteLink,
            isApartment = isApartment,
            metroStations = metroStations,
            walkingDistanceToMetro = walkingDistanceToMetro,
            salesStart = salesStart,
            withoutDownPayment = withoutDownPayment,
            trenchMortgage = trenchMortgage,
            generalPlans = generalPlans,
            deadLinesByEntrances = deadLinesByEntrances
        )
}

/**
 * The Long price amount becomes a Double with its currency dropped, so the number is in whatever
 * currency the price carried. The estate class is always `NEW_HOUSES`.
 */
fun NewComplex.toObjectCoordinates() = ObjectCoordinates(
    id,
    minFlatPrice.value.toDouble(),
    coordinates,
    EstateClass.NEW_HOUSES,
    false,
)

/**
 * `mainPhotos` is passed through as-is, so a complex without a main photo yields an image with a
 * null source.
 */
fun NewComplex.getPhoto() = ObjectImage(mainPhotos, ObjectImageType.PHOTO)
