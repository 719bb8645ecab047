/*
 * Supplies a single-page, single-choice list of districts to pick for sticker placement. Districts
 * come from StickingDistrictInteractor for the city and dates held in StickingDistrictParams. They
 * are then filtered, turned into radio cells with a free-boards caption, and sorted by name.
 */
package com.fenritro.spacescreens.sticker

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrict
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.business.sticker.StickingDistrictInteractor
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class StickingDistrictConfiguration(
    private val stickingDistrictInteractor: StickingDistrictInteractor,
    private val resourceManager: ResourceManager,
    override val params: StickingDistrictParams
) : Configuration<StickingDistrictParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes: Int = R.string.shared_district
    override val hintRes: Int = titleRes
    override val isSinglePage: Boolean = true

    /**
     * The page argument is ignored, so every call refetches the whole list. Districts whose ids
     * are in alreadySelectedIds are dropped, and names must contain the query ignoring case.
     * Sorting runs after mapping, on each cell's first text, which is the district name.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        stickingDistrictInteractor.getDistricts(params.cityId, params.stickingDate)
            .map { list -> list.filter { !params.alreadySelectedIds.contains(it.id) && it.districtName.contains(query, true) } }
            .map { list -> list.map { it.mapToElement() } }
            .map<List<Any>> { list -> list.sortedBy { it.firstText.toString() } }

    private fun StickingDistrict.mapToElement(): RadioCellElement {
        // A district whose max sticker count is zero gets the no-free-desk caption and is marked
        // disabled. Any other count is formatted into the boards-available string, e.g. 3 fills
        // that string's placeholder with 3.
        val freeBoardsText = if (isZeroMaxStickerCount()) {
            resourceManager.getString(R.string.banners_no_free_desk)
        } else {
            resourceManager.getString(R.string.shared_boards_available, maxStickerCount)
        }

        return RadioCellElement(
            id = id,
            firstText = districtName,
            secondText = freeBoardsText,
            isDisabled = isZeroMaxStickerCount()
        )
    }

}
