/*
 * Grant callback registered by ImageCardAdapter.requestStoragePermission. isReady has the adapter
 * record the grant in its preferences and returns true.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class StoragePermissionGrantedCallback extends ConditionCheck {
    final ImageCardAdapter outer;

    StoragePermissionGrantedCallback(ImageCardAdapter outer) {
        this.outer = outer;
    }

    @Override
    protected boolean isReady() {
        outer.onPermissionGranted("Storage");
        return true;
    }
}
