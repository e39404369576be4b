package com.facebook.ads.internal.c;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class b$1 implements Runnable {

  final b val$c;
  final ArrayList<Callable> val$a;
  final a val$b;

  b$1(b owner, ArrayList<Callable> tasks, a listener) {
    val$c = owner;
    val$a = tasks;
    val$b = listener;
  }

  // Submits all download tasks, waits for them and reports the outcome on the handler.
  public void run() {
    List<Future> futures = new ArrayList<>(val$a.size());
    for (Callable task : val$a) {
      futures.add(b.executor().submit(task));
    }
    try {
      for (Future future : futures) {
        future.get();
      }
    } catch (InterruptedException | ExecutionException e) {
      Log.e(b.tag(), "Exception while executing cache downloads.", e);
      b.handler(val$c).post(new Runnable() {
        public void run() {
          if (val$b != null)
            val$b.b();
        }
      });
      return;
    }
    b.handler(val$c).post(new Runnable() {
      public void run() {
        if (val$b != null)
          val$b.a();
      }
    });
  }
}
