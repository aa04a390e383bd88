// Stand-in for the in-app billing helper's Inventory: the SKUs owned when the stand-in IabHelper
// was queried (none, unless a test recorded one).
package com.fenvotec.hudfree.playstore.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private Set<String> ownedSkus;

	Inventory(Set<String> ownedSkus) {
		this.ownedSkus = new HashSet<String>(ownedSkus);
	}

	public boolean hasPurchase(String sku) {
		return ownedSkus.contains(sku);
	}
}
