// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): only the data payload,
// which is all the app reads; built from a map.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Map<String, String> data;

  public RemoteMessage(@Nullable Map<String, String> data) {
    this.data = data == null
        ? Collections.<String, String>emptyMap()
        : Collections.unmodifiableMap(new LinkedHashMap<>(data));
  }

  @NonNull
  public Map<String, String> getData() {
    return data;
  }
}
