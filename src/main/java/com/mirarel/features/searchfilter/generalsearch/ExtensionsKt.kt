/*
 * Turns general search results into mixed screen element lists and wires an EditText's search
 * action to a callback. Both list builders group items by the string resource of their type, and
 * groups keep the order of their first appearance.
 */
@file:JvmName("ExtensionsKt")

package com.mirarel.features.searchfilter.generalsearch

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.numbers.isNotNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.filter.space.business.generalsearch.GeneralSearchItem
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.mirarel.R
import com.mirarel.features.searchfilter.generalsearch.adapter.GeneraSearchElement

fun List<GeneralSearchItem>.toSearchScreenElements(): List<Any> {
    val result = mutableListOf<Any>()

    // The group is titled general_search_hint_house when its first item is HOUSE, otherwise with
    // the shared resource.
    groupBy { it.type.stringRes }.forEach { entry ->
        val elements = entry.value
        val stringRes = if (elements.firstOrNull()?.type == GeneralSearchItemType.HOUSE) R.string.general_search_hint_house
        else entry.key

        result.add(
            TextElement(
                textRes = stringRes,
            )
        )

        // Input [A street, B house, C street] gives: street header, A, C, house header, B.
        val items = elements.map { item ->
            GeneraSearchElement.Search(
                item.type,
                item.id,
                item.firstText,
                item.secondText
            )
        }

        result.addAll(items)
    }

    return result
}

fun List<GeneralSearchItem>.toSelectedScreenElements(): List<Any> {
    val result = mutableListOf<Any>()

    // Grouping reorders without adding headers, so [A, B, C] above becomes A, C, B. secondText is
    // dropped.
    val selectedItems = groupBy { it.type.stringRes }.values.flatMap {
        it.map { item ->
            GeneraSearchElement.Selected(
                item.type,
                item.id,
                item.firstText
            )
        }
    }

    result.addAll(selectedItems)
    return result
}

fun EditText.setOnActionSearchListener(listener: () -> Unit) {
    // Returning true consumes every editor action, including non-search ones. With empty text a
    // search action does nothing and the keyboard stays open.
    setOnEditorActionListener { textView, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH && textView.length().isNotNullOrZero()) {
            listener()
            hideSoftKeyboard()
        }
        true
    }
}
