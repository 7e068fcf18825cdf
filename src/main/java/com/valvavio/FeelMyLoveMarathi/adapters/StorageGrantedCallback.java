/*
 * Grant hook for the storage request: FeedAdapter records the grant in preferences, then this
 * returns true.
 */
package com.valvavio.FeelMyLoveMarathi.adapters;

import com.valvavio.FeelMyLoveMarathi.permissions.ConditionCheck;

class StorageGrantedCallback extends ConditionCheck {
	final FeedAdapter adapter;

	StorageGrantedCallback(FeedAdapter feedAdapter) {
		this.adapter = feedAdapter;
	}

	@Override
	protected boolean isReady() {
		this.adapter.saveStorageGrant("Storage");
		return true;
	}
}
