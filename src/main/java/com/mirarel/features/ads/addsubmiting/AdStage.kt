package com.mirarel.features.ads.addsubmiting

/**
 * Ads stage
 */
sealed class AdStage(val isNext: Boolean) {

    /**
     * Every stage carries isNext; Error also carries the failure behind it.
     */
    class Select(isNext: Boolean): AdStage(isNext)
    class Description(isNext: Boolean): AdStage(isNext)
    class Photo(isNext: Boolean): AdStage(isNext)
    class CostCalculation(isNext: Boolean): AdStage(isNext)
    class Error(val error: Throwable, isNext: Boolean): AdStage(isNext)
}
