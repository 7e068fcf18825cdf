/*
 * Condition check for a storage denial: it passes "Storage" to the adapter's onStorageEvent, then
 * returns false.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class ImageStorageDeniedCallback extends ConditionCheck {
    final ImageCardAdapter2 adapter;

    ImageStorageDeniedCallback(ImageCardAdapter2 imageCardAdapter2) {
        this.adapter = imageCardAdapter2;
    }

    @Override
    protected boolean isReady() {
        this.adapter.onStorageEvent("Storage");
        return false;
    }
}
