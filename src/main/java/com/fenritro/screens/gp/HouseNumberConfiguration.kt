/*
 * Builds the paged, single-choice list for picking a house number in a city. The public
 * requestPage computes paging and delegates to a private overload that fetches DefinitionObject
 * entries through DefinitionObjectInteractor. It then drops entries without a gp name and turns
 * each remaining gp id and name into a radio cell.
 */
package com.fenritro.screens.gp

import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import com.core.models.data.createobject.flat.DefinitionObject
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class HouseNumberConfiguration(
    private val definitionObjectInteractor: DefinitionObjectInteractor,
    override val params: HouseNumberParams
) : Configuration<HouseNumberParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

    @StringRes
    override val titleRes: Int = R.string.shared_house_number

    @StringRes
    override val hintRes: Int = R.string.shared_house_number

    @CheckResult
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        val itemsLimit = 50
        // Pages start at 1, so page 2 gives offset (2 - 1) * 50 = 50.
        val pageParams = PaginationParams(itemsLimit, (page - 1) * itemsLimit, query)

        return requestPage(params.cityId, pageParams)
            .map { it.filter { !it.gp?.name.isNullOrEmpty() } }
            .map { it.map { RadioCellElement(it.gp?.id ?: 0, it.gp?.name ?: "") } }
    }

    @CheckResult
    private fun requestPage(cityId: Long, params: PaginationParams): Single<List<DefinitionObject>> {
        return definitionObjectInteractor.getAndPutToCache(cityId, params)
    }
}
