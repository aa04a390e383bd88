/*
 * Turns a digit a quarter turn about its scaled centre, with accelerationState choosing the
 * direction, and swaps the tile once the turn's time has passed. Each call registers one parallel
 * modifier made of a 0.1 s DelayModifier and a 0.1 s RotationAtModifier. The delay's overridden
 * finish hook sets the tile and records it in numbersTile. actualSpeed and originalScale are
 * unused.
 */
package com.fenvotec.hudfree.ui.hudfactory.spritehud;

import com.fenvotec.hudfree.ui.SpriteHUD;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class Spin90BothSidesSpriteHUD extends SpriteHUD
{

    // The tile last swapped in, on whichever digit turned; set once its turn ends.
    private int numbersTile;

    Spin90BothSidesSpriteHUD( float pX, float pY, TiledTextureRegion tiledTextureRegion,
					VertexBufferObjectManager pSpriteVertexBufferObjectManager )
    {
	super( pX, pY, tiledTextureRegion, pSpriteVertexBufferObjectManager );
    }


    /**
     * @param sprite_number
     *          - The Sprite to change
     *  */
    @Override
    public void onChangeNumbersTileDeffaultAnimation( final TiledSprite sprite_number, final int proposedTile,
							final int accelerationState, int actualSpeed, float originalScale )
    {
	// A value of 1 turns the sprite from 0 to 90 degrees. Any other value, including 0 or a
	// negative one, turns it from 0 to -90.
	if( accelerationState == 1 )
	{
	    // The delay and the rotation both last 0.1 s and run in parallel, so the tile changes just
	    // as the turn ends. The pivot is half the scaled size; for example, a width of 40 at scale
	    // 1.5 gives an x of 30.
	    sprite_number.registerEntityModifier( // animation handler
					new ParallelEntityModifier(

							// swaps the tile once the rotation time has passed
							new DelayModifier( 0.1f ) {

							    // The item passed in is the sprite this modifier is registered on,
							    // so the cast to TiledSprite holds.
							    @Override
							protected void onModifierFinished( IEntity pItem )
							{
                           ((TiledSprite)pItem).setCurrentTileIndex( proposedTile);
								// numbersTile is set only after the swap, so it always matches the
								// tile shown.
								numbersTile = proposedTile;
								// super is called after the swap, so the DelayModifier's base
								// finish handling, including notifying its listeners, still runs.
								super.onModifierFinished( pItem );
							}
							}, new RotationAtModifier( 0.1f, 0, 90f, sprite_number.getWidthScaled() / 2, sprite_number
							.getHeightScaled() / 2 )) );
	}
	else
	{
	    // Same as the branch above apart from the -90 end angle. The tile here is set on the
	    // captured sprite_number instead of the modifier's item, and both refer to the same
	    // sprite.
	    sprite_number.registerEntityModifier(
					new ParallelEntityModifier(
							// swaps the tile once the rotation time has passed
							new DelayModifier( 0.1f ) {

							    @Override
								protected void onModifierFinished( IEntity pItem )
								{
									// This runs 0.1 s after registration, when the -90 rotation
									// has reached its end angle.
									sprite_number.setCurrentTileIndex(proposedTile);
									numbersTile = proposedTile;

									// Without this call the base modifier's finish handling would
									// be skipped.
									super.onModifierFinished( pItem );
								}
							}, new RotationAtModifier( 0.1f, 0, -90f, sprite_number.getWidthScaled() / 2, sprite_number
							.getHeightScaled() / 2 )) );
	}
    }

    }
