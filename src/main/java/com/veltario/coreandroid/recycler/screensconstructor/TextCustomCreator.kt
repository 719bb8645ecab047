package com.veltario.coreandroid.recycler.screensconstructor

/**
 * A marker type with no members.
 */
interface TextCustomCreator
