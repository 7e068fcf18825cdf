/*
 * The Volley error callback for RecyclerCardFragment only clears the fragment's loading flag and
 * leaves its list as it was, so another load can start.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedErrorListener implements com.android.volley.Response.ErrorListener {
   final RecyclerCardFragment fragment;

   FeedErrorListener(RecyclerCardFragment fragment) {
      this.fragment = fragment;
   }

   public void onErrorResponse(com.android.volley.VolleyError error) {
      this.fragment.loading = false;
   }
}
