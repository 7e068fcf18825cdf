/*
 * ConditionCheck used when the storage permission is granted: isReady records the grant on
 * InstaActivity under the name "Storage" and always returns true.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class GrantStoragePermissionTask extends ConditionCheck {
    final InstaActivity activity;

    GrantStoragePermissionTask(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean isReady() {
        this.activity.markPermissionGranted("Storage");
        return true;
    }
}
