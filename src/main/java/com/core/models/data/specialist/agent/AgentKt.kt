/*
 * Returns an agent's first phone, or null when it is absent or blank.
 */
@file:JvmName("AgentKt")

package com.core.models.data.specialist.agent

fun Agent.getFirstPhone() = this.phones?.firstOrNull()?.takeIf(String::isNotBlank)
