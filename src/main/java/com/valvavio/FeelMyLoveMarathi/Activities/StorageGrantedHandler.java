/*
 * Each call to isReady records the Storage permission as granted on the activity and answers true;
 * the handler keeps no other state.
 */
package com.valvavio.FeelMyLoveMarathi.Activities;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class StorageGrantedHandler extends ConditionCheck {
    final InstaDpActivity activity;

    StorageGrantedHandler(InstaDpActivity owner) {
        this.activity = owner;
    }

    @Override
    protected boolean isReady() {
        this.activity.markPermissionGranted("Storage");
        return true;
    }
}
