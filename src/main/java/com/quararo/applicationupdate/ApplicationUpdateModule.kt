/*
 * Binds AwaitingSuccessfulRequest as one shared instance within the scope that installs this
 * module.
 */
package com.quararo.applicationupdate

import toothpick.config.Module

class ApplicationUpdateModule : Module() {
    init {
        bind(AwaitingSuccessfulRequest::class.java).singletonInScope()
    }
}
