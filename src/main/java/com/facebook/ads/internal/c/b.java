package com.facebook.ads.internal.c;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {

  private static final String a = b.class.getSimpleName();
  private static final ExecutorService b = Executors.newCachedThreadPool();
  private final Handler c = new Handler(Looper.getMainLooper());

  static ExecutorService a() {
    return b;
  }

  static String b() {
    return a;
  }

  static Handler a(b owner) {
    return owner.c;
  }

  public void a(ArrayList<Callable> tasks, a listener) {
    a().execute(new b$1(this, tasks, listener));
  }
}
