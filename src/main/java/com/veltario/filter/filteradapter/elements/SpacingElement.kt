/*
 * Singleton filter element with no data beyond the fixed SPACING key.
 */
package com.veltario.filter.filteradapter.elements

import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

object SpacingElement : FilterElement(FilterElementKey.SPACING)
