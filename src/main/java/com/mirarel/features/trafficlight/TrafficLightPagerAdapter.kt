/*
 * Supplies the two traffic light pages to a ViewPager: position 0 is MyTrafficLightFragment and
 * position 1 is CommonTrafficLightFragment, and each title comes from the array at the same index.
 */
package com.mirarel.features.trafficlight

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mirarel.features.trafficlight.common.CommonTrafficLightFragment
import com.mirarel.features.trafficlight.my.MyTrafficLightFragment

class TrafficLightPagerAdapter(
    private val titles: Array<String>, fragmentManager:
    FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    companion object {
        /**
         * This must stay in step with getItem's branches, because raising it without adding a
         * branch makes getItem throw IllegalStateException.
         */
        private const val FRAGMENTS_COUNT = 2
    }

    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> MyTrafficLightFragment.newInstance()
            1 -> CommonTrafficLightFragment.newInstance()
            else -> throw IllegalStateException()
        }

    /**
     * titles needs at least FRAGMENTS_COUNT entries; otherwise position 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int) = titles[position]

    override fun getCount() = FRAGMENTS_COUNT
}
