/*
 * A single shared, stateless filter element bound to the BIG_SPACING key.
 */
package com.veltario.filter.filteradapter.elements

import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

object BigSpacingElement : FilterElement(FilterElementKey.BIG_SPACING)
