/*
 * Closes any stream through BaseStream, which runs its registered close handlers.
 */
package com.google.common.base;

import java.util.stream.BaseStream;

public final class Internal$$ExternalSyntheticApiModelOutline0 {
  public static void m(BaseStream<?, ?> stream) {
    // A null stream throws NullPointerException here.
    stream.close();
  }
}
