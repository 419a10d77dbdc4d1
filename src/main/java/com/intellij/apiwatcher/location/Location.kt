/*
 * Memberless marker type shared by code and configuration-file locations.
 */
package com.intellij.apiwatcher.location

interface Location
