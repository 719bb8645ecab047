/*
 * Extension that maps a SpecialistSpace to its preview model, renaming photo to avatar.
 */
@file:JvmName("SpecialistSpacePreviewUiKt")

package com.veltario.models.data.internaltickets.specialist

fun SpecialistSpace.toSpecialistSpacePreviewUi() = SpecialistSpacePreviewUi(
  id = id, fio = fio, position = position, avatar = photo, phone = phone)
