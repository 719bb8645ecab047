/*
 * Boolean helpers that check for particular layout kinds; JvmName sets the class name seen from
 * Java.
 */
@file:JvmName("StudioTypeKt")

package com.core.models.space.mnemonics.objects

val StudioType.isStudio get() = this == StudioType.STUDIO

val StudioType.isKitchenLiving get() = this == StudioType.KITCHEN_LIVING

/**
 * A null list counts as having no studio and gives false.
 */
fun List<StudioType>?.hasStudio() = this?.contains(StudioType.STUDIO) ?: false
