/*
 * Navigation screen that opens the preview dialog with the given mask flag.
 */
package com.quararo.documentscanner

import com.veltario.client.smartnavigation.DialogScreen

class DocumentPreviewScreen(
    private val isMaskUsed: Boolean
) : DialogScreen() {

    override fun create(): DocumentPreviewFragment = DocumentPreviewFragment.newInstance(isMaskUsed)
}
