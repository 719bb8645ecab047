/*
 * Chooses whether mapResult returns the picked ids or the loaded User objects.
 */
package com.fenritro.spacescreens.people

enum class ReturnType { ID, USER }
