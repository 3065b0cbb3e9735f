/*
 * Declares an empty BuildConfig class that has no members.
 */
package com.ixsafen.api.client

class BuildConfig
