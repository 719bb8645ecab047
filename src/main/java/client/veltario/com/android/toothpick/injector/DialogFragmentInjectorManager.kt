/*
 * Opens a child scope for a dialog fragment under the injector found by its findParentInjector,
 * and stores the scope name in the saved-state bundle so a recreated dialog reopens the same name.
 * Restoring never consults scopeMap, so the initializer runs again on every initialize call.
 */
package client.veltario.com.android.toothpick.injector

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import timber.log.Timber

object DialogFragmentInjectorManager {

    fun <Target> initialize(target: Target, savedInstanceState: Bundle?)
            where Target : DialogFragment, Target : HasInjector {
        val parentInjector = target.findParentInjector()
        val name = parentInjector.injector.name
        val generatedName = if (savedInstanceState == null) {
            target.generateScopeName()
        } else {
            // Throws if the bundle lacks the name written by saveState.
            requireNotNull(savedInstanceState.getString(FragmentInjectorManager.SCOPE_NAME))
        }
        target.createAndInitializeScope(name, generatedName)
        Timber.d("Initialized scope: ${target.injector.scope}")
    }

    fun <Target> saveState(target: Target, outState: Bundle)
            where Target : DialogFragment, Target : HasInjector {
        outState.putString(FragmentInjectorManager.SCOPE_NAME, target.injector.name)
        Timber.d("Saving scope name: ${target.injector.name}")
    }

    fun <Target> destroy(target: Target) where Target : DialogFragment, Target : HasInjector {
        target.destroy()
    }
}
