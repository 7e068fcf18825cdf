/*
 * Volley error callback for a CategoryImagesFragment that only sets its loading flag back to false
 * and otherwise ignores the error.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResetErrorListener implements Response.ErrorListener {
  final CategoryImagesFragment fragment;

  ResetErrorListener(CategoryImagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    fragment.loading = false;
  }
}
