/*
 * Loads OpenCV through OpenCVLoader.initDebug and logs the result; a failure only logs an error.
 */
package com.quararo.documentscanner

import org.opencv.android.OpenCVLoader

import timber.log.Timber

object OpenCVInitializer {
    fun init() {
        if (!OpenCVLoader.initDebug()) {
            Timber.e("Unable to load OpenCV")
        } else {
            Timber.d("OpenCV loaded")
        }
    }
}
