package client.veltario.com.android.toothpick.injector

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import timber.log.Timber

import toothpick.Scope
import toothpick.Toothpick

/**
 * Process-wide cache from scope name to scope. Entries leave it only through destroy.
 */
internal val scopeMap = hashMapOf<String, Scope>()

/**
 * Throws ClassCastException if a scope was opened with a non-String name.
 */
internal val ToothpickInjector.name: String
    get() = scope.name as String

/**
 * Creates a new scope with name [name] with parent scope with name [parentName],
 * runs the injector's initializer on it and caches it by [name]
 */
internal fun HasInjector.createAndInitializeScope(parentName: String, name: String) {
    // Opens the parent if needed and the child under it. The initializer runs before internalScope
    // is set, so it must use its receiver rather than injector.scope.
    val scope = Toothpick.openScopes(parentName, name)
    injector.initializer.invoke(scope)
    injector.internalScope = scope
    scopeMap[name] = scope
}

internal fun HasInjector.destroy() {
    val name = injector.name
    Timber.d("Destroying scope: ${injector.scope}")
    scopeMap.remove(name)
    Toothpick.closeScope(name)
}

internal fun Any.injectorNotFound(): Nothing =
    throw IllegalStateException("No injector was found for $this")

/**
 * For example "MyFragment_12345". The name is only as unique as hashCode.
 */
internal fun Any.generateScopeName() = "${this::class.java.simpleName}_${hashCode()}"

/**
 * Search order: the previous back-stack fragment, the parent fragment, the parent's own parent
 * injector, the activity of the last attached back-stack fragment or else this fragment's own
 * activity, then the application. Anything else throws.
 */
internal fun Fragment.findParentInjector(): HasInjector =
        (fragmentManager?.getBackStackFragments()?.let { fragments ->
            // The back stack fragment right before this one
            @Suppress("LoopToCallChain")
            val fragmentsBefore = mutableListOf<Fragment>()
            for (fragment in fragments) {
                if (fragment == this@findParentInjector) break
                fragmentsBefore += fragment
            }
            fragmentsBefore.lastOrNull()
        } as? HasInjector ?: parentFragment as? HasInjector ?: parentFragment?.findParentInjector()
        ?: (fragmentManager?.getBackStackFragments()
            ?.lastOrNull { it.activity != null }?.activity ?: activity)
            .let { it as? HasInjector ?: it?.application as? HasInjector }
        ?: injectorNotFound())
        .also {
            Timber.d("ParentInjector $it found for $this")
        }


/**
 * Only entries whose name matches a fragment tag are returned, so the indices can differ from
 * back-stack entry indices.
 */
internal fun FragmentManager.getBackStackFragments(): List<Fragment> {
    val fragments = mutableListOf<Fragment>()
    for (index in 0.until(backStackEntryCount)) {
        val backStackEntry = getBackStackEntryAt(index)
        val fragment = findFragmentByTag(backStackEntry.name)
        if (fragment != null) {
            fragments += fragment
        }
    }
    return fragments
}

/**
 * Search order: the nearest earlier DialogFragment, then the parent fragment, then the parent's
 * parent injector. Throws without a parent fragment.
 */
internal fun DialogFragment.findParentInjector(): HasInjector =
    (fragmentManager?.fragments
        ?.takeWhile { it != this }?.filterIsInstance<DialogFragment>()?.lastOrNull()
        ?.let { it as? HasInjector } ?: parentFragment as? HasInjector
    ?: requireNotNull(parentFragment).findParentInjector())
        .also { Timber.d("ParentInjector $it found for $this") }
