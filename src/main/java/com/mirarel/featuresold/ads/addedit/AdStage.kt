package com.mirarel.featuresold.ads.addedit

/**
 * The steps of the old ad editor: the description, then the photos; Error replaces them when the
 * ad cannot be loaded. Every stage knows whether it was reached going forward.
 */
sealed class AdStage(val isNext: Boolean) {
    class Description(isNext: Boolean) : AdStage(isNext)
    class Photo(isNext: Boolean) : AdStage(isNext)
    class Error(val error: Throwable, isNext: Boolean) : AdStage(isNext)
}
