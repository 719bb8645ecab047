/*
 * Supplies the two queue tabs to a view pager and sends an analytics event each time a tab
 * fragment is created, taking the titles by position from the given array.
 */
package com.mirarel.features.lawyerqueue

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.talmetec.AnalyticsInteractor
import com.mirarel.business.analytics.lawyerqueue.LawyerQueueAnalyticEvents
import com.mirarel.features.lawyerqueue.all.LawyerAllQueueFragment
import com.mirarel.features.lawyerqueue.my.LawyerMyQueueFragment

class LawyerQueuePagerAdapter(
  private val titles: Array<CharSequence>,
  fm: FragmentManager
) : FragmentPagerAdapter(fm) {

  /**
   * Position 0 yields the all-queue fragment and position 1 the my-queue fragment; any other
   * position throws.
   */
  override fun getItem(position: Int): Fragment {
    return when (position) {
      0 -> {
        AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_MY)
        LawyerAllQueueFragment.newInstance()
      }
      1 -> {
        AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_ALL)
        LawyerMyQueueFragment.newInstance()
      }
      else -> {
        throw IllegalStateException()
      }
    }
  }

  override fun getCount(): Int {
    return 2
  }

  /**
   * Titles needs at least two entries.
   */
  override fun getPageTitle(position: Int) = titles[position]
}
