/*
 * Holds the InstaActivity it was created for and receives the dialog's button clicks in onClick,
 * which takes no action on them.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.DialogInterface;

class InstaDialogListener implements DialogInterface.OnClickListener {

    final InstaActivity activity;

    InstaDialogListener(InstaActivity instaActivity){
        this.activity = instaActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
