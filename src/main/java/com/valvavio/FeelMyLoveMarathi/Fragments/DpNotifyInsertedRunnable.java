package com.valvavio.FeelMyLoveMarathi.Fragments;

/**
 * Notifies the adapter of the appended DP items, starting at startPosition.
 */
class DpNotifyInsertedRunnable implements Runnable {
    final DpResponseListener owner;
    final int startPosition;

    DpNotifyInsertedRunnable(DpResponseListener listener, int insertAt) {
        owner = listener;
        startPosition = insertAt;
    }

    @Override
    public void run() {
        owner.fragment.adapter.notifyItemRangeInserted(startPosition, owner.items.size());

    }
}
