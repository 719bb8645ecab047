/*
 * Models one flat in a new building as an EstateObject and converts it in two directions. toDb
 * flattens the flat into a NewHouseFlatsEntity for storage. It reduces each Price to its bare
 * value and the owner type and status to their ids. toPreviewUi builds the list-card model from
 * resource strings and needs a ResourceManager. The two conversions are independent and can be
 * called in any order.
 */
package com.veltario.models.data.newcomplex.flat

import com.core.models.R
import com.core.models.data.filter.getDeadline
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.objects.toUi
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.NewBuildingStatus
import com.core.models.space.mnemonics.objects.OwnerType
import com.core.stuffs.numbers.orMax
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.lowFirstLetter

/**
 * floors and cellingHeight are var, so they can be changed after construction. Because this is a
 * data class, such a change also alters equals and hashCode and what any later toDb or toPreviewUi
 * call produces.
 */
data class NewHouseFlat(
        override val id: Long,

        val rooms: Int,

        val newComplexId: Long,

        val newComplexName: String,

        val newHouseId: Long,

        val newHouseName: String,

        val city: String?,

        val cityId: Long?,

        val district: String?,

        val districtId: Long? = null,

        val street: String?,

        val streetId: Long? = null,

        val flat: String? = null,

        val price: Price,

        val salePrice: Price? = null,

        val areaPrice: Price,

        val deadlineYear: Int? = null,

        val deadlineQuarter: Int? = null,

        val floor: Int = 0,

        var floors: Int = 0,

        var cellingHeight: Float?,

        val isApartments: Boolean = false,

        val isStudio: Boolean = false,

        val entranceNumber: Long,

        val area: Float,

        val wall: Long? = null,

        val keep: Long? = null,

        val objectOwnerType: OwnerType? = null,

        val photo: String? = null,

        val genPlanLeased: Boolean,

        val siteLink: String? = null,

        val statusType: NewBuildingStatus? = null,

        val windowsView: List<String>? = null,

        val studioType: String? = null,

        val soldWithParking: Boolean = false,

        val floorPlan: String? = null,

        val ownerTypeName: String? = null
) : EstateObject() {

        /**
         * Copies the fields one to one. Only price's currency id is kept as currencyId, so
         * salePrice and areaPrice are stored as bare values without a currency of their own. A
         * null salePrice, owner type or status stays null in the entity.
         */
        fun toDb(): NewHouseFlatsEntity {
                return NewHouseFlatsEntity(
                        id = id,
                        newHouseId = newHouseId,
                        newHouseName = newHouseName,
                        rooms = rooms,
                        newComplexId = newComplexId,
                        newComplexName = newComplexName,
                        city = city,
                        cityId = cityId,
                        district = district,
                        street = street,
                        flat = flat,
                        price = price.value,
                        salePrice = salePrice?.value,
                        areaPrice = areaPrice.value,
                        deadlineYear = deadlineYear,
                        deadlineQuarter = deadlineQuarter,
                        floor = floor,
                        floors = floors,
                        cellingHeight = cellingHeight,
                        isApartments = isApartments,
                        isStudio = isStudio,
                        entranceNumber = entranceNumber,
                        area = area,
                        wall = wall,
                        keep = keep,
                        objectOwnerType = objectOwnerType?.id,
                        photo = photo,
                        genPlanLeased = genPlanLeased,
                        siteLink = siteLink,
                        statusType = statusType?.id,
                        currencyId = price.currency.id,
                        windowsView = windowsView,
                        studioType = studioType,
                        soldWithParking = soldWithParking,
                        floorPlan = floorPlan,
                        ownerTypeName = ownerTypeName
                )
        }

        fun toPreviewUi(resource: ResourceManager, isSelectVisible: Boolean): FlatsPreviewUi {
                // Collects the facts in a fixed order and joins them with " • ". A non-studio flat
                // that is not an apartment yields four parts: rooms, area, floor and entrance. A
                // studio that is an apartment yields five: studio, apartments, area, floor and
                // entrance. The studio label replaces the room count rather than being added to
                // it.
                val factList = mutableListOf<String>().apply {
                        if (isStudio) {
                                add(resource.getString(R.string.shared_studio))
                        } else {
                                add(resource.getString(R.string.shared_count_rooms, rooms))
                        }
                        if (isApartments) add(resource.getString(R.string.shared_short_apartments))
                        add(resource.getString(R.string.shared_square, area))
                        add(resource.getString(R.string.flat_preview_description_floor, floor, floors))
                        // The first letter is lowered so the entrance label reads as part of the
                        // running line rather than as a new sentence.
                        add(resource.getString(R.string.shared_entrance, entranceNumber).lowFirstLetter())
                }.joinToString(" • ")

                return FlatsPreviewUi(
                        id = id,
                        minPrice = (salePrice ?: price).toUi(resource),
                        description = factList,
                        deadline = getDeadline(
                                resource = resource,
                                hasReady = genPlanLeased,
                                minYear = deadlineYear.orMax(),
                                minQuarter = deadlineQuarter.orMax(),
                                maxYear = deadlineYear.orZero(),
                                maxQuarter = deadlineQuarter.orZero()
                        ),
                        newHouseName = newHouseName,
                        urlPicture = photo,
                        isSelectVisible = isSelectVisible,
                )
        }
}
