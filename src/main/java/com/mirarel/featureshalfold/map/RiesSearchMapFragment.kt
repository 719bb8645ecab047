/*
 * Supplies the map screen's mini-estates list with a presenter-backed adapter, and builds the
 * fragment with estate list parameters packed into its arguments bundle.
 */
package com.mirarel.featureshalfold.map

import android.os.Bundle
import com.core.models.data.estate.list.EstateListParametersParcelable
import com.veltario.objectsui.miniestate.adapter.MiniEstatesAdapter
import com.mirarel.features.map.adapter.RiesMiniEstatesAdapter
import searchmap.halfold.ui.SearchMapFragment

class RiesSearchMapFragment : SearchMapFragment() {

    /**
     * The presenter is passed four times; the trailing lambda forwards each item's position and
     * view to presenter.onBind.
     */
    override val estatesAdapter: MiniEstatesAdapter by bind.stuff {
        RiesMiniEstatesAdapter(
            presenter,
            presenter,
            presenter,
            presenter
        ) { pos, view ->
            presenter.onBind(pos, view)
        }
    }

    companion object {
        fun newInstance(
            params: EstateListParametersParcelable
        ): RiesSearchMapFragment {
            val fragment = RiesSearchMapFragment()
            val arguments = Bundle()
            // The parameters are written into the bundle before it becomes the fragment's
            // arguments.
            applyArguments(
                arguments,
                params
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
