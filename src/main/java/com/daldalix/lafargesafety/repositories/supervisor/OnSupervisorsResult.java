/*
 * Callback for supervisor requests: success with one item or list, failure by message or code, or
 * an expired token.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import java.util.ArrayList;

public interface OnSupervisorsResult<T> {

  void onSuccess(T result);

  void onSuccess(ArrayList<T> results);

  void onFailure(String message);

  void onFailure(int responseCode);

  void onTokenExpired();
}
