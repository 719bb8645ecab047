package com.core.stuffs.android.activity.aware

import androidx.appcompat.app.AppCompatActivity

/**
 * Runs commands on the current activity. Commands given while no activity is set wait and run, in
 * order, once [setActivity] is called.
 */
class ActivityAwareCommandExecutor(
    private val listeners: ActivityAwareListeners
) : ActivityCommandExecutor, ActivityHolder {

    private var activity: AppCompatActivity? = null
    private val pendingCommands = mutableListOf<ActivityCommand>()

    override fun execute(activityCommand: ActivityCommand) {
        val current = activity
        if (current != null) {
            activityCommand.execute(current, listeners)
        } else {
            pendingCommands.add(activityCommand)
        }
    }

    override fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
        val commands = pendingCommands.toList()
        pendingCommands.clear()
        commands.forEach { it.execute(activity, listeners) }
    }

    override fun removeActivity() {
        activity = null
    }
}
