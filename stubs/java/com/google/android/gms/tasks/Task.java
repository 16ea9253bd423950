// Stand-in for Play services' Task (not served here): a minimal one-shot result whose listeners
// always run on the main thread, in the order they were added, once the task completes.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class Task<TResult> {
  private final List<Runnable> pending = new ArrayList<>();
  private boolean complete;
  private boolean successful;
  private TResult result;
  private Exception exception;

  private Task() {}

  /** Stand-in extra: a task that completes with {@code result} on the main thread. */
  @NonNull
  public static <T> Task<T> forResult(@Nullable T result) {
    Task<T> task = new Task<>();
    // Completes only when the main looper runs this post; Play services' Tasks.forResult gives a
    // task already complete.
    main().post(() -> task.finish(result, null));
    return task;
  }

  @NonNull
  public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
    return whenComplete(() -> {
      if (successful) listener.onSuccess(result);
    });
  }

  @NonNull
  public Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
    return whenComplete(() -> {
      if (!successful) listener.onFailure(exception);
    });
  }

  @NonNull
  public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
    // The task has no isSuccessful or getResult here, unlike Play services' Task.
    return whenComplete(() -> listener.onComplete(this));
  }

  private Task<TResult> whenComplete(Runnable action) {
    synchronized (this) {
      if (!complete) {
        pending.add(action);
        return this;
      }
    }
    main().post(action);
    return this;
  }

  private void finish(TResult value, Exception error) {
    List<Runnable> actions;
    synchronized (this) {
      complete = true;
      successful = error == null;
      result = value;
      exception = error;
      actions = new ArrayList<>(pending);
      pending.clear();
    }
    for (Runnable action : actions) action.run();
  }

  private static Handler main() {
    return new Handler(Looper.getMainLooper());
  }
}
