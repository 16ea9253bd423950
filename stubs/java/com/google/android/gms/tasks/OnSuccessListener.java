// Stand-in for Play services' OnSuccessListener (not served here); a SAM interface.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
