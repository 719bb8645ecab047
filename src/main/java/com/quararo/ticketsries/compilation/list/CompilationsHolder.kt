/*
 * Holds a refresh flag relay that starts at false and replays its latest value.
 */
package com.quararo.ticketsries.compilation.list

import com.jakewharton.rxrelay2.BehaviorRelay

class CompilationsHolder {
    val needRefresh = BehaviorRelay.createDefault(false)
}
