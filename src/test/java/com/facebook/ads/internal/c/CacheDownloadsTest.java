/*
 * Checks that a batch reports a() when every task succeeds and b() when one throws, using a
 * listener that records which callback ran.
 */
package com.facebook.ads.internal.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheDownloadsTest {

  private String run(Callable... tasks) throws InterruptedException {
    final StringBuilder calls = new StringBuilder();
    new b().a(new ArrayList<>(Arrays.asList(tasks)), new a() {
      public void a() { calls.append("a"); }
      public void b() { calls.append("b"); }
    });
    // Callbacks are posted to the main looper, which Robolectric runs only when idled, so this
    // polls up to 500 times at 10 ms, about 5 s; an empty string means no callback came.
    for (int i = 0; i < 500 && calls.length() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return calls.toString();
  }

  @Test
  public void batchReportsSuccessOrFailure() throws Exception {
    Callable ok = () -> "file";
    assertEquals("a", run(ok, ok));
    assertEquals("b", run(ok, () -> { throw new Exception(); }));
  }
}
