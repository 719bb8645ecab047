/*
 * A single shared exception that getMyTrafficLight emits when the server reports "Users not
 * found".
 */
package com.quararo.trafficlight

object UsersNotFoundException : Exception()
