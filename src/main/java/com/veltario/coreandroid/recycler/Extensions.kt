/*
 * Reshapes lists of screen elements before they are shown. One helper inserts spacing ahead of
 * text inputs, one sets the keyboard action of each text field, and one maps characteristics to
 * indexed feature cards.
 */
package com.veltario.coreandroid.recycler

import android.view.inputmethod.EditorInfo
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement

// Inserts a spacing element wherever a text field follows a non-text-field element
fun List<ScreenElement>.formatted() : List<ScreenElement> {
	val result = ArrayList<ScreenElement>()

	// The list must not be empty. The loop stops before the last element so that this[i + 1] stays
	// in range, and the last element is appended after the loop. Example: [Header, TextField,
	// Button, PairTextFields] becomes [Header, Spacing, TextField, Button, Spacing,
	// PairTextFields].
	for (i in 0 until size - 1) {
		result.add(this[i])

		// No spacing is ever added after a text input, so consecutive fields stay adjacent.
		if (this[i] is TextFieldElement || this[i] is PairTextFieldsElement) {
			continue
		}

		if (this[i + 1] is TextFieldElement || this[i + 1] is PairTextFieldsElement) {
			result.add(SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer))
		}

	}

	result.add(this[lastIndex])

	return result
}

fun List<ScreenElement>.formattedWithImeOptions() : List<ScreenElement> {
    return this.map {
        val element = it

        // The last element is found by comparing with last(), not by index. An empty list maps to
        // empty without calling last(). Example: [field a, field b, switch] gives a and b
        // IME_ACTION_NEXT and no field gets DONE, because the last element is not a text field.
        if (element is TextFieldElement && element != this.last()) {
            element.copy(
                imeOption = EditorInfo.IME_ACTION_NEXT,
            )
        } else if (element is TextFieldElement && element == this.last()) {
            element.copy(
                imeOption = EditorInfo.IME_ACTION_DONE,
            )
        } else {
            element
        }
    }
}

fun List<NewComplexCharacteristic>.toFeatureCardElement(): List<FeatureCardElement> {
    // The list index is the card's first argument, so cards are numbered from 0 in list order.
    return this.mapIndexed { index, newComplexCharacteristic ->
        FeatureCardElement(index, newComplexCharacteristic.imageUrl, newComplexCharacteristic.characteristic)
    }
}
