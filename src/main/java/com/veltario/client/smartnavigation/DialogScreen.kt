package com.veltario.client.smartnavigation

import androidx.fragment.app.DialogFragment

/**
 * Screen with dialog fragment
 * For dialogs in navigation
 */
abstract class DialogScreen : Screen() {
    /**
     * Returns the DialogFragment to show for this screen.
     */
    abstract fun create(): DialogFragment
}
