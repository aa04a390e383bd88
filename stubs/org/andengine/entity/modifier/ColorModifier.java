// Stand-in for AndEngine's ColorModifier: moves the entity's red, green and blue (0 to 1) from one
// colour to another; alpha is left alone.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;

public class ColorModifier extends DurationEntityModifier {

	private final Color mFromColor;
	private final Color mToColor;

	public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
		super(pDuration, null);
		this.mFromColor = pFromColor;
		this.mToColor = pToColor;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone) {
		pItem.setColor(between(this.mFromColor.getRed(), this.mToColor.getRed(), pPercentageDone),
				between(this.mFromColor.getGreen(), this.mToColor.getGreen(), pPercentageDone),
				between(this.mFromColor.getBlue(), this.mToColor.getBlue(), pPercentageDone));
	}
}
