/*
 * Reads the validation check: an id counts as inactive if either list contains it.
 */
@file:JvmName("AdsObjectValidationCheckKt")

package com.mirarel.features.ads.masssubmitting

fun AdsObjectValidationCheck.isNotActive(checkedId : Long) : Boolean {
    return (noPhotosIdsList + noAvailablePlatformsIdsList).contains(checkedId)
}

fun AdsObjectValidationCheck.isAllObjectsNotActive(checkedIds : List<Long>) : Boolean {
    // An empty list yields true.
    return !checkedIds.any { !isNotActive(it) }
}
