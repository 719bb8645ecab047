/*
 * Display flags for a group of fields: bold title and margin.
 */
package com.veltario.models.data.contractclientfields

class ClientProps(
    private val isBoldTitle: Boolean,
    val isMargin: Boolean,
)
