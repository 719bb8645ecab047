/*
 * One comparison row: a label with each of two objects' values.
 */
package com.veltario.models.data.estate.objectcompare

data class ObjectCompareItem(
    val name: String,
    val firstObject: String,
    val secondObject: String
)
