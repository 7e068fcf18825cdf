/*
 * Click handler that forwards a tap to CategoryChooser.openCategory with the host fragment's
 * activity and the fixed code "J".
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.widgets.CategoryChooser;

/**
 * Opens the jokes category, using the label held in ApplicationContext.jokesTag.
 */
class CategoryJokesClickListener implements View.OnClickListener {
    final MySiteFragment fragment;

    CategoryJokesClickListener( final MySiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The static tag is read on every click, so a later change to ApplicationContext.jokesTag
        // takes effect without recreating this listener.
        CategoryChooser.openCategory(fragment.getActivity(), "J", ApplicationContext.jokesTag);
    }
}
