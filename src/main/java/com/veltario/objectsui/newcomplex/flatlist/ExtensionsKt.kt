/*
 * Maps a new-house flat model into its detailed UI model, then flattens that UI model into an
 * ordered label-to-value map for a characteristics list. toUi formats price, repair, price per
 * meter and deadline through the resource manager. getCharacteristics reads only the already
 * formatted UI fields plus a wall list that it searches by id.
 */
package com.veltario.objectsui.newcomplex.flatlist

import android.content.res.Resources
import com.core.models.data.filter.getDeadline
import com.core.models.data.newhouses.FullNewHouse
import com.core.models.space.data.objects.toUi
import com.core.models.space.mnemonics.objects.OwnerType
import com.core.models.space.mnemonics.objects.Repair
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.orMax
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.fromHtml
import com.veltario.models.data.newcomplex.flat.DetailedFlatsUi
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.models.data.newcomplex.flat.getDescription
import com.veltario.models.data.walls.Wall
import com.veltario.objectsui.R
import java.text.NumberFormat

/**
 * Builds the UI model with the caller's id as flatId. The three owner flags each compare
 * objectOwnerType with one OwnerType constant, so at most one of them is true.
 */
fun NewHouseFlat.toUi(
    id: Long,
    resourceManager: ResourceManager,
    newHouse: FullNewHouse? = null
): DetailedFlatsUi =
    DetailedFlatsUi(
        flatId = id,
        flat = flat,
        rooms = rooms,
        captionItem = this.getDescription(resourceManager).fromHtml().toString(),
        newcomplexId = newComplexId,
        newcomplexName = newComplexName,
        newHouseId = newHouseId,
        newHouseName = newHouseName,
        price = price.toUi(resourceManager),
        area = area,
        salePrice = salePrice?.toUi(resourceManager),
        floor = floor,
        floors = floors,
        isStudio = isStudio,
        fromContractor = (OwnerType.CONTRACTOR == objectOwnerType),
        fromShareholder = (OwnerType.SHAREHOLDER == objectOwnerType),
        isBuilder = (OwnerType.DEVELOPER == objectOwnerType),
        entrance = entranceNumber,
        keep = keep?.let {
            // Looks up the repair entry by the numeric keep value and shows its string resource;
            // keep null leaves the field null.
            resourceManager.getString(Repair[it.toLong()].res)
        },
        isApartment = isApartments,
        urlPicture = photo,
        cellingHeight = cellingHeight,
        wall = wall,
        areaPrice = "${NumberFormat.getInstance().format(areaPrice.value)} ${areaPrice.currency.symbol}",
        deadline = getDeadline(
            resourceManager,
            genPlanLeased,
            deadlineYear.orMax(),
            deadlineQuarter.orMax(),
            deadlineYear.orZero(),
            deadlineQuarter.orZero()
        ),
        link = siteLink,
        windowsView = windowsView,
        studioType = studioType,
        soldWithParking = soldWithParking,
        floorPlan = floorPlan,
        ownerTypeName = ownerTypeName
    )

/**
 * Returns rows in insertion order, so the order of assignments below is the order shown. Keys are
 * localized labels, and a later row with the same label text replaces an earlier one.
 */
fun DetailedFlatsUi.getCharacteristics(
    resources: Resources,
    walls: List<Wall>
): Map<String, String> {
    // mutableMapOf keeps insertion order, which sets the order of the rows.
    val map = mutableMapOf<String, String>()
    flat?.let {
        map[resources.getString(R.string.shared_flat_number)] = it
    }
    windowsView
        ?.joinToString()
        ?.let {
            map[resources.getString(R.string.shared_window_view)] = it
        }
    studioType
        ?.let {
            map[resources.getString(R.string.shared_layout_type)] = it
        }
    if (soldWithParking)
        map[resources.getString(R.string.shared_on_sale)] =
            resources.getString(R.string.shared_with_parking)
    if (isApartment)
        map[resources.getString(R.string.shared_object_type)] =
            resources.getString(R.string.shared_apartments)
    // Always present: a studio shows the capitalized studio label instead of the room count.
    map[resources.getString(R.string.objects_rooms)] =
        if (!isStudio)
            rooms.toString()
        else
            resources.getString(R.string.shared_studio).capitalize()
    map[resources.getString(R.string.shared_square_heading)] =
        resources.getString(R.string.shared_square, area.getFormatAsIntOrFloat())
    cellingHeight?.let {
        map[resources.getString(R.string.objects_estate_ceiling_height)] =
            resources.getString(R.string.shared_size, it.getFormatAsIntOrFloat())
    }
    // Always present, as floor over total floors, for example floor 5 of 17 gives "5/17".
    map[resources.getString(R.string.shared_floor_simple)] = "$floor/$floors"
    keep?.let {
        map[resources.getString(R.string.shared_repair)] = it
    }
    map[resources.getString(R.string.shared_price_per_meter)] = areaPrice
    map[resources.getString(R.string.shared_house_simple)] = newHouseName
    // An entrance of 0 means none, so the row is omitted.
    if (entrance != 0L)
        map[resources.getString(R.string.flat_entrance)] = entrance.toString()
    // Resolves the wall id against the supplied list; with no matching entry or a null title, the
    // row is skipped.
    walls
        .firstOrNull { it.id == wall }
        ?.title
        ?.let {
            map[resources.getString(R.string.shared_wall_material)] = it
        }
    // A null or empty deadline leaves the row out.
    deadline
        ?.takeIf { it.isNotEmpty() }
        ?.also {
            map[resources.getString(R.string.shared_deadline_simple)] = it
        }
    return map
}
