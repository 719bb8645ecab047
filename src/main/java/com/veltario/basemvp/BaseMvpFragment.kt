/*
 * A fragment base combining a Toothpick scope from its injector with a Moxy MvpDelegate driven by
 * the fragment lifecycle: attach in onStart and onResume, detach in onSaveInstanceState, onStop
 * and onDestroyView. onDestroy ends the scope, and only then the delegate, when the activity
 * finishes or this fragment or a parent is removed, not across a configuration change or after
 * state was saved. Posted actions run on the main looper through bind.safeAction.
 */
package com.veltario.basemvp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import client.veltario.com.android.toothpick.injector.HasInjector
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.destroyScope
import client.veltario.com.android.toothpick.injector.initializeScope
import client.veltario.com.android.toothpick.injector.saveScopeState
import com.arellomobile.mvp.MvpDelegate
import com.core.stuffs.android.view.MonkeyClickController
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.handler.postDelayed
import toothpick.Scope

abstract class BaseMvpFragment(
    @LayoutRes layout: Int = 0
) : Fragment(layout), BackButtonListener, HasInjector {

    override val injector = ToothpickInjector()
    protected val scope: Scope get() = injector.scope
    protected val bind = createBinder()
    protected val mvpDelegate by lazy { MvpDelegate(this) }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The same as [scope] and [bind], for subclasses that call the getters.
     */
    @JvmName("scopeOf")
    protected fun getScope(): Scope = scope

    @JvmName("bindOf")
    protected fun getBind(): ViewBinder = bind

    private var stateSaved = false
    private val monkeyClickController by bind.stuff { MonkeyClickController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        initializeScope(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Called after initializeScope and super.onCreate, so the delegate starts only once the
        // scope exists.
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveScopeState(outState)
        stateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        // Detaches right after saving, so the view is detached once state is saved, even before
        // onStop.
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
        bind.resetViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps both the scope and the delegate, and stateSaved is then
        // left as it is.
        if (!requireActivity().isChangingConfigurations) {
            // Example: removing this fragment from a resumed screen gives isRemoving true and
            // stateSaved false, so the scope ends. After onSaveInstanceState, the first onDestroy
            // keeps the scope and clears the flag.
            val destroyScope = if (requireActivity().isFinishing) {
                true
            } else if (stateSaved) {
                stateSaved = false
                false
            } else if (isRemoving || anyParentIsRemoving()) {
                true
            } else {
                false
            }

            if (destroyScope) {
                destroyScope()
                // The delegate is destroyed only together with the scope, so it outlives any
                // destroy that keeps the scope.
                mvpDelegate.onDestroy()
            }
        }
    }

    protected fun View.setMadMonkeyOnClickListener(listener: View.OnClickListener) {
        // Wraps this view and its listener into a MonkeyClick and hands it to the shared
        // controller.
        monkeyClickController.setClick(MonkeyClickController.MonkeyClick(this, listener))
    }

    private fun anyParentIsRemoving(parent: Fragment? = parentFragment): Boolean =
        when (parent) {
            null -> false
            else -> parent.isRemoving || anyParentIsRemoving(parent.parentFragment)
        }

    /**
     * Cancels every pending action posted through post, with or without delay.
     */
    fun removeMessages() = mainHandler.removeCallbacksAndMessages(null)

    fun post(action: () -> Unit) {
        mainHandler.post {
            bind.safeAction(action)
        }
    }

    fun post(delay: Long, action: () -> Unit) {
        mainHandler.postDelayed(delay) {
            bind.safeAction(action)
        }
    }

    fun dropFocus() {
        requireView().apply {
            requestFocus()
            hideSoftKeyboard()
        }
    }

    override fun onBackPressed() = false
}
