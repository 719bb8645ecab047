/*
 * Offers a single-choice list of builders in one city, fetched fifty per page and shown as radio
 * cells.
 */
package com.fenritro.screens.builder

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.catalogs.builder.BuilderInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class BuilderConfiguration(private val buildersInteractor: BuilderInteractor,
                           override val params: BuilderParams
): Configuration<BuilderParams>() {
    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    /**
     * Title and hint both use params.titleRes, falling back to builders_heading when it is null.
     */
    override val titleRes: Int? = params.titleRes ?: R.string.builders_heading
    override val hintRes: Int? = params.titleRes ?: R.string.builders_heading

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Page 1 requests offset 0 and page 3 offset 100, each with limit 50; a null name becomes
        // an empty label.
        return buildersInteractor.get(params.cityId, PaginationParams(50, (page - 1) * 50, query)).map { list ->
            list.map { RadioCellElement(it.id, it.name ?: "") }
        }
    }
}
