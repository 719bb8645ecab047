package com.veltario.models.data.newcomplex.flat

import com.veltario.models.data.newcomplex.AddressResponse
import com.google.gson.annotations.SerializedName

class NewHouseFlatResponse {
	@SerializedName("id")
	val id: Long = 0

	@SerializedName("generalPlanId")
	val newHouseId: Long? = null

	@SerializedName("generalPlanName")
	val newHouseName: String? = null

	@SerializedName("housingComplexId")
	val newcomplexId: Long? = null

	@SerializedName("housingComplexName")
	val newcomplexName: String? = null

	@SerializedName("numRooms")
	val numRooms: Int? = null

	@SerializedName("price")
	val price: Long? = null

	@SerializedName("salePrice")
	val salePrice: Long? = null

	@SerializedName("areaPrice")
	val areaPrice: Long? = null

	@SerializedName("deadline")
	val deadline: DeadlineResponse? = null

	@SerializedName("floor")
	val floor: Int? = null

	@SerializedName("numFloors")
	val numFloors: Int? = null

	@SerializedName("cellingHeight")
	val cellingHeight: Float? = null

	@SerializedName("isApartments")
	val isApartments: Boolean? = null

	@SerializedName("isStudio")
	val isStudio: Boolean? = null

	@SerializedName("entranceNumber")
	val entranceNumber: Long? = null

	@SerializedName("area")
	val area: Float? = null

	@SerializedName("wall")
	val wall: Long? = null

	@SerializedName("keep")
	val keep: Long? = null

	@SerializedName("newBuildingObjectOwnerType")
	val objectOwnerType: Long? = null

	@SerializedName("layout")
	val photo: String? = null

	@SerializedName("address")
	val address: AddressResponse? = null

	/**
	 * Inferred as a non-null Boolean. equals compares it directly, and hashCode folds it in as 1
	 * or 0.
	 */
	@SerializedName("genPlanLeased")
	val genPlanLeased = false

	@SerializedName("veltarioSiteLink")
	val siteLink: String? = null

	@SerializedName("newBuildingStatus")
	val status: Long? = null

	@SerializedName("currencyId")
	val currencyId: Long? = null

	@SerializedName("windowsView")
	val windowsView: List<String>? = null

	@SerializedName("studioType")
	val studioType: String? = null

	@SerializedName("soldWithParking")
	val soldWithParking: Boolean? = null

	@SerializedName("floorPlan")
	val floorPlan: AttachmentResponse? = null

	@SerializedName("newBuildingObjectOwnerTypeName")
	val ownerTypeName: String? = null

