/*
 * Holds raw image bytes passed from the presenter to the preview view.
 */
package com.quararo.documentscanner

class DocumentImageData(val value: ByteArray)
