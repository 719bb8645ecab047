/*
 * A navigation dialog screen that builds the scan fragment through newInstance and carries the
 * passport flag.
 */
package com.quararo.documentscanner

import com.veltario.client.smartnavigation.DialogScreen

class DocumentScanScreen(
    private val isPassport: Boolean
) : DialogScreen() {

    override fun create(): DocumentScanFragment = DocumentScanFragment.newInstance(isPassport)
}
