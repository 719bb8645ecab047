/*
 * Sealed set of four ad stages, each carrying an isNext flag; Error also holds a Throwable.
 */
package com.mirarel.features.ads.addedit

sealed class AdStage(val isNext: Boolean) {
    class Description(isNext: Boolean) : AdStage(isNext)
    class Photo(isNext: Boolean) : AdStage(isNext)
    class CostCalculation(isNext: Boolean) : AdStage(isNext)
    class Error(val error: Throwable, isNext: Boolean) : AdStage(isNext)
}
