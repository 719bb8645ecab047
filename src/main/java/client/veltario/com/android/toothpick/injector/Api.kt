/*
 * Lifecycle hooks for a fragment that implements HasInjector, forwarding to the fragment or dialog
 * manager chosen by T's upper bounds. Call initializeScope on creation, saveScopeState while
 * saving state and destroyScope at the end, so the scope is opened, its name kept across
 * recreation, then closed.
 */
package client.veltario.com.android.toothpick.injector

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun <T> T.initializeScope(savedInstanceState: Bundle?)
        where T : Fragment, T : HasInjector =
    FragmentInjectorManager.initialize(this, savedInstanceState)

fun <T> T.saveScopeState(outState: Bundle)
        where T : Fragment, T : HasInjector =
    FragmentInjectorManager.saveState(this, outState)

fun <T> T.destroyScope()
        where T : Fragment, T : HasInjector =
    FragmentInjectorManager.destroy(this)

/**
 * The dialog variants reuse the saved scope name but keep no back-stack tree of names.
 */
fun <T> T.initializeScope(savedInstanceState: Bundle?)
        where T : DialogFragment, T : HasInjector =
    DialogFragmentInjectorManager.initialize(this, savedInstanceState)

fun <T> T.saveScopeState(outState: Bundle)
        where T : DialogFragment, T : HasInjector =
    DialogFragmentInjectorManager.saveState(this, outState)

fun <T> T.destroyScope()
        where T : DialogFragment, T : HasInjector =
    DialogFragmentInjectorManager.destroy(this)
