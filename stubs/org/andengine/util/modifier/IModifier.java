// Stand-in for AndEngine's IModifier: something that changes an item step by step as the engine
// updates. Nothing is drawn; the stand-in only keeps state.
package org.andengine.util.modifier;

public interface IModifier<T> {

	/**
	 * Advances this modifier on pItem.
	 * @return the seconds it used, less than pSecondsElapsed when it finished part way
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Makes it run again from its start. */
	void reset();
}
