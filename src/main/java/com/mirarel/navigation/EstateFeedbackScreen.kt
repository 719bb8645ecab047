/*
 * Opens the estate feedback dialog, wrapping the object id in EstateFeedbackFragment.Arguments
 * before passing it to newInstance; no navigation type check is made.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.featuresold.estate.feedback.EstateFeedbackFragment

class EstateFeedbackScreen(private val objectId: Long) : DialogScreen() {
    override fun create() : DialogFragment {
        return EstateFeedbackFragment.newInstance(EstateFeedbackFragment.Arguments(objectId))
    }
}
