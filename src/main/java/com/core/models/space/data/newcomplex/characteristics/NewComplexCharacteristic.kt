/*
 * Plain holder for one new-complex characteristic with optional description and image.
 */
package com.core.models.space.data.newcomplex.characteristics

data class NewComplexCharacteristic(
    val characteristic: String,
    val description: String?,
    val imageUrl: String?
)
