/*
 * Each call to isReady reports the Storage permission as denied to the activity and answers false;
 * the handler keeps no other state.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class StorageDeniedHandler extends ConditionCheck {
    final InstaDpActivity activity;

    StorageDeniedHandler(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    protected boolean isReady() {
        this.activity.onPermissionDenied("Storage");
        return false;
    }
}
