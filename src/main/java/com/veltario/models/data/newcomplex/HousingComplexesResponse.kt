package com.veltario.models.data.newcomplex

import com.core.models.data.coordinates.LatLng
import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.newcomplex.DeadLinesByEntrances
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.price.Price
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

data class HousingComplexesResponse(
    @SerializedName("id")
    private val newComplexId: Long,
    @SerializedName("name")
    private val newComplexName: String?,
    @SerializedName("averageScore")
    private val averageScore: String?,
    @SerializedName("developer")
    private val developer: DeveloperResponse?,
    @SerializedName("video")
    private val video: List<String>?,
    @SerializedName("officeId")
    private val officeId: Long?,
    @SerializedName("address")
    private val address: AddressResponse?,
    @SerializedName("description")
    private val description: String?,
    @SerializedName("mainPhotos")
    private val mainPhotos: List<String>,
    @SerializedName("photos")
    private val photos: List<String>,
    @SerializedName("hasConstructionProgressPhoto")
    private val hasConstructionProgressPhoto: Boolean,
    @SerializedName("flatsCount")
    private val flatsCount: Int,
    @SerializedName("minFlatPrice")
    private val minFlatPrice: Long?,
    @SerializedName("currencyId")
    private val currencyId: Long?,
    @SerializedName("flatsByNumRooms")
    private val flatsByNumRooms: List<FlatsByNumRoomsResponse>,
    @SerializedName("escrowAccount")
    private val escrowAccount: Boolean,
    @SerializedName("deadlineYear")
    private val deadlineYear: Int?,
    @SerializedName("deadlineQuarter")
    private val deadlineQuarter: Int?,
    @SerializedName("geoLat")
    private val latitude: String?,
    @SerializedName("geoLon")
    private val longitude: String?,
    @SerializedName("projectDeclarationLinks")
    private val projectDeclarationLinks: List<String>?,
    @SerializedName("hasSalePrice")
    private val hasSalePrice: Boolean,
    @SerializedName("generalPlanWithPromotionsCount")
    private val promotionsCount: Int?,
    @SerializedName("hasInstallmentTerms")
    private val hasInstallmentTerms: Boolean,
    @SerializedName("metroStations")
    private val metroStations: List<HousingComplexesMetro>?,
    @SerializedName("walkingDistanceToMetro")
    private val walkingDistanceToMetro: Long?,
    @SerializedName("officePhones")
    private val officePhones: List<String>?,
    @SerializedName("genPlanLeased")
    private val genPlanLeased: Boolean,
    @SerializedName("veltarioSiteLink")
    private val siteLink: String?,
    @SerializedName("salesStart")
    private val salesStart: Boolean?,
    @SerializedName("withoutDownPayment")
    private val withoutDownPayment: Boolean?,
    @SerializedName("trenchMortgage")
    private val trenchMortgage: Boolean?,
    @SerializedName("generalPlans")
    private val generalPlans: List<GeneralPlanResponse>?,
    @SerializedName("deadLinesByEntrances")
    private val deadLinesByEntrances: DeadLinesByEntrancesResponse?
) {
    // Builds the domain object field by field from the response and from currencies, which
    // resolves currencyId through getByCurrencyId. The cover photo is the first entry of
    // mainPhotos followed by photos. For example, mainPhotos [a] and photos [b, c] give cover a
    // and photos [a, b, c]. If both lists are empty, the cover is null. A missing minFlatPrice
    // becomes a price of 0 rather than null. averageScore and builderId arrive as strings and
    // become null when they don't parse, so "4.5" gives 4.5f and "n/a" gives null. Metro stations
    // without a name are dropped. isApartment is true as soon as any room group is flagged as
    // apartments. For example, groups flagged false and true give true, and no groups give false.
    fun toDomain(currencies: List<CommonCurrency>): NewComplex = NewComplex(
        id = this.newComplexId,
        name = this.newComplexName,
        averageScore = this.averageScore?.toFloatOrNull(),
        developerId = this.developer?.builderId?.toLongOrNull(),
        developer = this.developer?.builderTitle,
        videoUrls = this.video ?: emptyList(),
        officeId = this.officeId,
        city = this.address?.cityName,
        cityId = this.address?.cityId,
        district = this.address?.districtName,
        districtId = this.address?.districtId,
        street = this.address?.streetName,
        streetId = this.address?.streetId,
        description = this.description,
        mainPhotos = (this.mainPhotos + this.photos).firstOrNull(),
        photos = this.mainPhotos + this.photos,
        hasConstructionProgressPhoto = this.hasConstructionProgressPhoto,
        flatsCount = this.flatsCount,
        minFlatPrice = Price(
            value = this.minFlatPrice.orZero(),
            currency = currencies.getByCurrencyId(this.currencyId)
        ),
        flatsByNumRooms = this.flatsByNumRooms.map { it.toDomain() },
        escrowAccount = this.escrowAccount,
        deadlineYear = this.deadlineYear,
        deadlineQuarter = this.deadlineQuarter,
        coordinates = run {
            // Latitude and longitude come as strings and are parsed separately, so "55.75" becomes
            // 55.75f, while a blank or non-numeric value becomes null.
            val latitude = this.latitude?.toFloatOrNull()
            val longitude = this.longitude?.toFloatOrNull()
            // A LatLng is built only when both values parse. If either is missing or malformed,
            // the coordinates become null instead of a point with a single valid axis.
            if (latitude != null && longitude != null) {
                LatLng(latitude = latitude, longitude = longitude)
            } else {
                null
            }
        },
        projectDeclarationLinks = this.projectDeclarationLinks ?: emptyList(),
        hasSalePrice = this.hasSalePrice,
        promotionsCount = this.promotionsCount,
        hasInstallmentTerms = this.hasInstallmentTerms,
        metroStations = this.metroStations?.mapNotNull { it.name } ?: emptyList(),
        walkingDistanceToMetro = this.walkingDistanceToMetro,
        officePhones = this.officePhones ?: emptyList(),
        genPlanLeased = this.genPlanLeased,
        siteLink = this.siteLink,
        isApartment = this.flatsByNumRooms.any { it.isApartments },
        salesStart = this.salesStart.orFalse(),
        withoutDownPayment = this.withoutDownPayment.orFalse(),
        trenchMortgage = this.trenchMortgage.orFalse(),
        generalPlans = this.generalPlans?.map { it.toDomain() } ?: emptyList(),
        deadLinesByEntrances = this.deadLinesByEntrances?.toDomain()
    )
}
