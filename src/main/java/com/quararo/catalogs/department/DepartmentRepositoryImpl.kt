/*
 * Concrete department repository that only hands its DepartmentBox-qualified box to the base
 * class.
 */
package com.quararo.catalogs.department

import com.core.models.data.specialist.department.DepartmentEntity
import com.core.models.di.DepartmentBox
import io.objectbox.Box

class DepartmentRepositoryImpl(
    @DepartmentBox
    departmentBox: Box<DepartmentEntity>,
) : BaseDepartmentRepositoryImpl(departmentBox)
