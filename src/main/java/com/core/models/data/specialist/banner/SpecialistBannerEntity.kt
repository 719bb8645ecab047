/*
 * ObjectBox entity holding a specialist's name, position, optional avatar and a banner visibility
 * flag.
 */
package com.core.models.data.specialist.banner

import io.objectbox.annotation.Entity

@Entity
data class SpecialistBannerEntity(
    var id: Long,
    val fullName: String,
    val position: String,
    val avatar: String?,
    val isShowBanner: Boolean,
)
