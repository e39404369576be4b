package com.facebook.ads.internal.c;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {

  private static final String TAG = b.class.getSimpleName();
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
    executor().execute(new b$1(this, tasks, listener));
  }
}
