/*
 * Keeps splash-screen completion in a relay that starts false and replays its latest value.
 */
package com.core.models.data.splashscreen

import com.jakewharton.rxrelay2.BehaviorRelay

class SplashScreenInteractor {
    val isSplashScreenDone: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}
