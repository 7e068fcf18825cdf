/*
 * Volley error callback for a CategoryFeedFragment: clears its loading flag and, when a progress
 * dialog exists and is showing, dismisses it so the failed load leaves no dialog behind.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener2 implements Response.ErrorListener {
  final CategoryFeedFragment fragment;

  CategoryErrorListener2(CategoryFeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    fragment.loading = false;
    if (fragment.progressDialog != null) {
      if (fragment.progressDialog.isShowing()) {
        fragment.progressDialog.dismiss();
      }
    }
  }
}
