/*
 * Condition check for a storage denial: it passes "Storage" to the feed adapter's
 * onPermissionDenied, then returns false.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class ImageFeedStorageDeniedCallback extends ConditionCheck {
    final ImageFeedAdapter adapter;

    ImageFeedStorageDeniedCallback(ImageFeedAdapter imageFeedAdapter) {
        this.adapter = imageFeedAdapter;
    }

    @Override
    protected boolean isReady() {
        this.adapter.onPermissionDenied("Storage");
        return false;
    }
}
