// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): a plain
// Service with the onMessageReceived hook; nothing delivers messages, so tests call onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {
  public void onMessageReceived(@NonNull RemoteMessage message) {}

  @Nullable
  @Override
  public IBinder onBind(@Nullable Intent intent) {
    return null;
  }
}
