/*
 * Holds an injected ObjectViewsCountRepository and defines no methods of its own.
 */
package com.quararo.objects.opa.viewscount

import javax.inject.Inject

class ObjectViewsCountInteractor @Inject constructor(private val objectViewsCountRepository: ObjectViewsCountRepository) {
}
