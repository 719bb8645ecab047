/*
 * Display data for one specialist as built by toUi, with the main and personal phones already
 * formatted for the region.
 */
package com.mirarel.featuresold.speciallist

import com.veltario.glide.VeltarioImage

data class SpecialistUi(
    val id: Long,
    val lkId: Long?,
    val fio: String,
    val phone: String,
    val email: String,
    val position: String,
    val department: String?,
    val avatar: VeltarioImage?,
    val fullPhotoUrl: String?,
    val cityId: Long,
    val managerId: Long?,
    val managerFio: String?,
    val personalPhones: List<String>?,
    val isFired: Boolean?
)
