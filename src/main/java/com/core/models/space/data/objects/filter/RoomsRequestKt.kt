/*
 * Builds a mixed room filter list: plain integers for studio through three, and a FourRoom object
 * for four.
 */
@file:JvmName("RoomsRequestKt")

package com.core.models.space.data.objects.filter

import com.core.models.data.filter.RoomsCount

fun RoomsCount.toRequest(isStudio: Boolean?): List<Any>? {
    val list = mutableListOf<Any>()
    // A null isStudio counts as false.
    if (isStudio == true) {
        list.add(0)
    }
    if (one) {
        list.add(1)
    }
    if (two) {
        list.add(2)
    }
    if (three) {
        list.add(3)
    }
    if (four) {
        list.add(FourRoom())
    }

    // With nothing selected, the result is null, not an empty list.
    return if (list.isEmpty()) {
        null
    } else {
        list
    }
}
