/*
 * Condition check for a storage grant: it passes "Storage" to the feed adapter's
 * savePermissionGrant, then returns true.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class ImageFeedStorageGrantedCallback extends ConditionCheck {
    final ImageFeedAdapter adapter;

    ImageFeedStorageGrantedCallback(ImageFeedAdapter imageFeedAdapter) {
        this.adapter = imageFeedAdapter;
    }

    @Override
    protected boolean isReady() {
        this.adapter.savePermissionGrant("Storage");
        return true;
    }
}
