/*
 * Searches stored departments by name and returns them as domain objects sorted by name, wrapped
 * in a Single.
 */
package com.quararo.catalogs.department

import com.core.models.data.specialist.department.Department
import com.core.models.data.specialist.department.DepartmentEntity
import com.core.models.data.specialist.department.DepartmentEntity_
import com.core.models.di.DepartmentBox
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

open class BaseDepartmentRepositoryImpl(
    @DepartmentBox
    private val departmentBox: Box<DepartmentEntity>,
) : DepartmentRepository {

    override fun get(paginationParams: PaginationParams): Single<List<Department>> =
        departmentBox
            .query()
            .filter { entity ->
                entity.name.contains(
                    paginationParams.query,
                    ignoreCase = true
                )
            }
            .order(DepartmentEntity_.name)
            .build()
            .use { it.find() }
            .toSingle()
            .map { departmentEntities ->
                departmentEntities.map { it.toDomain() }
            }

}
