/*
 * A dialog-fragment base giving each instance a Toothpick scope through its injector and deciding
 * in onDestroy whether to end it. onSaveInstanceState sets a flag that onResume clears, so a
 * destroy right after saving keeps the scope while real removal ends it. A main-looper handler
 * runs posted actions until onPause clears it.
 */
package com.veltario.basemvp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import client.veltario.com.android.toothpick.injector.HasInjector
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.destroyScope
import client.veltario.com.android.toothpick.injector.initializeScope
import client.veltario.com.android.toothpick.injector.saveScopeState
import com.core.stuffs.android.activity.aware.hideSoftKeyboard
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.handler.postDelayed
import timber.log.Timber
import toothpick.Scope
import toothpick.Toothpick

abstract class BaseMvpDialogFragment : MvpAppCompatDialogFragment(), HasInjector {

    init {
        Timber.d("constructor: $this")
    }

    protected val scope: Scope get() = injector.scope
    protected val bind = createBinder()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The same as [scope] and [bind], for subclasses that call the getters.
     */
    @JvmName("scopeOf")
    protected fun getScope(): Scope = scope

    @JvmName("bindOf")
    protected fun getBind(): ViewBinder = bind

    override val injector = ToothpickInjector()

    /**
     * True between onSaveInstanceState and the next onResume, or until the onDestroy that consumes
     * it.
     */
    private var stateSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the scope is set up before the base class's creation
        // work.
        initializeScope(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onPause() {
        super.onPause()
        // Drops every pending posted action, so anything posted but not yet run before pausing
        // never runs.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveScopeState(outState)
        stateSaved = true
    }

    override fun onDestroyView() {
        requireActivity().hideSoftKeyboard()
        super.onDestroyView()
        bind.resetViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Example: a finishing activity that is not changing configuration gives true. Saved state
        // gives false and clears the flag. This fragment or any ancestor being removed gives true.
        // During a configuration change the short-circuit skips the if, so stateSaved stays set.
        val destroyScope = with(requireActivity()) {
            !isChangingConfigurations && if (isFinishing) {
                true
            } else if (stateSaved) {
                stateSaved = false
                false
            } else if (isRemoving || anyParentIsRemoving()) {
                true
            } else {
                false
            }
        }

        if (destroyScope) {
            Timber.d("Destroy scope: $scope")
            destroyScope()
            Toothpick.closeScope(scope.name)
        }
    }

    fun post(action: () -> Unit) {
        mainHandler.post { safeAction(action) }
    }

    fun postDelayed(delay: Long, action: () -> Unit) {
        mainHandler.postDelayed(delay, action)
    }

    fun safeAction(action: () -> Unit) {
        bind.safeAction(action)
    }

    /**
     * Walks parentFragment links upward; reaching null at the top ends the walk with false.
     */
    private fun anyParentIsRemoving(parent: Fragment? = parentFragment): Boolean =
        when (parent) {
            null -> false
            else -> parent.isRemoving || anyParentIsRemoving(parent.parentFragment)
        }

    fun dropFocus() {
        requireView().apply {
            requestFocus()
            hideSoftKeyboard()
        }
    }

    companion object
}
