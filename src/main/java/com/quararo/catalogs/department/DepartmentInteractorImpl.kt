/*
 * Passes the parameters straight to the department repository and returns its Single unchanged,
 * with no filtering or mapping of its own.
 */
package com.quararo.catalogs.department

import com.core.models.data.specialist.department.Department
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

class DepartmentInteractorImpl(
    private val departmentRepository: DepartmentRepository,
) : DepartmentInteractor {

    override fun get(paginationParams: PaginationParams): Single<List<Department>> =
        departmentRepository.get(paginationParams)

}
