/*
 * Holds a web action key that SpaceWebAction.find could not match.
 */
package com.veltario.spacewebview.actions

class UnknownWebAction(override val key: String) : WebAction
