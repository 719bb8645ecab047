/*
 * Single-method contract that takes an ActivityCommand and runs or dispatches it.
 */
package com.core.stuffs.android.activity.aware

fun interface ActivityCommandExecutor {
    fun execute(activityCommand: ActivityCommand)
}
