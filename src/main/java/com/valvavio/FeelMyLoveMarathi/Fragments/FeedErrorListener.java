package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * On any request error, only clears the loading flag so a later scroll can retry.
 */
class FeedErrorListener implements b.a.a.s.a_2 {
   final RecyclerCardFragment fragment;

   FeedErrorListener(RecyclerCardFragment fragment) {
      this.fragment = fragment;
   }

   public void a(b.a.a.x error) {
      this.fragment.loading = false;
   }
}
