package com.mirarel.featuresold.estate.layouts

/**
 * No-op callback used when loading layouts
 */
internal object LoadLayoutsNoOp : (() -> Unit) {

    /**
     * Does nothing; being a single object, passing it allocates nothing.
     */
    override fun invoke() {
    }
}
