/*
 * Renders characteristics as one comma-separated line, and an empty list gives an empty string.
 */
@file:JvmName("EstateCharacteristicKt")

package com.core.models.space.data.objects.ui

import android.content.res.Resources

fun List<EstateCharacteristic>.asString(resources: Resources): String {
    return this.joinToString(", ") { it.asString(resources) }
}
