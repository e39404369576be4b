/*
 * Callback pair for a task batch: a() on success, b() on failure.
 */
package com.facebook.ads.internal.c;

public interface a {

  void a();

  void b();
}
