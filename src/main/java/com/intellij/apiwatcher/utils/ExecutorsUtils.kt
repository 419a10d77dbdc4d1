/*
 * Stops an executor in two phases, first orderly and then forced, each waiting up to the timeout,
 * so the total wait can reach twice it.
 */
package com.intellij.apiwatcher.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

fun ExecutorService.shutdownAndAwaitTermination(timeout: Long, timeUnit: TimeUnit) {
    shutdown()
    try {
        if (!awaitTermination(timeout, timeUnit)) {
            shutdownNow()
            if (!awaitTermination(timeout, timeUnit)) {
                throw RuntimeException("Executor didn't terminate")
            }
        }
    }
    catch (ie: InterruptedException) {
        shutdownNow()
        // Restores the interrupt flag that the caught exception cleared.
        Thread.currentThread().interrupt()
    }
}
