/*
 * Builds MediaPickerPresenter for the dependency injector. Every call returns a new instance, and
 * with no scope annotations the target scope is whichever scope asks.
 */
package com.veltario.coreandroid.mediapicker

import toothpick.Factory
import toothpick.Scope

class `MediaPickerPresenter$$Factory` : Factory<MediaPickerPresenter> {

    override fun createInstance(scope: Scope): MediaPickerPresenter {
        return MediaPickerPresenter()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
