/*
 * Extension property that is true only for NEW_HOUSES, exposed to Java through the EstateClassKt
 * class.
 */
@file:JvmName("EstateClassKt")

package com.core.models.mnemonics.estate

val EstateClass.isNewhouse: Boolean
	get() {
		return this == EstateClass.NEW_HOUSES
	}
