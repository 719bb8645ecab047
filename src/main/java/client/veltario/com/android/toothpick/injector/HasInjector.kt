/*
 * Implemented by components whose ToothpickInjector holds the scope these managers manage.
 */
package client.veltario.com.android.toothpick.injector

interface HasInjector {
    val injector: ToothpickInjector
}
