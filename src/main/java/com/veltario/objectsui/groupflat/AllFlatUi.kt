/*
 * Carries the total flat count shown by the "show all" row.
 */
package com.veltario.objectsui.groupflat

class AllFlatUi(val flatsCount: Int)
