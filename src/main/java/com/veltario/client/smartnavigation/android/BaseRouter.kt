/*
 * Routers hand each command array they build to one shared command buffer.
 */
package com.veltario.client.smartnavigation.android

abstract class BaseRouter<Command> {
    internal val buffer = CommandBuffer<Command>()

    protected fun executeCommands(commands: Array<Command>) {
        buffer.executeCommands(commands)
    }
}
