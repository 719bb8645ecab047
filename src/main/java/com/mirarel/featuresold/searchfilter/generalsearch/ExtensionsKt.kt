/*
 * Turns general-search items into screen element lists, grouping them by their type's string
 * resource in first-appearance order; the selected variant only regroups the items, with no
 * headers.
 */
@file:JvmName("ExtensionsKt")

package com.mirarel.featuresold.searchfilter.generalsearch

import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.filter.business.generalsearch.GeneralSearchItem
import com.mirarel.featuresold.searchfilter.adapter.GeneraSearchElement

fun List<GeneralSearchItem>.toSelectedScreenElements(): List<Any> = groupBy {
    it.type.stringRes
}.flatMap { entry ->
    entry.value.map {
        GeneraSearchElement.Selected(it.type, it.id, it.name)
    }
}

/**
 * Each group gets one TextElement header carrying the shared string resource, placed before that
 * group's items.
 */
fun List<GeneralSearchItem>.toSearchScreenElements(): List<Any> = groupBy {
    it.type.stringRes
}.flatMap { entry ->
    listOf(
        TextElement(
            textRes = entry.key
        )
    ) + entry.value.map {
        GeneraSearchElement.Search(it.type, it.id, it.name)
    }
}
