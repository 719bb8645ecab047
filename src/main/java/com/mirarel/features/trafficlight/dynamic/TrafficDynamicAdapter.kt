/*
 * Builds a paginated list adapter from two row delegates, MonthlyRewardDelegate and
 * PeriodRewardDelegate, with no further setup of its own.
 */
package com.mirarel.features.trafficlight.dynamic

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.mirarel.features.trafficlight.dynamic.delegate.MonthlyRewardDelegate
import com.mirarel.features.trafficlight.dynamic.delegate.PeriodRewardDelegate

class TrafficDynamicAdapter : PaginationAdapter(
    MonthlyRewardDelegate(),
    PeriodRewardDelegate()
)
