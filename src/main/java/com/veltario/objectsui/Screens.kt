/*
 * Groups the screen objects handed to the navigation layer. Each keeps the arguments it was built
 * with and builds its fragment or dialog only when create() runs. Several screens check
 * NavigationType inside create() to choose between two same-named fragments from different
 * packages. The choice therefore follows the navigation type at create time, not when the screen
 * object was made.
 */
package com.veltario.objectsui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.core.models.data.coordinates.LatLng
import com.core.models.data.navigationspace.NavigationType
import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.objectsui.cottagevillage.lands.CottageVillageLandFragment
import com.veltario.objectsui.cottagevillage.map.CottageVillageMapFragment
import com.veltario.objectsui.featureslist.cottagevillage.FeaturesListFragment
import com.veltario.objectsui.featureslistold.newcomplex.FeaturesListNewComplexFragment
import com.veltario.objectsui.groupflat.minilist.MiniFlatListFragment
import com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingFragment
import com.veltario.objectsui.objectstories.create.ObjectStoriesChoosePreviewFragment
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.video.VideoFragment

object Screens {

    class CottageVillageFeaturesListScreen(private val id: Long) : FragmentScreen() {

        override fun create(): Fragment = FeaturesListFragment.newInstance(id)
    }

    class CottageVillageLandScreen(private val id: Long) : FragmentScreen() {

        override fun create(): Fragment {
            // The parameter name cottageVillageId must match newInstance exactly.
            return CottageVillageLandFragment.newInstance(cottageVillageId = id)
        }
    }

    /**
     * The name defaults to String.empty() and points to an empty list. Both reach only the
     * space-city map fragment.
     */
    class CottageVillageMapScreen(
        private val id: Long,
        private val cottageVillageName: String = String.empty(),
        private val points: List<Pair<String, LatLng>> = arrayListOf()
    ) : FragmentScreen() {

        override fun create(): Fragment {
            // In space-city mode the map fragment from this package gets the id, name and points
            // (as queues). Otherwise the cottagevillageold fragment gets only the id, so the name
            // and points are dropped.
            return if (NavigationType.isSpaceCity()) {
                CottageVillageMapFragment.newInstance(
                    cottageVillageId= id,
                    cottageVillageName = cottageVillageName,
                    queues = points,
                )
            } else {
                com.veltario.objectsui.cottagevillageold.map.CottageVillageMapFragment.newInstance(id)
            }
        }
    }

    /**
     * Shown as a dialog and takes no arguments.
     */
    class GenplanTrainingScreen : DialogScreen() {

        override fun create(): DialogFragment = GenplanTrainingFragment.newInstance()
    }

    /**
     * The ids go to the fragment in the order given, together with the filter flag.
     */
    class MiniFlatListScreen(
        private val flatsIds: ArrayList<Long>,
        private val isSearchByFilter: Boolean
    ) : FragmentScreen() {

        override fun create(): Fragment {
            return MiniFlatListFragment.newInstance(
                flatsIds,
                isSearchByFilter
            )
        }
    }

    class NewComplexFeaturesListScreen(private val id: Long) : FragmentScreen() {

        override fun create(): Fragment {
            return when {
                // Both the space-city and space-newhouse types use the featureslist.newcomplex
                // fragment. Any other type falls back to the imported featureslistold fragment
                // with the same id.
                NavigationType.isSpaceCity() ||
                        NavigationType.isSpaceNewhouse() ->
                    com.veltario.objectsui.featureslist.newcomplex.
                            FeaturesListNewComplexFragment.newInstance(id)
                else -> FeaturesListNewComplexFragment.newInstance(id)
            }
        }
    }

    class ObjectStoriesChoosePreviewScreen(private val params: ObjectStoriesParams) : DialogScreen() {

        override fun create(): DialogFragment {
            // The same params object goes to whichever fragment is chosen, and only the space-city
            // check decides which one.
            return if (NavigationType.isSpaceCity()) {
                ObjectStoriesChoosePreviewFragment.newInstance(params)
            } else {
                com.veltario.objectsui.objectstoriesold.create.ObjectStoriesChoosePreviewFragment.newInstance(
                    params
                )
            }
        }
    }

    /**
     * The video URL is passed unchanged to a dialog fragment.
     */
    class VideoScreen(private val videoUrl: String) : DialogScreen() {
        override fun create(): DialogFragment {
            return VideoFragment.newInstance(videoUrl)
        }
    }
}
