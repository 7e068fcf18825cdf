/*
 * Handles a click by calling CategoryChooser.openCategoryByKey with the host fragment's activity
 * and two string resources read when the click happens.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.HeartWillGoOn.R;
import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

final class WishCategoryClickListener implements View.OnClickListener{
    final MySiteFragment fragment;

    WishCategoryClickListener(MySiteFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CategoryChooser.openCategoryByKey(fragment.getActivity(),fragment.getString(R.string.WCat),fragment.getString(R.string.wish));
    }
}
