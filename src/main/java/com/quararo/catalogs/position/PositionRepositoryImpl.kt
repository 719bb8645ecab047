package com.quararo.catalogs.position

import com.core.models.data.specialist.position.PositionEntity
import com.core.models.di.PositionBox
import io.objectbox.Box

/**
 * Adds no behaviour; every query comes from BasePositionRepositoryImpl.
 */
class PositionRepositoryImpl(
    @PositionBox
    positionBox: Box<PositionEntity>,
) : BasePositionRepositoryImpl(positionBox)
