/*
 * Click listener that calls ImgActivity.saveAndShareImage for its FeedImageView, passing the
 * static fileName as read at click time and the mode value 2; the sibling listeners pass 1 and 3.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.view.View;

import com.valvavio.FeelMyLoveMarathi.widgets.FeedImageView;

class ImgTwitterShareClickListener implements View.OnClickListener {

    final ImgActivity activity;
    final FeedImageView imageView;

    ImgTwitterShareClickListener(ImgActivity activity,FeedImageView view) {
        this.activity = activity;
        this.imageView=view;
    }
    @Override
    public void onClick(View v){
        this.activity.saveAndShareImage(imageView,ImgActivity.fileName,2);
    }
}
