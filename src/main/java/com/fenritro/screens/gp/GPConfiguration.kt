/*
 * Builds the paged, single-choice list for picking a GP. requestPage turns a 1-based page number
 * and search text into a filtered request to NewHouseInNewComplexInteractor. One of two private
 * helpers is chosen depending on params.builder, and both pass the same pagination object to the
 * interactor. The resulting GP entries become radio cells, and the title and hint use the same
 * string resource.
 */
package com.fenritro.screens.gp

import androidx.annotation.StringRes
import com.core.models.data.newcomplex.gp.GP
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class GPConfiguration(
    private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
    override val params: GPParams
) : Configuration<GPParams>() {

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT

    @StringRes
    override val titleRes: Int = R.string.shared_gp

    @StringRes
    override val hintRes: Int = R.string.shared_gp

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        val builder = params.builder
        val itemsLimit = 50
        // The offset counts items from zero, so page 1 gives offset 0 and page 3 gives (3 - 1) *
        // 50 = 100.
        val pageParams = PaginationParams(itemsLimit, (page - 1) * itemsLimit, query)
        val request =
            if (builder.isNullOrZero()) requestAll(params.cityId, pageParams) else requestByCityAndBuilder(params.cityId, builder, pageParams)
        // A null gpName becomes an empty label, so every returned GP still gets a cell keyed by
        // its gp value.
        return request.map { it.map { RadioCellElement(it.gp, it.gpName ?: "") } }
    }

    private fun requestAll(cityId: Long, params: PaginationParams): Single<List<GP>> {
        val fb = FilterBuilder()
        // Conditions written inside this block are combined with and, so a match needs both the
        // city and the search text.
        fb.and {
            fb.equals("city_id", cityId.toString())
            fb.like("gp", params.query)
        }
        return newHouseInNewComplexInteractor.getByFilters(fb.build(), params)
    }

    private fun requestByCityAndBuilder(cityId: Long, builderId: Long, params: PaginationParams): Single<List<GP>> {
        val filterBuilder = FilterBuilder()
        filterBuilder.and {
            filterBuilder.equals("city_id", cityId.toString())
            filterBuilder.equals("builder_id", builderId.toString())
            filterBuilder.like("gp", params.query)
        }
        // Unlike requestAll, this call passes a third argument of true to the interactor.
        return newHouseInNewComplexInteractor.getByFilters(filterBuilder.build(), params, true)
    }
}
