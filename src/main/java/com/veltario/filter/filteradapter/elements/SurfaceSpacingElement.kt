/*
 * Singleton filter element whose only content is the fixed WHITE_SPACING key.
 */
package com.veltario.filter.filteradapter.elements

import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

object SurfaceSpacingElement : FilterElement(key = FilterElementKey.WHITE_SPACING)
