/*
 * Opens, saves and restores the Toothpick scope of a plain fragment. A first creation opens a
 * generated name under the parent injector's scope. A recreation reuses the saved name, taking the
 * live scope from scopeMap when it is still cached and otherwise reopening it under its parent.
 * When the saving fragment is the topmost of several back-stack injectors, the whole chain of
 * names goes under SCOPES so restore can rebuild every back-stack scope.
 */
package client.veltario.com.android.toothpick.injector

import android.os.Bundle

import androidx.fragment.app.Fragment

import timber.log.Timber

object FragmentInjectorManager {

    const val SCOPE_NAME = "SCOPE_NAME"

    const val SCOPES = "SCOPES"

    fun <Target> initialize(target: Target, savedInstanceState: Bundle?)
            where Target : Fragment, Target : HasInjector {
        if (savedInstanceState == null) {
            val parentName = target.findParentInjector().injector.name
            val name = target.generateScopeName()
            target.createAndInitializeScope(parentName, name)
            Timber.d("Newly initialized scope: ${target.injector.scope}")
        } else {
            restoreScopeState(target, savedInstanceState)
        }
    }

    fun <Target> saveState(target: Target, outState: Bundle): Unit
            where Target : Fragment, Target : HasInjector {
        // With no fragment manager the back stack counts as empty, which leads to the else branch.
        val backStackFragments = target.fragmentManager?.getBackStackFragments() ?: emptyList()
        val injectors = backStackFragments.mapNotNull { it as? HasInjector }

        // Only the topmost back-stack injector saves the tree, and only when there are at least
        // two. Otherwise a stale SCOPES entry is removed so restore falls back to SCOPE_NAME. With
        // injectors A, B, C the array is [parent of A, A, B, C].
        if (injectors.size > 1 && injectors.last() == target) {
            // The parent scope name of the first injector, followed by the scope names of the back stack injectors
            val others = Array(injectors.size + 1) { index ->
                Timber.d("others i: $index")
                if (index == 0) {
                    (injectors[0] as Fragment).findParentInjector()
                } else {
                    injectors[index - 1]
                }.injector.name
            }
            Timber.d("Saving scopes tree: ${others.joinToString()}")
            outState.putStringArray(SCOPES, others)
        } else {
            outState.remove(SCOPES)
        }
        // Written in both branches, because restore reads SCOPE_NAME whenever SCOPES is absent.
        outState.putString(SCOPE_NAME, target.injector.name)
        Timber.d("Saving scope name: ${target.injector.name}")
    }

    fun <Target> destroy(target: Target) where Target : Fragment, Target : HasInjector {
        target.destroy()
    }

    private fun <Target> restoreScopeState(target: Target, savedInstanceState: Bundle)
            where Target : Fragment, Target : HasInjector {
        Timber.d("Restoring scope state ${target::class.java.simpleName}")
        // Each back-stack injector gets the pair names[index] and names[index + 1] by its
        // position, so the saved array must line up with the current back stack.
        if (savedInstanceState.containsKey(SCOPES)) {
            val names = requireNotNull(savedInstanceState.getStringArray(SCOPES))
            check(names.size > 1) { "Impossible" }
            val backStackFragments = requireNotNull(target.fragmentManager).getBackStackFragments()
            backStackFragments.mapNotNull { it as? HasInjector }.forEachIndexed { index, fragment ->
                if (fragment !is HasInjector) return@forEachIndexed
                // With names [P, A, B, C] the first injector gets parent P and name A, and the
                // second gets parent A and name B.
                val (parentName, name) = names[index] to names[index + 1]
                // A name still in scopeMap means its scope has not been destroyed, so it is reused
                // as is and its initializer is not run again.
                val cachedScope = scopeMap[name]
                if (cachedScope != null) {
                    fragment.injector.internalScope = cachedScope
                } else {
                    fragment.createAndInitializeScope(parentName, name)
                    Timber.d("Restored by create new ${fragment.injector.scope} for " +
                            fragment::class.java.simpleName)
                }
            }
        } else {
            val name = requireNotNull(savedInstanceState.getString(SCOPE_NAME))
            val cachedScope = scopeMap[name]
            if (cachedScope != null) {
                target.injector.internalScope = cachedScope
                Timber.d("Restored from cache $cachedScope")
            } else {
                // Only the name was saved, so the parent is looked up again and the scope reopens
                // under the same name.
                val parentName = target.findParentInjector().injector.name
                target.createAndInitializeScope(parentName, name)
                Timber.d("Restored by create new ${target.injector.scope} for " +
                        target::class.java.simpleName)
            }
        }
    }
}
