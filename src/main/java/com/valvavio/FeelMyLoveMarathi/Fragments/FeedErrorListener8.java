/*
 * On a failed Volley request, marks the CategoryImagesFragment as no longer loading; the error
 * object is not read.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeedErrorListener8 implements Response.ErrorListener {
  final CategoryImagesFragment fragment;

  FeedErrorListener8(CategoryImagesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    fragment.loading = false;
  }
}
