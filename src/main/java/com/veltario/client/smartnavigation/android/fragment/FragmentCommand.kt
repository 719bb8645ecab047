/*
 * Each case is one step for FragmentNavigator, and every case except Back and Clear carries its
 * target FragmentScreen. BackTo, BackToLast and ReplaceIfNotOpen have protected constructors, so
 * FragmentRouter builds only the other six.
 */
package com.veltario.client.smartnavigation.android.fragment

import com.veltario.client.smartnavigation.FragmentScreen

/**
 * Команды для навигации по фрагментам
 * **/
sealed class FragmentCommand {
    data class Forward(val screen: FragmentScreen): FragmentCommand()
    data class Replace(val screen: FragmentScreen) : FragmentCommand()
    data class BackTo protected constructor(val screen: FragmentScreen): FragmentCommand()
    data class BackToLast protected constructor(val screen: FragmentScreen): FragmentCommand()
    data class ForwardOverlay(val screen: FragmentScreen): FragmentCommand()
    data class ForwardOrReplace(val screen: FragmentScreen): FragmentCommand()
    data class ReplaceIfNotOpen protected constructor(val screen: FragmentScreen): FragmentCommand()
    object Back: FragmentCommand()
    object Clear: FragmentCommand()
}
