/*
 * Multi-choice counterpart of the builder list: the same paged request for one city, limit 50 at
 * offset (page - 1) * 50, but each builder becomes a check cell with an empty label when its name
 * is null, and the title is always builders_heading.
 */
package com.fenritro.screens.builder

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.builder.BuilderInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class BuildersConfiguration(private val buildersInteractor: BuilderInteractor,
                           override val params: BuildersParams
): Configuration<BuildersParams>() {
    override val mode: ChoiceMode = ChoiceMode.MULTI
    override val titleRes: Int? = R.string.builders_heading
    override val hintRes: Int? = titleRes

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return buildersInteractor.get(params.cityId, PaginationParams(50, (page - 1) * 50, query)).map { list ->
            list.map { CheckCellElement(id = it.id, firstText = it.name ?: "") }
        }
    }
}
