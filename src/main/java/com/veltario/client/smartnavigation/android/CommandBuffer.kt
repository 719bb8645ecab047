package com.veltario.client.smartnavigation.android

/**
 * Passes a router's commands to the attached navigator. Commands given while no navigator is
 * attached are kept and run, in order, as soon as one is attached.
 */
class CommandBuffer<Command> : NavigatorHolder {
    private var navigator: Navigator<Command>? = null
    private val pendingCommands = mutableListOf<Array<Command>>()

    @Suppress("UNCHECKED_CAST")
    override fun setNavigator(navigator: Navigator<*>) {
        val attached = navigator as Navigator<Command>
        this.navigator = attached
        while (pendingCommands.isNotEmpty() && this.navigator === attached) {
            attached.apply(pendingCommands.removeAt(0))
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<Command>) {
        navigator?.apply(commands) ?: pendingCommands.add(commands)
    }
}
