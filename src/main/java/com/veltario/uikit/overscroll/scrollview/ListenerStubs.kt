/*
 * Holds no-op implementations of both listener interfaces, usable wherever a listener is required
 * but nothing should react.
 */
package com.veltario.uikit.overscroll.scrollview

object ListenerStubs {
    class OverScrollUpdateListenerStub : IOverScrollUpdateListener {
        override fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float) {}
    }

    class OverScrollStateListenerStub : IOverScrollStateListener {
        override fun onOverScrollStateChange(decor: IOverScrollDecor, oldState: Int, newState: Int) {}
    }
}
