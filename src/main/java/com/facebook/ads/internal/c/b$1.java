package com.facebook.ads.internal.c;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

class b$1 implements Runnable {

  final b owner;
  final ArrayList<Callable> tasks;
  final a listener;

  b$1(b owner, ArrayList<Callable> tasks, a listener) {
    this.owner = owner;
    this.tasks = tasks;
    this.listener = listener;
  }

  // Submits all download tasks, waits for them and reports the outcome on the handler.
  public void run() {
    List<Future> futures = new ArrayList<>(tasks.size());
    for (Callable task : tasks) {
      futures.add(b.executor().submit(task));
    }
    try {
      for (Future future : futures) {
        future.get();
      }
    } catch (InterruptedException | ExecutionException e) {
      Log.e(b.tag(), "Exception while executing cache downloads.", e);
      b.handler(owner).post(new Runnable() {
        public void run() {
          if (listener != null)
            listener.b();
        }
      });
      return;
    }
    b.handler(owner).post(new Runnable() {
      public void run() {
        if (listener != null)
          listener.a();
      }
    });
  }
}
