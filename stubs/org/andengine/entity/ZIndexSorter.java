// Stand-in for AndEngine's ZIndexSorter: orders entities by z-index, lowest first, keeping the
// order of equal ones.
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;

public class ZIndexSorter {

	private static final ZIndexSorter INSTANCE = new ZIndexSorter();

	private ZIndexSorter() {
	}

	public static ZIndexSorter getInstance() {
		return INSTANCE;
	}

	public void sort(List<IEntity> pEntities) {
		pEntities.sort(Comparator.comparingInt(IEntity::getZIndex));
	}
}
