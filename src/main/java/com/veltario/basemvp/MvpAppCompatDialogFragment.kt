/*
 * Ties Moxy's MvpDelegate to the fragment's lifecycle: it is created in onCreate, attached on
 * start and resume, detached on state save, stop and view destruction, and destroys the presenters
 * only when the fragment goes away for good. isStateSaved tells a destroy for recreation apart
 * from a removal.
 */
package com.veltario.basemvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

/**
 * A dialog fragment whose Moxy presenters follow its lifecycle: views attach while it is resumed,
 * presenters survive a state save and are destroyed when it (or an ancestor) is removed or the
 * activity finishes.
 */
open class MvpAppCompatDialogFragment : AppCompatDialogFragment() {

    private var isStateSaved = false

    val mvpDelegate: MvpDelegate<out MvpAppCompatDialogFragment> by lazy(LazyThreadSafetyMode.NONE) {
        MvpDelegate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        // Detaches after saving, so no view stays attached while the state is saved.
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // With no activity, nothing is destroyed.
        val activity = activity ?: return
        when {
            activity.isFinishing -> mvpDelegate.onDestroy()
            // A destroy after a state save is a recreation: the presenters are kept and only the
            // flag is cleared.
            isStateSaved -> isStateSaved = false
            isRemoving || anyParentIsRemoving(parentFragment) -> mvpDelegate.onDestroy()
        }
    }

    /**
     * Walks up the parents, so a child whose grandparent is being removed also counts as removed.
     */
    private fun anyParentIsRemoving(parent: Fragment?): Boolean =
        parent != null && (parent.isRemoving || anyParentIsRemoving(parent.parentFragment))
}
