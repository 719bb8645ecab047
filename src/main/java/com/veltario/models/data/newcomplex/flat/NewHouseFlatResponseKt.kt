/*
 * Converts a parsed NewHouseFlatResponse into the domain NewHouseFlat in one call, given the list
 * of known currencies. Nullable counts, ids and sizes go through orZero, names go through orEmpty,
 * and the flags isApartments and isStudio fall back to false. Address and deadline are flattened
 * into separate nullable fields. Numeric owner-type and status codes become OwnerType and
 * NewBuildingStatus values, and the amounts become Price objects.
 */
@file:JvmName("NewHouseFlatResponseKt")

package com.veltario.models.data.newcomplex.flat

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.NewBuildingStatus
import com.core.models.space.mnemonics.objects.OwnerType
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.collections.takeIfNotEmpty
import com.core.stuffs.numbers.orZero

/**
 * Calls currencies.getByCurrencyId(currencyId) once for each price, so all three prices are built
 * from the same currencyId.
 */
fun NewHouseFlatResponse.toDomain(currencies: List<CommonCurrency>): NewHouseFlat {
	// price and areaPrice always become a Price, with a missing amount passed through orZero.
	// salePrice becomes a Price only when present and otherwise stays null. windowsView goes
	// through takeIfNotEmpty, and floorPlan contributes only its path.
	return NewHouseFlat(
		id = id,
		rooms = numRooms.orZero(),
		newComplexId = newcomplexId.orZero(),
		newComplexName = newcomplexName.orEmpty(),
		newHouseId = newHouseId.orZero(),
		newHouseName = newHouseName.orEmpty(),
		city = address?.cityName,
		cityId = address?.cityId,
		district = address?.districtName,
		districtId = address?.districtId,
		street = address?.streetName,
		streetId = address?.streetId,
		flat = address?.flat,
		price = Price(
			value = price.orZero(),
			currency = currencies.getByCurrencyId(currencyId)
		),
		salePrice = salePrice?.toLong()?.let { amount ->
			Price(
				value = amount,
				currency = currencies.getByCurrencyId(currencyId)
			)
		},
		areaPrice = Price(
			value = areaPrice.orZero(),
			currency = currencies.getByCurrencyId(currencyId)
		),
		deadlineYear = deadline?.year,
		deadlineQuarter = deadline?.quarter,
		floor = floor.orZero(),
		floors = numFloors.orZero(),
		cellingHeight = cellingHeight,
		isApartments = isApartments ?: false,
		isStudio = isStudio ?: false,
		entranceNumber = entranceNumber.orZero(),
		area = area.orZero(),
		wall = wall,
		keep = keep,
		objectOwnerType = objectOwnerType?.toLong()?.let { OwnerType.get(it) },
		photo = photo,
		genPlanLeased = genPlanLeased,
		siteLink = siteLink,
		statusType = status?.toLong()?.let { NewBuildingStatus.get(it) },
		windowsView = windowsView?.takeIfNotEmpty(),
		studioType = studioType,
		soldWithParking = soldWithParking.orFalse(),
		floorPlan = floorPlan?.path,
		ownerTypeName = ownerTypeName
	)
}
