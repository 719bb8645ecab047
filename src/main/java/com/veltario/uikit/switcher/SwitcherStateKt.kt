/*
 * Converts states back to Boolean: only CHECKED gives true, so LOADING counts as unchecked.
 */
@file:JvmName("SwitcherStateKt")

package com.veltario.uikit.switcher

fun SwitcherState.toBoolean() =
    when (this) {
        SwitcherState.UNCHECKED -> false
        SwitcherState.LOADING -> false
        SwitcherState.CHECKED -> true
    }
