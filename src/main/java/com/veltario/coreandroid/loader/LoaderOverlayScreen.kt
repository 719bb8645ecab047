/*
 * The screen the dialog router opens for the overlay; each create call returns a new fragment.
 */
package com.veltario.coreandroid.loader

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen

object LoaderOverlayScreen : DialogScreen() {

    override fun create(): DialogFragment = LoaderOverlayFragment.newInstance()
}
