/*
 * Lets code receive its RxJava schedulers instead of calling the static factories directly.
 */
package com.core.stuffs.io.reactivex.schedulers

import io.reactivex.Scheduler

interface SchedulersProvider {
    fun io() : Scheduler
    fun main() : Scheduler
    fun computation() : Scheduler
}
