/*
 * Fragment with no state or logic of its own that only shows the loader overlay layout, created
 * through newInstance.
 */
package com.veltario.coreandroid.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltario.coreandroid.R

class StubLoaderFragment : Fragment() {

    companion object {
        fun newInstance() = StubLoaderFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.fragment_loader_overlay, container, false)
    }

}
