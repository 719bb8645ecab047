/*
 * Sets the given TextDecorator's text to the tags of the ObjectUi captured at construction, read
 * when invoked.
 */
package com.mirarel.features.estate

import com.core.models.space.data.objects.ui.ObjectUi
import com.veltario.uikit.decorators.TextDecorator

class EstateFragmentShowTagsLambda(private val showTags: ObjectUi) : (TextDecorator) -> Unit {
    override fun invoke(decorateTextFirst: TextDecorator) {
        decorateTextFirst.setText(showTags.tags)
    }
}
