/*
 * Single-method contract for an action click, implemented by StubFacadeImpl.
 */
package com.veltario.coreandroid.stub

interface StubFacade {
    fun onActionClick()
}
