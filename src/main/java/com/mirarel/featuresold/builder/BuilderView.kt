/*
 * View contract for the builder screen: the base info view plus mockMap.
 */
package com.mirarel.featuresold.builder

import com.veltario.objectsui.builderold.BaseBuilderInfoView

interface BuilderView : BaseBuilderInfoView
{
    fun mockMap()
}
