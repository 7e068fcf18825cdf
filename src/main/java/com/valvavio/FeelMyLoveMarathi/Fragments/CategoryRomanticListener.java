/*
 * Click handler that opens a category by key: the key comes from the romCat string resource and
 * the label from Romantic, both read on each click and passed to
 * CategoryChooser.openCategoryByKey.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;
import com.valvavio.HeartWillGoOn.R;

class CategoryRomanticListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryRomanticListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(), fragment.getString(R.string.romCat), fragment.getString(R.string.Romantic));
    }
}
