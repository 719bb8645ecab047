package com.core.models.space.mnemonics.objects

/**
 * Call forms of the studio checks, for a type that may be unknown (null gives false).
 */
fun StudioType?.isStudio(): Boolean = this == StudioType.STUDIO

fun StudioType?.isKitchenLiving(): Boolean = this == StudioType.KITCHEN_LIVING
