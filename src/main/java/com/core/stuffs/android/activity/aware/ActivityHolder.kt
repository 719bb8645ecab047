/*
 * Contract for attaching an activity and later detaching it again.
 */
package com.core.stuffs.android.activity.aware

import androidx.appcompat.app.AppCompatActivity

interface ActivityHolder {

    fun setActivity(activity: AppCompatActivity)

    fun removeActivity()

}
