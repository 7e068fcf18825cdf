/*
 * Denial callback registered by ImageCardAdapter.requestStoragePermission. isReady reports the
 * refusal to the adapter under the name Storage and returns false.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class StoragePermissionDeniedCallback extends ConditionCheck {
    final ImageCardAdapter outer;

    StoragePermissionDeniedCallback(ImageCardAdapter outer) {
        this.outer = outer;
    }

    @Override
    protected boolean isReady() {
        outer.onPermissionDenied("Storage");
        return false;
    }
}
