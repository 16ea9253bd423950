// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served here): no server; topic
// subscriptions are kept in memory (getSubscribedTopics) and each Task succeeds on the main thread.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  private final Set<String> topics = new LinkedHashSet<>();

  private FirebaseMessaging() {}

  @NonNull
  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  /** The set changes at once; the returned task completes (successfully) on the main thread. */
  @NonNull
  public Task<Void> subscribeToTopic(@NonNull String topic) {
    synchronized (topics) {
      // Any topic name is kept here; FCM allows only names matching [a-zA-Z0-9-_.~%]{1,900}.
      topics.add(topic);
    }
    return Task.forResult(null);
  }

  @NonNull
  public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
    synchronized (topics) {
      topics.remove(topic);
    }
    return Task.forResult(null);
  }

  /** Stand-in extra: a snapshot of the topics subscribed to now, in subscription order. */
  @NonNull
  public Set<String> getSubscribedTopics() {
    synchronized (topics) {
      return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }
  }
}
