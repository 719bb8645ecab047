package com.quararo.catalogs.office

import com.core.models.data.office.OfficeEntity
import com.core.models.di.OfficeBox
import io.objectbox.Box

/**
 * Reads the offices catalog kept in the box.
 */
open class BaseOfficeRepositoryImpl(
    @OfficeBox
    private val officeBox: Box<OfficeEntity>,
) : OfficeRepository {

    override fun getById(id: Long): OfficeEntity? = officeBox.get(id)

}
