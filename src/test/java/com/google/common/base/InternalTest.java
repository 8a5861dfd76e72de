/*
 * One test: a one-element stream gets an onClose handler that sets a flag, the stream goes to m,
 * and the flag must then be true.
 */
package com.google.common.base;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;
import org.junit.Test;

public class InternalTest {
    @Test
    public void closingRunsTheStreamsCloseHandlers() {
        AtomicBoolean closed = new AtomicBoolean();
        Internal$$ExternalSyntheticApiModelOutline0.m(Stream.of(1).onClose(() -> closed.set(true)));
        assertTrue(closed.get());
    }
}
