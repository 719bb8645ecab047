/*
 * Base for filter rows; FilterAdapter's diff callbacks identify rows by key.
 */
package com.veltario.filter.filteradapter

open class FilterElement(open val key: FilterElementKey)
