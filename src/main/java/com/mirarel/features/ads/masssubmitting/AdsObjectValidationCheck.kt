/*
 * Holds two id lists, one for each reason an object fails validation.
 */
package com.mirarel.features.ads.masssubmitting

data class AdsObjectValidationCheck(
    val noPhotosIdsList: List<Long> = listOf(),
    val noAvailablePlatformsIdsList: List<Long> = listOf()
)
