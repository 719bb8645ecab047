/*
 * Opens FeedbackByShowsFragment as a dialog for the given ticket id, with no navigation type
 * check; each create() call builds a new fragment.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.estate.feedbackshows.FeedbackByShowsFragment

class FeedbackByShowsScreen(
    private val ticketId: Long
) : DialogScreen() {
    override fun create(): DialogFragment {
        return FeedbackByShowsFragment.newInstance(
            ticketId = ticketId
        )
    }
}
