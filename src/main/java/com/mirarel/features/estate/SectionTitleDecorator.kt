/*
 * Sets the text from the first section's res, so an empty sections list throws
 * IndexOutOfBoundsException.
 */
package com.mirarel.features.estate

import com.veltario.uikit.decorators.TextDecorator

class SectionTitleDecorator(private val sections: List<EstateSectionItem>) : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(sections[0].res)
    }
}
