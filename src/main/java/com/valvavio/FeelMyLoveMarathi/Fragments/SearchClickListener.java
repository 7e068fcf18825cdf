/*
 * Reads the search box inside the given container and opens a search through CategoryChooser when
 * the text has at least two characters. Shorter text only changes the box's hint.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;
import com.valvavio.HeartWillGoOn.R;

class SearchClickListener implements View.OnClickListener {
	final MySiteFragment host;
	final ViewGroup container;

	SearchClickListener(MySiteFragment host, ViewGroup container) {
		this.host = host;
		this.container = container;
	}

	@Override
	public void onClick(View v) {
		EditText searchInput = container.findViewById(R.id.searchEditText);
		String searchStr = searchInput.getText().toString();
		// For example, "a" has length 1, so it only sets the hint and no search starts.
		if (searchStr != null && searchStr.length() > 1) {
			CategoryChooser.openSearch(host.getActivity(), searchStr);
		} else {
			searchInput.setHint("search in " + host.getString(R.string.lang) + " language ");
		}
	}
}
