/*
 * Stateless TextDecorator callback that changes nothing when invoked; one shared instance.
 */
package com.veltario.uikit.cell

import com.veltario.uikit.decorators.TextDecorator

internal object CellViewV2TextSecondNoopBlock : (TextDecorator) -> Unit {
    override fun invoke(decorator: TextDecorator) {
        //do nothing
    }
}
