/*
 * Default SchedulersProvider backed by RxJava's shared schedulers: io for blocking work,
 * computation for CPU-bound work, and the Android main thread for UI updates.
 */
package com.core.stuffs.io.reactivex.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulersProviderImpl : SchedulersProvider {
    override fun io() : Scheduler {
        return Schedulers.io()
    }

    override fun main() : Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun computation() : Scheduler {
        return Schedulers.computation()
    }
}
