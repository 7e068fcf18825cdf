/*
 * A dialog click listener for InstaDpActivity that keeps the activity and does nothing when a
 * button is pressed.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.DialogInterface;

class InstaDpClickListener implements DialogInterface.OnClickListener {
   final InstaDpActivity activity;

   InstaDpClickListener(InstaDpActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
   }
}
