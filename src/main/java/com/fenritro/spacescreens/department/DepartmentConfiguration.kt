/*
 * Defines a single-page, multi-choice department picker. Each request asks the catalogs interactor
 * for departments matching the query and turns each one into a check cell keyed by its id. An
 * empty query is also passed to the interactor.
 */
package com.fenritro.spacescreens.department

import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.space.CatalogsInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import com.fenritro.base.mapList

class DepartmentConfiguration(
    private val catalogsInteractor: CatalogsInteractor,
    override val params: DepartmentParams
) : Configuration<DepartmentParams>() {

    override val titleRes = R.string.shared_department

    override val mode = ChoiceMode.MULTI

    override fun requestPage(page: Int, query: String): Single<List<Any>> = catalogsInteractor
        .getDepartments(query)
        .mapList {
            CheckCellElement(
                id = it.id,
                firstText = it.name
            )
        }

    /**
     * The search hint reuses the title string.
     */
    override val hintRes = titleRes
    override val isSinglePage = true
}
