package com.veltario.coreandroid.recycler.screensconstructor.element

/**
 * The range of a range field: the filters' bound pair, either end may be absent.
 */
typealias Range<T> = com.core.models.data.filter.Range<T>
