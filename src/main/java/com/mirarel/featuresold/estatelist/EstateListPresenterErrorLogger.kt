/*
 * A stateless function object that logs each throwable it receives through Timber at error level.
 */
package com.mirarel.featuresold.estatelist

import timber.log.Timber

internal object EstateListPresenterErrorLogger : (Throwable) -> Unit {
	override fun invoke(it: Throwable): Unit = Timber.e(it)
}
