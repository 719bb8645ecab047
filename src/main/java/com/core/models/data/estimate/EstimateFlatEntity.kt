/*
 * Holds one flat estimate as 43 properties, grouped as general input, additional apartment
 * parameters, actual house data and results, and marks the class for storage with the ObjectBox
 * @Entity annotation. The class writes its value behaviour by hand: equals, hashCode and toString
 * each walk the same 43 properties in declaration order. As a result, two instances with identical
 * content, id included, compare equal and produce the same hash. Any property added to the
 * constructor must also be added to all three methods, or they stop agreeing with each other.
 */
package com.core.models.data.estimate

import io.objectbox.annotation.Entity

/**
 * id is the only var, defaulting to -1, so it can be reassigned after construction. Every other
 * property is a val fixed at construction, so a changed estimate means building a new instance.
 */
@Entity
class EstimateFlatEntity(
    var id: Long = -1,

    // general
    val address: String? = null,
    val dealTypes: List<String>? = null,
    val transactionType: String? = null,
    val isAdditionParamsAdd: Boolean? = false,

    // additionParams
    val estateType: String? = null,
    val roomsCount: Int? = null,
    val floor: Int? = null,
    val totalArea: Float? = null,
    val countFloor: Int? = null,
    val livingArea: Float? = null,
    val kitchenArea: Float? = null,
    val levelsCount: Int? = null,
    val bathroomCount: Int? = null,
    val ceilingHeight: Float? = null,
    val buildYear: Int? = null,
    val apartmentHas: List<String>? = null,
    val plateType: String? = null,
    val windowType: String? = null,
    val wallMaterial: Long? = null,
    val wallMaterialName: String? = null,
    val balconyTypes: String? = null,
    val repairTypes: String? = null,
    val sanKnotTypes: String? = null,
    val houseSeriesId:Long?=null,
    val houseSeriesName: String?=null,

    // actualHouse
    val actualHouseId: Long? = null,
    val actualHouseFloors: Int? = null,
    val actualHouseWallsId: Long? = null,
    val actualHouseCeilingHeight: Float? = null,
    val actualHouseBuild: Long? = null,
    val actualHouseSeriesId: Long? = null,
    val actualHouseCoordinateLatitude: Float? = null,
    val actualHouseCoordinateLongitude: Float? = null,
    val actualHouseCityId: Long? = null,
    val actualHouseDistrictId: Long? = null,
    val actualHouseStreetId: Long? = null,
    val actualHouseNumber: String? = null,
    val actualHouseHouseChar: String? = null,
    val actualHouseCorpus: String? = null,
    val actualHouseBuildYear: Long? = null,

    // results
    val typeSecondary: String? = null,
    val price: Int? = null,

    ) {

    // Compares property by property and returns false at the first mismatch, so the cost grows
    // with the number of leading properties that match. Nullable properties use Kotlin ==, so null
    // equals null and null never equals a value. The lists dealTypes and apartmentHas are compared
    // element by element in order, so ["a","b"] and ["b","a"] differ.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that returns true before any property is read.
        if (this === other) return true
        // The is-check rejects null and any other type, and smart-casts other so that its
        // properties can be read on the following lines.
        if (other !is EstimateFlatEntity) return false
        // Because id takes part, two estimates with the same data but different ids are not equal.
        // Two instances that both keep the default -1 can still be equal.
        if (id != other.id) return false
        if (address != other.address) return false
        if (dealTypes != other.dealTypes) return false
        if (transactionType != other.transactionType) return false
        if (isAdditionParamsAdd != other.isAdditionParamsAdd) return false
        if (estateType != other.estateType) return false
        if (roomsCount != other.roomsCount) return false
        if (floor != other.floor) return false
        if (totalArea != other.totalArea) return false
        if (countFloor != other.countFloor) return false
        if (livingArea != other.livingArea) return false
        if (kitchenArea != other.kitchenArea) return false
        if (levelsCount != other.levelsCount) return false
        if (bathroomCount != other.bathroomCount) return false
        if (ceilingHeight != other.ceilingHeight) return false
        if (buildYear != other.buildYear) return false
        if (apartmentHas != other.apartmentHas) return false
        if (plateType != other.plateType) return false
        if (windowType != other.windowType) return false
        if (wallMaterial != other.wallMaterial) return false
        if (wallMaterialName != other.wallMaterialName) return false
        if (balconyTypes != other.balconyTypes) return false
        if (repairTypes != other.repairTypes) return false
        if (sanKnotTypes != other.sanKnotTypes) return false
        if (houseSeriesId != other.houseSeriesId) return false
        if (houseSeriesName != other.houseSeriesName) return false
        if (actualHouseId != other.actualHouseId) return false
        if (actualHouseFloors != other.actualHouseFloors) return false
        if (actualHouseWallsId != other.actualHouseWallsId) return false
        if (actualHouseCeilingHeight != other.actualHouseCeilingHeight) return false
        if (actualHouseBuild != other.actualHouseBuild) return false
        if (actualHouseSeriesId != other.actualHouseSeriesId) return false
        if (actualHouseCoordinateLatitude != other.actualHouseCoordinateLatitude) return false
        if (actualHouseCoordinateLongitude != other.actualHouseCoordinateLongitude) return false
        if (actualHouseCityId != other.actualHouseCityId) return false
        if (actualHouseDistrictId != other.actualHouseDistrictId) return false
        if (actualHouseStreetId != other.actualHouseStreetId) return false
        if (actualHouseNumber != other.actualHouseNumber) return false
        if (actualHouseHouseChar != other.actualHouseHouseChar) return false
        if (actualHouseCorpus != other.actualHouseCorpus) return false
        if (actualHouseBuildYear != other.actualHouseBuildYear) return false
        if (typeSecondary != other.typeSecondary) return false
        // Reaching this line means all 43 properties matched, from id down to price.
        if (price != other.price) return false
        return true
    }


    // Folds each property into an Int accumulator with multiplier 31, in the same order equals
    // checks them. Kotlin's nullable hashCode extension gives 0 for null, so an unset property
    // only shifts the accumulator. Int overflow wraps silently, which still yields a valid hash.
    override fun hashCode(): Int {
        // Long.hashCode xors the high and low 32 bits, so the default id -1 gives 0 and id 5 gives
        // 5. With id 5 and every other property null, the result becomes 155 after address and
        // 4805 after dealTypes. Since id is mutable and feeds the hash, changing it on an instance
        // held in a HashSet or used as a HashMap key makes that entry unreachable by lookup.
        var result = id.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + dealTypes.hashCode()
        result = 31 * result + transactionType.hashCode()
        result = 31 * result + isAdditionParamsAdd.hashCode()
        result = 31 * result + estateType.hashCode()
        result = 31 * result + roomsCount.hashCode()
        result = 31 * result + floor.hashCode()
        result = 31 * result + totalArea.hashCode()
        result = 31 * result + countFloor.hashCode()
        result = 31 * result + livingArea.hashCode()
        result = 31 * result + kitchenArea.hashCode()
        result = 31 * result + levelsCount.hashCode()
        result = 31 * result + bathroomCount.hashCode()
        result = 31 * result + ceilingHeight.hashCode()
        result = 31 * result + buildYear.hashCode()
        // A List hashes from its elements in order, matching the order-sensitive list comparison
        // in equals.
        result = 31 * result + apartmentHas.hashCode()
        result = 31 * result + plateType.hashCode()
        result = 31 * result + windowType.hashCode()
        result = 31 * result + wallMaterial.hashCode()
        result = 31 * result + wallMaterialName.hashCode()
        result = 31 * result + balconyTypes.hashCode()
        result = 31 * result + repairTypes.hashCode()
        result = 31 * result + sanKnotTypes.hashCode()
        result = 31 * result + houseSeriesId.hashCode()
        result = 31 * result + houseSeriesName.hashCode()
        result = 31 * result + actualHouseId.hashCode()
        result = 31 * result + actualHouseFloors.hashCode()
        result = 31 * result + actualHouseWallsId.hashCode()
        result = 31 * result + actualHouseCeilingHeight.hashCode()
        result = 31 * result + actualHouseBuild.hashCode()
        result = 31 * result + actualHouseSeriesId.hashCode()
        result = 31 * result + actualHouseCoordinateLatitude.hashCode()
        result = 31 * result + actualHouseCoordinateLongitude.hashCode()
        result = 31 * result + actualHouseCityId.hashCode()
        result = 31 * result + actualHouseDistrictId.hashCode()
        result = 31 * result + actualHouseStreetId.hashCode()
        result = 31 * result + actualHouseNumber.hashCode()
        result = 31 * result + actualHouseHouseChar.hashCode()
        result = 31 * result + actualHouseCorpus.hashCode()
        result = 31 * result + actualHouseBuildYear.hashCode()
        result = 31 * result + typeSecondary.hashCode()
        // price is folded last. Each hash value depends on this ordering, so reordering these
        // lines changes every hash without affecting which instances are equal.
        result = 31 * result + price.hashCode()
        return result
    }

    // Prints every property as name=value in declaration order. Null properties print as null and
    // lists print in bracket form, so the output shows the full address and all entered
    // parameters.
    override fun toString(): String {
        return "EstimateFlatEntity(id=$id, address=$address, dealTypes=$dealTypes" +
                ", transactionType=$transactionType, isAdditionParamsAdd=$isAdditionParamsAdd" +
                ", estateType=$estateType, roomsCount=$roomsCount, floor=$floor, totalArea=$totalArea" +
                ", countFloor=$countFloor, livingArea=$livingArea, kitchenArea=$kitchenArea" +
                ", levelsCount=$levelsCount, bathroomCount=$bathroomCount, ceilingHeight=$ceilingHeight" +
                ", buildYear=$buildYear, apartmentHas=$apartmentHas, plateType=$plateType" +
                ", windowType=$windowType, wallMaterial=$wallMaterial, wallMaterialName=$wallMaterialName" +
                ", balconyTypes=$balconyTypes, repairTypes=$repairTypes, sanKnotTypes=$sanKnotTypes" +
                ", houseSeriesId=$houseSeriesId, houseSeriesName=$houseSeriesName" +
                ", actualHouseId=$actualHouseId, actualHouseFloors=$actualHouseFloors" +
                ", actualHouseWallsId=$actualHouseWallsId, actualHouseCeilingHeight=$actualHouseCeilingHeight" +
                ", actualHouseBuild=$actualHouseBuild, actualHouseSeriesId=$actualHouseSeriesId" +
                ", actualHouseCoordinateLatitude=$actualHouseCoordinateLatitude" +
                ", actualHouseCoordinateLongitude=$actualHouseCoordinateLongitude" +
                ", actualHouseCityId=$actualHouseCityId, actualHouseDistrictId=$actualHouseDistrictId" +
                ", actualHouseStreetId=$actualHouseStreetId, actualHouseNumber=$actualHouseNumber" +
                ", actualHouseHouseChar=$actualHouseHouseChar, actualHouseCorpus=$actualHouseCorpus" +
                ", actualHouseBuildYear=$actualHouseBuildYear, typeSecondary=$typeSecondary, price=$price)"
    }
}
