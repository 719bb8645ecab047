/*
 * Extends the base builder-info view contract with one extra map command, mockMap.
 */
package com.mirarel.features.builder

import com.veltario.objectsui.builder.BaseBuilderInfoView

interface BuilderView : BaseBuilderInfoView {
    fun mockMap()
}
