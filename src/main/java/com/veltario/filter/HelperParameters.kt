/*
 * Empty class with no members, state or behavior.
 */
package com.veltario.filter

class HelperParameters
