package com.veltario.models.data.ads.create

import com.veltario.models.data.errors.SpaceErrorType

/**
 * Созданное объявление
 *
 * @property platformId Идентификатор площадки
 * @property rejectedReasons Причины отклонения объявления
 */
data class CreatedAdvert(
    val platformId: Long,
    val rejectedReasons: List<SpaceErrorType>,
)
