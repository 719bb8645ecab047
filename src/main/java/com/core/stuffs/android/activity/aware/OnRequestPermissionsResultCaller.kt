/*
 * Declares no members, so implementing it adds no required methods.
 */
package com.core.stuffs.android.activity.aware

interface OnRequestPermissionsResultCaller
