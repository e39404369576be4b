/*
 * Runs a list of Callables in the background and tells a listener on the main thread whether all
 * succeeded. a() hands the list to a DownloadBatch on the shared pool, which submits each task to
 * that same pool, waits on every Future, then posts exactly one callback: a() if all finished, b()
 * on the first exception or interrupt. An empty list posts a() at once, and a null listener gets
 * nothing.
 */
package com.facebook.ads.internal.c;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b {

  private static final String TAG = b.class.getSimpleName();
  /**
   * One cached pool for all instances runs both batch runners and their tasks, so a runner blocked
   * waiting never starves its own tasks.
   */
  private static final ExecutorService executor = Executors.newCachedThreadPool();
  private final Handler handler = new Handler(Looper.getMainLooper());

  static ExecutorService executor() {
    return executor;
  }

  static String tag() {
    return TAG;
  }

  static Handler handler(b owner) {
    return owner.handler;
  }

  public void a(ArrayList<Callable> tasks, a listener) {
    executor().execute(new DownloadBatch(this, tasks, listener));
  }

  private static class DownloadBatch implements Runnable {

    final b owner;
    final ArrayList<Callable> tasks;
    final a listener;

    DownloadBatch(b owner, ArrayList<Callable> tasks, a listener) {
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
        // Waits in list order; the first failure jumps to the catch, while later tasks keep
        // running with results ignored.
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
}
