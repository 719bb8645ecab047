/*
 * Callback pair through which saveImage reports success or the caught exception.
 */
package com.core.stuffs.gallery

interface SaveImageListener {
    fun onImageSaved()
    fun onErrorSavingImage(exception: Exception)
}
