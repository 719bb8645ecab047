/*
 * Builds a new list from a list of screen elements and inserts a spacing element, with the
 * container background, wherever a text field directly follows a non-field element. It skips that
 * spacing after a single-line header and after a field pair.
 */
package com.quararo.ticketsries.remuneration.adapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement

/**
 * The receiver must not be empty: with no elements the loop runs zero times and the last add reads
 * index -1, which throws. Example: [cell, field, field] becomes [cell, spacing, field, field].
 */
fun List<ScreenElement>.formatted(): List<ScreenElement> = mutableListOf<ScreenElement>().apply {
    for (i in 0 until this@formatted.size - 1) {
        add(this@formatted[i])
        val isFieldFollowing = this@formatted[i + 1] is TextFieldElement
        val isSingleLine = this@formatted[i] is SingleLineElement && isFieldFollowing
        val isPairFields = this@formatted[i] is PairTextFieldsElement && isFieldFollowing
        // Spacing goes only before a text field that follows a non-field element
        val skipSpacing = this@formatted[i] is TextFieldElement || !isFieldFollowing || isSingleLine || isPairFields
        if (!skipSpacing) {
            add(SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer))
        }
    }
    // The loop stops one element short because each step looks ahead at i + 1, so the last element
    // is added here with nothing after it.
    add(this@formatted[this@formatted.size - 1])
}
