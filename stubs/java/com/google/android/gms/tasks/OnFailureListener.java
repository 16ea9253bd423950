// Stand-in for Play services' OnFailureListener (not served here); a SAM interface.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
  void onFailure(@NonNull Exception e);
}
