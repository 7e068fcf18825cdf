/*
 * ConditionCheck used when the storage permission is refused: isReady reports the denial to
 * InstaActivity under the name "Storage" and always returns false.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class DenyStoragePermissionTask extends ConditionCheck {
    final InstaActivity activity;

    DenyStoragePermissionTask(InstaActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean isReady() {
        this.activity.onPermissionDenied("Storage");
        return false;
    }
}
