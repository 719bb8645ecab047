/*
 * Empty configuration block that adds nothing to the GET request factory it receives.
 */
package com.quararo.ticketsries.data.ticket

import network.dsl.GetRequestFactory

val MessengerUsedGetBlock: GetRequestFactory.() -> Unit = {}
