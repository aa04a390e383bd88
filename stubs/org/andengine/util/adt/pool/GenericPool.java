// Stand-in for AndEngine's GenericPool: hands out recycled items, creating new ones when none are
// left. Safe to use from several threads.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {

	private final ArrayList<T> mAvailableItems = new ArrayList<T>();

	/** Creates a new item when the pool has none to give. */
	protected abstract T onAllocatePoolItem();

	/** Called as an item comes back, before it can be handed out again. */
	protected void onHandleRecycleItem(T pItem) {
	}

	public synchronized T obtainPoolItem() {
		if (this.mAvailableItems.isEmpty()) {
			return this.onAllocatePoolItem();
		}
		return this.mAvailableItems.remove(this.mAvailableItems.size() - 1);
	}

	/**
	 * A null item is added to the pool here; AndEngine's GenericPool throws
	 * IllegalArgumentException for a null item.
	 */
	public synchronized void recyclePoolItem(T pItem) {
		this.onHandleRecycleItem(pItem);
		this.mAvailableItems.add(pItem);
	}
}
