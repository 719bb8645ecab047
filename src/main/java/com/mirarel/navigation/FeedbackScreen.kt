/*
 * Single shared screen object that opens FeedbackFragment as a dialog, taking no arguments.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.feedback.FeedbackFragment

object FeedbackScreen : DialogScreen() {
    override fun create(): DialogFragment {
        return FeedbackFragment.newInstance()
    }
}
