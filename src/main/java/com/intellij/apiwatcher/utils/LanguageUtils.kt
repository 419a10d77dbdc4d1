/*
 * Compares and hashes URLs by external string, ignoring trailing slashes.
 */
package com.intellij.apiwatcher.utils

import java.net.URL

/**
 * Unlike URL.equals, this does no host name lookup.
 */
fun URL.fastEquals(other: URL) = toExternalForm().trimEnd('/') == other.toExternalForm().trimEnd('/')

fun URL.fastHashCode() = toExternalForm().trim('/').hashCode()
