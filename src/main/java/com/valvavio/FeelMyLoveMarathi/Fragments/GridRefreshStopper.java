package com.valvavio.FeelMyLoveMarathi.Fragments;

class GridRefreshStopper implements com.android.volley.Response.ErrorListener {
    final FeedListFragment fragment;

    GridRefreshStopper(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // On error, clears loading and dismisses the progress dialog if it is showing, matching
        // what the success path does.
        this.fragment.loading = false;
        if (this.fragment.progressDialog != null && this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
    }
}
