package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valvavio.HeartWillGoOn.R;
import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

/**
 * The search action is consumed (returns true) whether or not a search is opened.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MySiteFragment fragment;

    SearchEditorActionListener(MySiteFragment parent) {

        fragment = parent;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchTxt = fragment.searchField.getText().toString();
            // As with the search button, a term of zero or one character is not searched; the hint
            // is changed instead.
            if (searchTxt != null && searchTxt.length() > 1) {
                CategoryChooser.openSearch(fragment.getActivity(), searchTxt);
            } else {
                fragment.searchField.
                        setHint("search in " +
                                fragment.getString(R.string.lang)+" language ");
            }
            return true;
        }
        return false;
    }
}
