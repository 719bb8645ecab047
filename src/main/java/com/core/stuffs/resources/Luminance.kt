/*
 * Three brightness buckets that the Int.luminance extension assigns to colors.
 */
package com.core.stuffs.resources

sealed class Luminance {
    object Light : Luminance()
    object NearlyWhite : Luminance()
    object Dark : Luminance()
}
