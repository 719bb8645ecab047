/*
 * Two stateless singletons form a closed set, so when-expressions over VariantMark can be
 * exhaustive.
 */
package com.mirarel.features.shows.detail.status

sealed class VariantMark {
    object Your : VariantMark()
    object Another : VariantMark()
}
