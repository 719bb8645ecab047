/*
 * Carries out fragment commands on one FragmentManager container and keeps a list of back stack
 * entry names in step with the changes. apply flushes pending transactions, rebuilds that list
 * from the manager and then runs the commands in order. Later commands in a batch read the list
 * rather than the manager, because commits and pops are queued asynchronously. Forward-type
 * commands swap the container's fragment, add a back stack entry named after the screen and send
 * an analytics event. Back-type commands pop entries, and subclasses can watch each step through
 * afterTransaction.
 */
package com.veltario.client.smartnavigation.android.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.talmetec.AnalyticsInteractor
import com.talmetec.asEvent
import com.veltario.client.smartnavigation.analytics.ScreenAnalyticEvent
import com.veltario.client.smartnavigation.analytics.constructorParams
import com.veltario.client.smartnavigation.android.Navigator
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.Back
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.BackTo
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.BackToLast
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.Clear
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.Forward
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.ForwardOrReplace
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.ForwardOverlay
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.Replace
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand.ReplaceIfNotOpen

import java.util.LinkedList

open class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) : Navigator<FragmentCommand> {

    /**
     * Entry names, oldest first; rebuilt on every apply and edited directly by replace,
     * forwardOverlay and the back commands so that later commands in the same batch see the
     * intended stack.
     */
    private val localStackCopy = LinkedList<String?>()

