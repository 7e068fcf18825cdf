/*
 * Denial hook for the storage request: it notifies FeedAdapter and returns false.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class StorageDeniedCallback extends ConditionCheck {
	final FeedAdapter adapter;

	StorageDeniedCallback(FeedAdapter feedAdapter) {
		this.adapter = feedAdapter;
	}

	@Override
	protected boolean isReady() {
		this.adapter.onStorageDenied("Storage");
		return false;
	}
}
