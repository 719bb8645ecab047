/*
 * Empty Toothpick module that adds no bindings of its own.
 */
package com.mirarel.di

import toothpick.config.Module

class ActivityModule : Module()
