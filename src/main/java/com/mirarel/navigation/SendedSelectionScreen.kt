/*
 * Opens the sent compilation screen for one ticket and one selection. The ticket id, selection id,
 * title and subtitle go to the fragment unchanged, with no branching on navigation type.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.compilations.sendedcompilation.SendedCompilationFragment

class SendedSelectionScreen(
    private val ticketId: Long,
    private val selectionId: Long,
    private val title: String,
    private val subtitle: String,
) : FragmentScreen() {

    override fun create(): Fragment {
        return SendedCompilationFragment.newInstance(
            ticketId = ticketId,
            selectionId = selectionId,
            title = title,
            subtitle = subtitle
        )
    }
}
