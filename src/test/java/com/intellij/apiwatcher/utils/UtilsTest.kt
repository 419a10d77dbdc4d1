/*
 * Checks a keystroke parser that retries a lower-case final key in upper case and returns null
 * when neither attempt parses. Also checks an executor shutdown helper that waits, then forces
 * termination, fails while a task still runs, and keeps the caller's interrupt flag.
 */
package com.intellij.apiwatcher.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.event.InputEvent
import java.awt.event.KeyEvent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.swing.KeyStroke

class UtilsTest {

    @Test
    fun `keystrokes parse, retrying a lower-case last key upper-cased`() {
        val expected = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK)
        assertEquals(expected, KeyStrokeUtil.parseKeyStroke("ctrl A"))
        assertEquals(expected, KeyStrokeUtil.parseKeyStroke("ctrl a"))
        // The test expects null, not an exception, for a key that fails both attempts.
        assertNull(KeyStrokeUtil.parseKeyStroke("ctrl !"))
    }

    @Test
    fun `executors end gracefully, then forcibly`() {
        val graceful = Executors.newSingleThreadExecutor()
        val ran = AtomicBoolean()
        graceful.submit { Thread.sleep(50); ran.set(true) }
        graceful.shutdownAndAwaitTermination(5, TimeUnit.SECONDS)
        assertTrue(ran.get() && graceful.isTerminated)

        val forced = Executors.newSingleThreadExecutor()
        forced.submit { Thread.sleep(60_000) }
        // The task sleeps far past the 100 ms wait, so the helper has to interrupt it before the
        // executor can terminate.
        forced.shutdownAndAwaitTermination(100, TimeUnit.MILLISECONDS)
        assertTrue(forced.isTerminated)
    }

    @Test
    fun `a task that ignores interruption fails the shutdown`() {
        val executor = Executors.newSingleThreadExecutor()
        val release = AtomicBoolean()
        // A busy loop never checks for interruption, so even a forced shutdown cannot stop it, and
        // the helper is expected to throw.
        executor.submit { while (!release.get()) Thread.onSpinWait() }
        try {
            assertThrows(RuntimeException::class.java) { executor.shutdownAndAwaitTermination(50, TimeUnit.MILLISECONDS) }
        } finally {
            // Releasing the loop in finally lets the executor's thread end after the test.
            release.set(true)
        }
    }

    @Test
    fun `a caller's interrupt is kept`() {
        val executor = Executors.newSingleThreadExecutor()
        executor.submit { Thread.sleep(60_000) }
        Thread.currentThread().interrupt()
        executor.shutdownAndAwaitTermination(5, TimeUnit.SECONDS)
        // Thread.interrupted also clears the flag, so the interrupt does not leak into later
        // tests.
        assertTrue(Thread.interrupted())
        assertTrue(executor.isShutdown)
    }
}
