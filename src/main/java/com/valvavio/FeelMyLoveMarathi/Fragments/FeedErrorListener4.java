package com.valvavio.FeelMyLoveMarathi.Fragments;

class FeedErrorListener4 implements b.a.a.s.a {
    final ImagesCategoryFragment fragment;

    FeedErrorListener4( final ImagesCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b.a.a.x error) {
        // Clears the loading flag and dismisses any open progress dialog when a page request
        // fails.
        fragment.loading=false;
        if(fragment.progressDialog!=null&&fragment.progressDialog.isShowing())fragment.progressDialog.dismiss();
    }
}
