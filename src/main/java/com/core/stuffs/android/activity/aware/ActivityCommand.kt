/*
 * Work run against an activity, with listeners for receiving its results.
 */
package com.core.stuffs.android.activity.aware

import androidx.appcompat.app.AppCompatActivity

fun interface ActivityCommand {

    fun execute(activity: AppCompatActivity, listeners: ActivityAwareListeners)

}
