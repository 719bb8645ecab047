/*
 * Singleton TextDecorator callback whose invoke leaves the decorator exactly as it was.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.decorators.TextDecorator

internal object CellViewV2TextThirdNoopBlock : (TextDecorator) -> Unit {
    override fun invoke(decorator: TextDecorator) {
        //do nothing
    }
}
