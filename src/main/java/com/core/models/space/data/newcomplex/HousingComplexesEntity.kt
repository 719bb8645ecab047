package com.core.models.space.data.newcomplex

import com.core.models.data.coordinates.LatLng
import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.price.Price
import com.core.stuffs.boolean_.orFalse

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class HousingComplexesEntity(
    @Id var id: Long,
    val name: String? = null,
    val averageScore: Float? = null,
    val developerId: Long? = null,
    val developerName: String? = null,
    val videoUrls: List<String> = emptyList(),
    val officeId: Long? = null,
    val city: String? = null,
    val cityId: Long? = null,
    val district: String? = null,
    val street: String? = null,
    val description: String? = null,
    val mainPhoto: String? = null,
    val photoUrls: List<String> = emptyList(),
    val hasConstructionProgressPhoto: Boolean? = null,
    val minFlatPrice: Long,
    val priceCurrencyId: Long,
    val isEscrow: Boolean? = null,
    val deadlineYear: Int? = null,
    val deadlineQuarter: Int? = null,
    val coordinates: LatLng? = null,
    val promotionsCount: Int? = null,
    val hasInstallmentTerms: Boolean? = null,
    val hasSalePrice: Boolean? = null,
    val officePhones: List<String> = emptyList(),
    val genPlanLeased: Boolean? = null,
    val siteLink: String? = null,
    val isApartment: Boolean? = null,
    val metroStations: List<String>? = null,
    val walkingDistanceToMetro: Long? = null,
    val salesStart: Boolean? = null,
    val withoutDownPayment: Boolean? = null,
    val trenchMortgage: Boolean? = null,
    val generalPlans: List<GeneralPlan>? = null,
    val deadLinesByEntrances: DeadLinesByEntrances? = null,
) {

    // Values the entity does not store are passed as null, 0 or empty lists.
    fun toDomain(currencies: List<CommonCurrency>) = NewComplex(
        id,
        name,
        averageScore,
        developerId,
        developerName,
        videoUrls,
        officeId,
        city,
        cityId,
        district,
        null,
        street,
        null,
        description,
        mainPhoto,
        photoUrls,
        hasConstructionProgressPhoto.orFalse(),
        0,
        Price(minFlatPrice, currencies.getByCurrencyId(priceCurrencyId)),
        emptyList(),
        isEscrow.orFalse(),
        deadlineYear,
        deadlineQuarter,
        coordinates,
        emptyList(),
        hasSalePrice.orFalse(),
        promotionsCount,
        hasInstallmentTerms.orFalse(),
        metroStations.orEmpty(),
        walkingDistanceToMetro,
        officePhones,
        genPlanLeased.orFalse(),
        siteLink,
        isApartment,
        salesStart.orFalse(),
        withoutDownPayment.orFalse(),
        trenchMortgage.orFalse(),
        generalPlans.orEmpty(),
        deadLinesByEntrances,
    )
}
