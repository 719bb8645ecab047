/*
 * Builds ColorSchemePresenter for the Toothpick injector by fetching its four dependencies from
 * the scope it is given. The target scope is the passed scope itself. Both annotation checks
 * return false, so this factory ties the presenter to no particular scope and does not mark it as
 * a singleton.
 */
package com.mirarel.features.colorscheme

import android.content.Context
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.mirarel.data.ColorSchemeInteractor
import toothpick.Factory
import toothpick.Scope

class `ColorSchemePresenter$$Factory` : Factory<ColorSchemePresenter> {

    override fun createInstance(scope: Scope): ColorSchemePresenter {
        return getTargetScope(scope).run {
            ColorSchemePresenter(
                getInstance(SchedulersProvider::class.java),
                getInstance(Context::class.java),
                getInstance(ColorSchemeInteractor::class.java),
                getInstance(DialogRouter::class.java)
            )
        }
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
