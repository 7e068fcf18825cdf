/*
 * Posted to the recycler view, it notifies the PagedFeedListener's fragment adapter that that
 * listener's items were inserted, starting at position, the list's old size.
 */
package com.valvavio.FeelMyLoveMarathi.Fragments;

class PagedFeedInsertRunnable implements Runnable {
	final PagedFeedListener parent;
	final int position;

	PagedFeedInsertRunnable(PagedFeedListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void run() {
		// notify the adapter about the appended items
		parent.fragment.adapter.notifyItemRangeInserted(position, parent.items.size());
	}

}