    override fun apply(commands: Array<FragmentCommand>) {
        // Runs queued transactions first so backStackEntryCount and the entry names include
        // earlier commits.
        fragmentManager.executePendingTransactions()
        localStackCopy.clear()

        for (i in 0 until fragmentManager.backStackEntryCount) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).name)
        }

        commands.forEach(::applyCommand)
    }

    private fun applyCommand(command: FragmentCommand): Unit = when (command) {
        is Forward -> forward(command)
        is Replace -> replace(command)
        is BackTo -> backTo(command)
        is BackToLast -> backToLast(command)
        is ForwardOverlay -> forwardOverlay(command)
        is ForwardOrReplace -> forwardOrReplace(command)
        is ReplaceIfNotOpen -> replaceIfNotOpen(command)
        Back -> back()
        Clear -> clear()
    }

    private fun forward(command: Forward) {
        val screenName = command.screen.name

        // The hook gets the new screen's name before the transaction is queued.
        afterTransaction(screenName)
        // Swaps in a new fragment instance tagged with the screen name and adds a back stack entry
        // with that same name, so a later pop restores the previous fragment.
        fragmentManager.beginTransaction()
            .replace(containerId, command.screen.create(), command.screen.name)
            .addToBackStack(command.screen.name)
            .commit()

        AnalyticsInteractor.sendEvent(
            ScreenAnalyticEvent(screenName.asEvent("screen_")),
            command.screen.constructorParams()
        )
    }

    private fun forwardOverlay(command: ForwardOverlay) {
        val screen = command.screen.create()
        val screenName = command.screen.name
        val mainScreenName = screenName.split().first()

        afterTransaction(screenName)

        // Only the part before the first underscore is compared; if the top entry shows the same
        // main screen it is popped first, so repeated overlays swap in place, e.g. [A_1, B_2] plus
        // B_3 ends as [A_1, B_3].
        if (localStackCopy.size > 0 && mainScreenName == localStackCopy.last?.split()?.first()) {
            localStackCopy.removeLast()
            fragmentManager.popBackStack()
        }

        fragmentManager.beginTransaction()
            .replace(containerId, screen, command.screen.name)
            .addToBackStack(screenName)
            .commit()
        localStackCopy.add(screenName)

        AnalyticsInteractor.sendEvent(
            ScreenAnalyticEvent(screenName.asEvent("screen_")),
            command.screen.constructorParams()
        )

    }

    private fun forwardOrReplace(command: ForwardOrReplace) {
        val commandScreenName = command.screen.name.split().first()
        // lastOrNull gives null for an empty list, so with no entries the names never match and
        // the screen is pushed with forward.
        val localStackLastMainScreen = localStackCopy.lastOrNull()?.split()?.first()

        if (commandScreenName == localStackLastMainScreen) {
            replace(Replace(command.screen))
        } else {
            forward(Forward(command.screen))
        }
    }

    private fun replaceIfNotOpen(command: ReplaceIfNotOpen) {
        val commandScreenName = command.screen.name.split().first()
        val localStackLastMainScreen = localStackCopy.lastOrNull()?.split()?.first()

        // Does nothing when the top entry already shows the same main screen; otherwise the top is
        // swapped through replace.
        if (commandScreenName != localStackLastMainScreen) {
            replace(Replace(command.screen))
        }
    }

    private fun replace(command: Replace) {
        val screen = command.screen.create()
        val screenName = command.screen.name

        afterTransaction(screenName)

        // Pops the top entry when either the list or the manager has one, so the new screen takes
        // its place instead of adding a level, e.g. [A, B] with C ends as [A, C], while an empty
        // stack just gains C.
        if (localStackCopy.size > 0 || fragmentManager.backStackEntryCount > 0) {
            localStackCopy.let { stringList ->
                if (stringList.size > 0) {
                    stringList.removeLast()
                }
            }
            fragmentManager.popBackStack()
        }

        fragmentManager.beginTransaction()
            .replace(containerId, screen, command.screen.name)
            .addToBackStack(screenName)
            .commit()
        localStackCopy.add(screenName)

        AnalyticsInteractor.sendEvent(
            ScreenAnalyticEvent(screenName.asEvent("screen_")),
            command.screen.constructorParams()
        )
    }

    private fun backTo(command: BackTo) {
        val commandName = command.screen.name
        // Matches the exact name; with duplicates indexOf returns the first match, so the oldest
        // such entry becomes the top.
        val screenIndex = localStackCopy.indexOf(commandName)
        val stackSize = localStackCopy.size

        afterTransaction(commandName)

        if (screenIndex != -1) {
            // Removes popCount - 1 names and keeps the target: for [A, B, C] and A, index 0 gives
            // popCount 3, so two removals leave [A].
            val popCount = stackSize - screenIndex
            for (i in 1 until popCount) {
                localStackCopy.removeLast()
            }
            // Flag 0 pops down to the named entry and leaves that entry on the stack.
            fragmentManager.popBackStack(commandName, 0)
        } else {
            throw NoFragmentException(commandName)
        }
    }

    private fun backToLast(command: BackToLast) {
        // Both the command name and each stored name are cut at the first underscore; null names
        // stay null and never match.
        val commandName = getScreenTagWithoutId(command.screen.name)
        val localStackWithoutId = localStackCopy.map { it?.let(::getScreenTagWithoutId) }
        val screenIndex = localStackWithoutId.indexOf(commandName)
        val stackSize = localStackCopy.size

        afterTransaction(commandName)

        if (screenIndex != -1) {
            // Pops by the stored full name, because the back stack entry carries the id part as
            // well.
            val tag = localStackCopy[screenIndex]
            val popCount = stackSize - screenIndex
            for (i in 1 until popCount) {
                localStackCopy.removeLast()
            }
            fragmentManager.popBackStack(tag, 0)
        } else {
            throw NoFragmentException(commandName)
        }
    }

    private fun back() {
        if (localStackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
            // The hook receives the name now on top, or null when the pop emptied the list.
            afterTransaction(localStackCopy.lastOrNull())
        }
    }

    private fun clear() {
        if (localStackCopy.size > 0) {
            afterTransaction(null)
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            localStackCopy.clear()
        }
    }

    /**
     * Hook called on navigation with the affected screen tag; override in subclasses
     * **/
    open fun afterTransaction(localStack: String?) {}

    /**
     * Обрезает id в tag.
     * **/
    private fun getScreenTagWithoutId(screenTag: String): String {
        // Keeps the text before the first underscore; a tag without one is returned whole.
        return screenTag.split("_").first()
    }
}

/**
 * The parts of a screen name: its class name, hash code and, for fragment screens, the full-screen flag.
 */
private fun String.split(): List<String> = split("_")
