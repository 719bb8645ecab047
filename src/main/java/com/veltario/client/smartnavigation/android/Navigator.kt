/*
 * Contract for a component that carries out a batch of commands.
 */
package com.veltario.client.smartnavigation.android

interface Navigator<Command> {
    fun apply(commands: Array<Command>)
}
