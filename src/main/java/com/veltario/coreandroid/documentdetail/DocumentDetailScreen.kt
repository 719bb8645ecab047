/*
 * Navigation screen that opens the given document as a DocumentDetailFragment dialog.
 */
package com.veltario.coreandroid.documentdetail

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.coreandroid.documentdetail.viewer.DocumentDetailFragment

class DocumentDetailScreen(
    private val document: DocumentUi,
) : DialogScreen() {
    override fun create(): DialogFragment {
        // The same DocumentUi passed to this screen goes to the fragment's factory method each
        // time create is called.
        return DocumentDetailFragment.newInstance(document)
    }
}
