package com.valvavio.FeelMyLoveMarathi.Activities;

import android.content.DialogInterface;

/**
 * Dialog listener for schatDpActivity; clicking does nothing beyond the dialog's own closing.
 */
class SchatDpClickListener implements DialogInterface.OnClickListener {
   final schatDpActivity activity;

   SchatDpClickListener(schatDpActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
   }
}
