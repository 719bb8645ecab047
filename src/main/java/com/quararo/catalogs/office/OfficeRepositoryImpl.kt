package com.quararo.catalogs.office

import com.core.models.data.office.OfficeEntity
import com.core.models.di.OfficeBox
import io.objectbox.Box

/**
 * Adds no behaviour; every query comes from BaseOfficeRepositoryImpl.
 */
class OfficeRepositoryImpl(
    @OfficeBox
    officeBox: Box<OfficeEntity>,
) : BaseOfficeRepositoryImpl(officeBox)
