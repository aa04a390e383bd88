// Stand-in for AndEngine's SmartList: the list type that holds an entity's children.
package org.andengine.util.adt.list;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
}
