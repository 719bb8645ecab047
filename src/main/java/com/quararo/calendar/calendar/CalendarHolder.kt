/*
 * Shares a refresh flag as a relay that starts at false and replays its latest value to each new
 * subscriber.
 */
package com.quararo.calendar.calendar

import com.jakewharton.rxrelay2.BehaviorRelay

class CalendarHolder {
    val needRefresh = BehaviorRelay.createDefault(false)
}
