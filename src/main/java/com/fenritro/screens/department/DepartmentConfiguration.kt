/*
 * Configures a multi-choice department picker that loads the departments matching a query in one
 * request and turns each one into a checkable cell keyed by its id.
 */
package com.fenritro.screens.department

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.quararo.catalogs.department.DepartmentInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

internal class DepartmentConfiguration(
      private val departmentInteractor: DepartmentInteractor,
      override val params: DepartmentParams
) : Configuration<DepartmentParams>() {
   override val mode = ChoiceMode.MULTI
   override val titleRes = R.string.shared_department
   override val hintRes = R.string.shared_department
   override val isSinglePage = true

   /**
    * The page number is not used: with isSinglePage set, each call passes 10_000 and 0 with the
    * query, and a null name shows as empty text.
    */
   override fun requestPage(page: Int, query: String): Single<List<Any>> =
         departmentInteractor.get(PaginationParams(10_000, 0, query))
               .map { list -> list.map { CheckCellElement(id = it.id, firstText = it.name.orEmpty()) } }
}
