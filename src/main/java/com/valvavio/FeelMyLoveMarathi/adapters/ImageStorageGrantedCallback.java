/*
 * Condition check for a storage grant: it has the adapter store its grant marker in the
 * "permission_prefs" preferences, then returns true.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class ImageStorageGrantedCallback extends ConditionCheck {
    final ImageCardAdapter2 adapter;

    ImageStorageGrantedCallback(ImageCardAdapter2 imageCardAdapter2) {
        this.adapter = imageCardAdapter2;
    }

    @Override
    protected boolean isReady() {
        this.adapter.saveStorageGranted("Storage");
        return true;
    }
}