	/**
	 * Matches only another NewHouseFlatResponse whose 31 properties are all equal, and it checks
	 * id first. Nested deadline, address and floorPlan are compared with their own equals.
	 * windowsView uses List equality, which depends on element order. A property added to the
	 * class has to be added here and in hashCode too, so that equal objects keep equal hashes.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NewHouseFlatResponse) return false
		if (id != other.id) return false
		if (numRooms != other.numRooms) return false
		if (newcomplexId != other.newcomplexId) return false
		if (newcomplexName != other.newcomplexName) return false
		if (newHouseId != other.newHouseId) return false
		if (newHouseName != other.newHouseName) return false
		if (price != other.price) return false
		if (salePrice != other.salePrice) return false
		if (areaPrice != other.areaPrice) return false
		if (deadline != other.deadline) return false
		if (floor != other.floor) return false
		if (numFloors != other.numFloors) return false
		if (cellingHeight != other.cellingHeight) return false
		if (isApartments != other.isApartments) return false
		if (isStudio != other.isStudio) return false
		if (entranceNumber != other.entranceNumber) return false
		if (area != other.area) return false
		if (wall != other.wall) return false
		if (keep != other.keep) return false
		if (objectOwnerType != other.objectOwnerType) return false
		if (photo != other.photo) return false
		if (address != other.address) return false
		if (genPlanLeased != other.genPlanLeased) return false
		if (siteLink != other.siteLink) return false
		if (status != other.status) return false
		if (currencyId != other.currencyId) return false
		if (windowsView != other.windowsView) return false
		if (studioType != other.studioType) return false
		if (soldWithParking != other.soldWithParking) return false
		if (floorPlan != other.floorPlan) return false
		if (ownerTypeName != other.ownerTypeName) return false

		return true
	}

	/**
	 * Folds the same properties as equals, in the same order, as result = 31 * result + h, with
	 * null counted as 0; Int overflow simply wraps. Example: with id = 5 and numRooms = 2, the
	 * first two steps give 5 and then 31 * 5 + 2 = 157.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (numRooms?.hashCode() ?: 0)
		result = 31 * result + (newcomplexId?.hashCode() ?: 0)
		result = 31 * result + (newcomplexName?.hashCode() ?: 0)
		result = 31 * result + (newHouseId?.hashCode() ?: 0)
		result = 31 * result + (newHouseName?.hashCode() ?: 0)
		result = 31 * result + (price?.hashCode() ?: 0)
		result = 31 * result + (salePrice?.hashCode() ?: 0)
		result = 31 * result + (areaPrice?.hashCode() ?: 0)
		result = 31 * result + (deadline?.hashCode() ?: 0)
		result = 31 * result + (floor?.hashCode() ?: 0)
		result = 31 * result + (numFloors?.hashCode() ?: 0)
		result = 31 * result + (cellingHeight?.hashCode() ?: 0)
		result = 31 * result + (isApartments?.hashCode() ?: 0)
		result = 31 * result + (isStudio?.hashCode() ?: 0)
		result = 31 * result + (entranceNumber?.hashCode() ?: 0)
		result = 31 * result + (area?.hashCode() ?: 0)
		result = 31 * result + (wall?.hashCode() ?: 0)
		result = 31 * result + (keep?.hashCode() ?: 0)
		result = 31 * result + (objectOwnerType?.hashCode() ?: 0)
		result = 31 * result + (photo?.hashCode() ?: 0)
		result = 31 * result + (address?.hashCode() ?: 0)
		result = 31 * result + (if (genPlanLeased) 1 else 0)
		result = 31 * result + (siteLink?.hashCode() ?: 0)
		result = 31 * result + (status?.hashCode() ?: 0)
		result = 31 * result + (currencyId?.hashCode() ?: 0)
		result = 31 * result + (windowsView?.hashCode() ?: 0)
		result = 31 * result + (studioType?.hashCode() ?: 0)
		result = 31 * result + (soldWithParking?.hashCode() ?: 0)
		result = 31 * result + (floorPlan?.hashCode() ?: 0)
		result = 31 * result + (ownerTypeName?.hashCode() ?: 0)
		return result
	}

	/**
	 * Lists properties in the order equals checks them, not in declaration order. Nested objects
	 * print through their own toString.
	 */
	override fun toString(): String {
		return "NewHouseFlatResponse(id=$id, numRooms=$numRooms, newcomplexId=$newcomplexId, newcomplexName=$newcomplexName, newHouseId=$newHouseId, newHouseName=$newHouseName, price=$price, salePrice=$salePrice, areaPrice=$areaPrice, deadline=$deadline, floor=$floor, numFloors=$numFloors, cellingHeight=$cellingHeight, isApartments=$isApartments, isStudio=$isStudio, entranceNumber=$entranceNumber, area=$area, wall=$wall, keep=$keep, objectOwnerType=$objectOwnerType, photo=$photo, address=$address, genPlanLeased=$genPlanLeased, siteLink=$siteLink, status=$status, currencyId=$currencyId, windowsView=$windowsView, studioType=$studioType, soldWithParking=$soldWithParking, floorPlan=$floorPlan, ownerTypeName=$ownerTypeName)"
	}
}
