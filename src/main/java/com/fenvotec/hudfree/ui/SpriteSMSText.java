/*
 * Shows incoming text messages on an AndEngine scene as letter sprites drawn over a full-screen
 * black rectangle. showMessage either queues the text or starts a mail-icon animation, and the end
 * of that animation calls showText. showText takes one pooled sprite per character, places it on a
 * character grid and picks its tile through switchLetter, then setTextVisible attaches the
 * sprites, mirrors them when flipped and fades them in one after another. After the last letter's
 * five-second hold, clearMessage returns the sprites to the pool and hides the background. A timer
 * then shows the newest queued message one second later. The isShowing flag, the messages queue
 * and the current_position cursor are state shared across these steps.
 */
package com.fenvotec.hudfree.ui;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Each instance owns one background rectangle attached to the scene it is given, so it displays at
 * most one message at a time; further messages wait in the messages list until the current one is
 * cleared.
 */
public class SpriteSMSText {
	//SMS SIZE FORMAT.
	private static final int MAX_SMS_SIZE = 40;
	
	//LETTERS CODES
	private static final int lt_blank = 0;
	/**
	 * Each lt_ value is a tile index into the letters texture region, and switchLetter assigns one
	 * to a sprite for each character; lt_undefined is the tile for any character that no branch
	 * there matches.
	 */
	private static final int lt_eye_flicker = 1;
	private static final int lt_acento = 2;
	private static final int lt_acento_invertido = 3;
	private static final int lt_barra = 4;
	private static final int lt_libra = 5;
	private static final int lt_cent = 6;
	private static final int lt_cedilha = 7;
	private static final int lt_A = 8;
	private static final int lt_B = 9;
	private static final int lt_C = 10;
	private static final int lt_D = 11;
	private static final int lt_E = 12;
	private static final int lt_F = 13;
	private static final int lt_G = 14;
	private static final int lt_H = 15;
	private static final int lt_I = 16;
	private static final int lt_J = 17;
	private static final int lt_K = 18;
	private static final int lt_L = 19;
	private static final int lt_M = 20;
	private static final int lt_N = 21;
	private static final int lt_O = 22;
	private static final int lt_P = 23;
	private static final int lt_Q = 24;
	private static final int lt_R = 25;
	private static final int lt_S = 26;
	private static final int lt_T = 27;
	private static final int lt_U = 28;
	private static final int lt_V = 29;
	private static final int lt_W = 30;
	private static final int lt_X = 31;
	private static final int lt_Y = 32;
	private static final int lt_Z = 33;
	private static final int lt_coma = 34;
	private static final int lt_dot = 35;
	private static final int lt_less_then = 36;
	private static final int lt_greater_then = 37;
	private static final int lt_colchete_open = 38;
	private static final int lt_colchete_closed = 39;
	private static final int lt_parentheses_open = 40;
	private static final int lt_parentheses_closed = 41;
	private static final int lt_underline = 42;
	private static final int lt_minus = 43;
	private static final int lt_plus = 44;
	private static final int lt_equals = 45;
	private static final int lt_hashtag = 46;
	private static final int lt_at = 47;
	private static final int lt_exclamation = 48;
	private static final int lt_interrogation = 49;
	private static final int lt_slash_left = 50;
	private static final int lt_slash_right = 51;
	private static final int lt_dot_and_coma = 52;
	private static final int lt_double_dot = 53;
	private static final int lt_and = 54;
	private static final int lt_cifran = 55;
	private static final int lt_asterisk = 56;
	private static final int lt_apostrophe = 57;
	private static final int lt_quote = 58;
	private static final int lt_percentage = 59;
	private static final int lt_tilde = 60;
	private static final int lt_circunflexo = 61;
	private static final int lt_0 = 62;
	private static final int lt_1 = 63;
	private static final int lt_2 = 64;
	private static final int lt_3 = 65;
	private static final int lt_4 = 66;
	private static final int lt_5 = 67;
	private static final int lt_6 = 68;
	private static final int lt_7 = 69;
	private static final int lt_8 = 70;
	private static final int lt_9 = 71;
	private static final int lt_undefined = 72;
	private static final int lt_curly_brace_open = 73;
	private static final int lt_curly_braces_closed = 74;
	
	//POSITIONS
	private static final int X = 0;
	private static final int Y = 1;
	/**
	 * Layout cursor in grid cells, with X as the column and Y as the row; showText resets it to
	 * the top-left cell for each message, and putSpriteInText advances it after each letter.
	 */
	private int[] current_position = new int[2];
	
	//TILE SIZE
	private int tileSize = 0;
	
	//MESSAGE PROPERTIES
	private int maxWidth = 0;
	/**
	 * maxWidth and maxHeight are the number of scaled tiles that fit across and down the parent
	 * area, computed once in the constructor.
	 */
	private int maxHeight = 0;
	/**
	 * The constructor overwrites this with 1.6, and that value feeds the grid size and every
	 * letter position.
	 */
	private float textScale = 1.0f;
	/**
	 * Pixels added per row on top of the scaled tile height, so rows sit apart.
	 */
	private float verticalSpacing = 10;
	/**
	 * Pixels subtracted per column from the scaled tile width, so each letter is placed closer to
	 * the previous one than a full tile width.
	 */
	private float horizontalSpacing = 25;
	
	//SPRITE TEXT
	private ArrayList<TiledSprite> sprite_text = new ArrayList<TiledSprite>();
	/**
	 * Full-size black rectangle that is the parent of the mail icon and of every letter sprite;
	 * hiding it hides all of them at once.
	 */
	private Rectangle sprite_background;
	private AnimatedSprite sprite_mail;
	/**
	 * Read only by flip, so a change through setFlipped shows up on the next message that is laid
	 * out.
	 */
	private Boolean isFlipped = false;
	/**
	 * True from the first showMessage until clearMessage runs; while it is true, new messages are
	 * queued rather than shown.
	 */
	private Boolean isShowing = false;
	
	//SPRITE POOL
	private SpritePool sprite_pool;
	
	//MESSAGES
	private ArrayList<String> messages = new ArrayList<String>();
	
	//SCREEN PROPERTIES
	private float parentHeight = 0;
	/**
	 * Parent size in pixels; it is used to centre the mail icon and to mirror letter rows when
	 * flipped.
	 */
	private float parentWidth = 0;
	
	public SpriteSMSText(float pWidth, float pHeight, Scene mScene, ITiledTextureRegion nTiledTextureRegionLetters, ITiledTextureRegion nTiledTextureRegionMail, VertexBufferObjectManager mVertexBufferObjectManager){
		parentHeight = pHeight;
		parentWidth = pWidth;
		textScale = 1.6f;
		sprite_pool = new SpritePool(nTiledTextureRegionLetters, mVertexBufferObjectManager);
		
		sprite_mail = new AnimatedSprite(0, 0, nTiledTextureRegionMail, mVertexBufferObjectManager);
		
		// The tile width of the letters region sets the grid cell; for example, with 32 px tiles
		// and an 800x480 parent, maxWidth = (int)(800 / 51.2) = 15 and maxHeight = (int)(480 /
		// 51.2) = 9.
		tileSize = (int) nTiledTextureRegionLetters.getWidth(nTiledTextureRegionLetters.getCurrentTileIndex());
		
		maxWidth = (int) (pWidth / (tileSize * textScale));
		maxHeight = (int) (pHeight / (tileSize * textScale));
		
		sprite_background = new Rectangle(0, 0, pWidth, pHeight, mVertexBufferObjectManager);
		sprite_background.setColor(Color.BLACK);
		// The mail icon is a child of the background, so it is shown and hidden together with the
		// background.
		sprite_background.attachChild(sprite_mail);
		
		mScene.attachChild(sprite_background);
		
		// The background starts hidden; showMessage makes it visible, and clearMessage hides it
		// again.
		sprite_background.setVisible(false);
		
	}

	/**
	 * Synchronized because showDelayedMessages calls it from a timer thread while other callers
	 * may call it as well. The text is formatted here before it is queued, so a queued message
	 * goes through formatMessage once more when showDelayedMessages passes it back in.
	 */
	public synchronized void showMessage(String message) {
		sprite_background.setVisible(true);
		message = formatMessage(message);
		if (isShowing){
			messages.add(message);
		} else {
			isShowing = true;
			showIncomingMessageWarn(message);
		}
	}
	
	/**
	 * Builds a fresh sprite list for the message. The sprites from the previous message were
	 * already handed back to the pool by clearMessage, so dropping the old list releases only the
	 * references.
	 */
	private void showText(final String message) {
		current_position[X] = 0;
		current_position[Y] = 0;
		
		sprite_text.clear();
		sprite_text = null;
		sprite_text = new ArrayList<TiledSprite>();
		
		for (int i = 0; i < message.length(); i ++){
			sprite_text.add(sprite_pool.obtainPoolItem());
			sprite_text.get(sprite_text.size() -1).setScale(textScale);
			// Each sprite is reset to (0,0) before placement; a letter that putSpriteInText wraps
			// back to the first cell keeps this position because that branch sets none.
			sprite_text.get(sprite_text.size() -1).setPosition(0, 0);
			
			putSpriteInText(sprite_text.get(sprite_text.size() -1), message.charAt(i));
		}
		setTextVisible();
	}
	
	private void showIncomingMessageWarn(final String message) {
		sprite_mail.setAlpha(1.0f);
		sprite_mail.setScale(1.0f);
		sprite_mail.setPosition(parentWidth/2 - sprite_mail.getWidth()/2, parentHeight/2 - sprite_mail.getHeight()/2);
		// The icon drops in over 0.5 s from 400 px above the centre to the centre, then pulses in
		// scale (up over 0.2 s, down over 0.5 s, up again over 0.2 s).
		sprite_mail.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.5f, sprite_mail.getX(), sprite_mail.getX(), sprite_mail.getY() - 400,	sprite_mail.getY()), 
				new ScaleModifier(0.2f, 1.0f, 1.2f), new ScaleModifier(0.5f, 1.2f, 1.0f), new ScaleModifier(0.2f, 1.0f, 1.2f)));
		
		// Plays two frames of 300 ms each with a loop count of 4; only the finish callback does
		// work.
		sprite_mail.animate(new long[]{300,300}, 4, new AnimatedSprite.IAnimationListener(){
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,	int pInitialLoopCount) {
				
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,	int pRemainingLoopCount, int pInitialLoopCount) {
				
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
				
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// The icon shrinks to zero, moves 150 px down and fades out over 0.2 s, while
				// showText starts the letters at the same time rather than after the exit ends.
				sprite_mail.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.2f, 1.0f, 0.0f), new MoveByModifier(0.2f, 0, 150), new AlphaModifier(0.2f, 1, 0)));
				showText(message);
			}
		});
	}
	
	/**
	 * Drops a space that falls on index 10, 20, 30 and so on, with each index checked in the
	 * already-shortened string. For example, "0123456789 abc" has a space at index 10 and becomes
	 * "0123456789abc". Index 0 is never touched, and an empty string is returned unchanged.
	 */
	private String formatMessage(String message){
		for (int position =  0; position < message.length(); position += 10){
			if ((position != 0) && (message.charAt(position) == ' ')){
				message = message.substring(0, position).concat(message.substring(position + 1));
			}
		}
		
		return message;
	}

	private void putSpriteInText(final TiledSprite letter, final char character){
		// A row holds columns 0 through maxWidth + 2 before it wraps; with maxWidth 15 that is 18
		// letters, and the 19th starts the next row at column 0.
		if (current_position[X] > maxWidth + 2){
			current_position[Y] ++;
			current_position[X] = 0;
			// Once the rows run past maxHeight, placement starts over at the top-left, so later
			// letters are drawn over earlier ones.
			if (current_position[Y] >= maxHeight){
				//Out of rows: wrap back to the first position.
				current_position[X] = 0;
				current_position[Y] = 0;
			} else {
				// Column step is tileSize*textScale - horizontalSpacing and row step is
				// tileSize*textScale + verticalSpacing, with a fixed 10 px left shift. With 32 px
				// tiles, column 3 gives x = 3*51.2 - 75 - 10 = 68.6, and row 2 gives y = 2*51.2 +
				// 20 = 122.4.
				letter.setPosition(
						(current_position[X] * (tileSize * textScale)) -  (horizontalSpacing * current_position[X]) - 10, 
						(current_position[Y] * (tileSize * textScale)) + (verticalSpacing * current_position[Y]));
			}
		} else {
			letter.setPosition(
					(current_position[X] * (tileSize * textScale)) -  (horizontalSpacing * current_position[X]) - 10, 
					(current_position[Y] * (tileSize * textScale)) + (verticalSpacing * current_position[Y]));
		}
		
		// The tile is chosen after positioning, and the column advances only afterwards, so the
		// next call sees the cell after this one.
		switchLetter(letter, character);
		
		current_position[X] ++;
	}
	
	private void setTextVisible(){
		for (int i = 0; i < sprite_text.size(); i++){
			// Only sprites with no parent are attached, so a sprite that already has a parent is
			// not attached a second time.
			if(!sprite_text.get(i).hasParent()){
				sprite_background.attachChild(sprite_text.get(i));
			}
		}
		
		// Mirroring has to happen after every letter has its final grid position, and before the
		// fade-in chain starts.
		flip();
		showAndElipseMessage(0);
	}

	/**
	 * Reveals the letters through a chain of callbacks. Each step fades one letter in from alpha 0
	 * to 1 over 0.1 s, and its finish starts the step for the next index. Indexes 39, 79, ..., 319
	 * close a 40-letter page, the same count as MAX_SMS_SIZE: they hold for 5 s, then set every
	 * letter's alpha to 0 before the next page. The last letter also holds 5 s, and its step then
	 * calls one past the end, which clears the message.
	 */
	private void showAndElipseMessage(final int cursorPosition){
		
		// The last index is tested first, so a message whose final letter falls on a page boundary
		// ends through this branch.
		if (cursorPosition == sprite_text.size() - 1){
			sprite_text.get(cursorPosition).registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.1f, 0, 1), 
					new DelayModifier(5, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							for (int i = 0; i < sprite_text.size(); i ++){
								sprite_text.get(i).setAlpha(0.0f);
							}
							
							showAndElipseMessage(cursorPosition + 1);
						}
			})));
		} else if (cursorPosition > sprite_text.size() - 1){
				clearMessage();
		} else {
			// Page-end indexes are listed out for the first eight pages only; a letter beyond
			// index 319 falls through to the plain fade-in unless it is the last one.
			if (
					(cursorPosition == 39) || (cursorPosition == 79) || (cursorPosition == 119) || (cursorPosition == 159) ||
					(cursorPosition == 199) || (cursorPosition == 239) || (cursorPosition == 279) || (cursorPosition == 319)){

					sprite_text.get(cursorPosition).registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.1f, 0, 1), 
							new DelayModifier(5, new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									for (int i = 0; i < sprite_text.size(); i ++){
										sprite_text.get(i).setAlpha(0.0f);
									}
									
									showAndElipseMessage(cursorPosition + 1);
								}
					})));
			} else {
				// Plain letter: the next fade starts as soon as this 0.1 s fade ends, so letters
				// appear about ten per second.
				sprite_text.get(cursorPosition).registerEntityModifier(new AlphaModifier(0.1f, 0, 1, new IEntityModifier.IEntityModifierListener() {
				
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						showAndElipseMessage(cursorPosition + 1);
					}
				}));
			}
		}
		
	}
	
	/**
	 * Ends a message: it returns the sprites to the pool, hides the background and clears
	 * isShowing, so a showMessage call arriving now is shown directly rather than queued.
	 */
	private void clearMessage(){
		for (int i = 0; i < sprite_text.size(); i++) {
			sprite_pool.recyclePoolItem(sprite_text.get(i));
		}
		
		sprite_background.setVisible(false);
		isShowing = false;
		
		final Timer mTimer = new Timer();
		// java.util.Timer runs this task on its own thread after a 1 second gap, not on the
		// engine's update thread. The task is its only one, so the timer ends with it.
		mTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				showDelayedMessages();
				mTimer.cancel();
			}
		}, 1000);
		
	}
	
	/**
	 * Takes the most recently queued message first (last in, first out) and removes it after
	 * showMessage has started it. showMessage sets isShowing again, so any older queued messages
	 * wait for the next clear.
	 */
	private synchronized void showDelayedMessages(){
		if(!messages.isEmpty()){
			showMessage(messages.get(messages.size() -1));
			messages.remove(messages.size() -1);
		}
	}

	/**
	 * Sets each letter's vertical flip from isFlipped. Setting it to false as well resets pooled
	 * sprites that were flipped for an earlier message.
	 */
	private void flip(){
		for (int i = 0; i < sprite_text.size(); i++) {
			sprite_text.get(i).setFlippedVertical(isFlipped);
			if (isFlipped){
				// Mirrors the row top to bottom within the parent height. With parentHeight 480, y
				// 0 and a scaled height of 51.2, the letter moves to y = 428.8.
				sprite_text.get(i).setY(parentHeight - sprite_text.get(i).getY() - sprite_text.get(i).getHeightScaled());
			}
		}
		
	}
	
	/**
	 * Only stores the flag; letters already on screen are not changed until the next message runs
	 * flip.
	 */
	public void setFlipped(Boolean isFlipped){
		this.isFlipped = isFlipped;
	}
	
	/**
	 * True while a message is being animated, and false once clearMessage runs.
	 */
	public Boolean isShowing(){
		return isShowing;
	}
	
	/**
	 * Puts the layout cursor back on the top-left cell, the same reset showText does at its start.
	 */
	private void waitAndFade(){
		current_position[X] = 0;
		current_position[Y] = 0;
	}
	
	/**
	 * A US-locale Collator is built on each call, and the character is compared with each literal
	 * in turn until a branch matches.
	 */
	private void switchLetter(TiledSprite letter, char character){
		Collator collator=Collator.getInstance(Locale.US);
		collator.setStrength(Collator.PRIMARY);
		// Primary strength makes case and accents irrelevant, so "A" and "a" both match here and
		// accented letters match their base letter; the first matching branch wins, so branch
		// order decides which tile an accented character gets. Only c-cedilla skips the "c"
		// branch, for its own tile.
		if (collator.compare(String.valueOf(character), "a") == 0){
			letter.setCurrentTileIndex(lt_A);
		} else if (collator.compare(String.valueOf(character), "b") == 0){
			letter.setCurrentTileIndex(lt_B);
		} else if (collator.compare(String.valueOf(character), "c") == 0 && Character.toLowerCase(character) != '\u00e7'){
			letter.setCurrentTileIndex(lt_C);
		} else if (collator.compare(String.valueOf(character), "d") == 0){
			letter.setCurrentTileIndex(lt_D);
		} else if (collator.compare(String.valueOf(character), "e") == 0){
			letter.setCurrentTileIndex(lt_E);
		} else if (collator.compare(String.valueOf(character), "f") == 0){
			letter.setCurrentTileIndex(lt_F);
		} else if (collator.compare(String.valueOf(character), "g") == 0){
			letter.setCurrentTileIndex(lt_G);
		} else if (collator.compare(String.valueOf(character), "h") == 0){
			letter.setCurrentTileIndex(lt_H);
		} else if (collator.compare(String.valueOf(character), "i") == 0){
			letter.setCurrentTileIndex(lt_I);
		} else if (collator.compare(String.valueOf(character), "j") == 0){
			letter.setCurrentTileIndex(lt_J);
		} else if (collator.compare(String.valueOf(character), "k") == 0){
			letter.setCurrentTileIndex(lt_K);
		} else if (collator.compare(String.valueOf(character), "l") == 0){
			letter.setCurrentTileIndex(lt_L);
		} else if (collator.compare(String.valueOf(character), "m") == 0){
			letter.setCurrentTileIndex(lt_M);
		} else if (collator.compare(String.valueOf(character), "n") == 0){
			letter.setCurrentTileIndex(lt_N);
		} else if (collator.compare(String.valueOf(character), "o") == 0){
			letter.setCurrentTileIndex(lt_O);
		} else if (collator.compare(String.valueOf(character), "p") == 0){
			letter.setCurrentTileIndex(lt_P);
		} else if (collator.compare(String.valueOf(character), "q") == 0){
			letter.setCurrentTileIndex(lt_Q);
		} else if (collator.compare(String.valueOf(character), "r") == 0){
			letter.setCurrentTileIndex(lt_R);
		} else if (collator.compare(String.valueOf(character), "s") == 0){
			letter.setCurrentTileIndex(lt_S);
		} else if (collator.compare(String.valueOf(character), "t") == 0){
			letter.setCurrentTileIndex(lt_T);
		} else if (collator.compare(String.valueOf(character), "u") == 0){
			letter.setCurrentTileIndex(lt_U);
		} else if (collator.compare(String.valueOf(character), "v") == 0){
			letter.setCurrentTileIndex(lt_V);
		} else if (collator.compare(String.valueOf(character), "w") == 0){
			letter.setCurrentTileIndex(lt_W);
		} else if (collator.compare(String.valueOf(character), "x") == 0){
			letter.setCurrentTileIndex(lt_X);
		} else if (collator.compare(String.valueOf(character), "y") == 0){
			letter.setCurrentTileIndex(lt_Y);
		} else if (collator.compare(String.valueOf(character), "z") == 0){
			letter.setCurrentTileIndex(lt_Z);
		} else if (collator.compare(String.valueOf(character), "0") == 0){
			letter.setCurrentTileIndex(lt_0);
		} else if (collator.compare(String.valueOf(character), "1") == 0){
			letter.setCurrentTileIndex(lt_1);
		} else if (collator.compare(String.valueOf(character), "2") == 0){
			letter.setCurrentTileIndex(lt_2);
		} else if (collator.compare(String.valueOf(character), "3") == 0){
			letter.setCurrentTileIndex(lt_3);
		} else if (collator.compare(String.valueOf(character), "4") == 0){
			letter.setCurrentTileIndex(lt_4);
		} else if (collator.compare(String.valueOf(character), "5") == 0){
			letter.setCurrentTileIndex(lt_5);
		} else if (collator.compare(String.valueOf(character), "6") == 0){
			letter.setCurrentTileIndex(lt_6);
		} else if (collator.compare(String.valueOf(character), "7") == 0){
			letter.setCurrentTileIndex(lt_7);
		} else if (collator.compare(String.valueOf(character), "8") == 0){
			letter.setCurrentTileIndex(lt_8);
		} else if (collator.compare(String.valueOf(character), "9") == 0){
			letter.setCurrentTileIndex(lt_9);
		} else if (collator.compare(String.valueOf(character), " ") == 0){
			letter.setCurrentTileIndex(lt_blank);
		} else if (collator.compare(String.valueOf(character), "\u00ac") == 0){
			letter.setCurrentTileIndex(lt_eye_flicker);
		} else if (collator.compare(String.valueOf(character), "\u00b4") == 0){
			letter.setCurrentTileIndex(lt_acento);
		} else if (collator.compare(String.valueOf(character), "`") == 0){
			letter.setCurrentTileIndex(lt_acento_invertido);
		} else if (collator.compare(String.valueOf(character), "|") == 0){
			letter.setCurrentTileIndex(lt_barra);
		} else if (collator.compare(String.valueOf(character), "\u00a3") == 0){
			letter.setCurrentTileIndex(lt_libra);
		} else if (collator.compare(String.valueOf(character), "\u00a2") == 0){
			letter.setCurrentTileIndex(lt_cent);
		} else if (collator.compare(String.valueOf(character), ",") == 0){
			letter.setCurrentTileIndex(lt_coma);
		} else if (collator.compare(String.valueOf(character), ".") == 0){
			letter.setCurrentTileIndex(lt_dot);
		} else if (collator.compare(String.valueOf(character), ";") == 0){
			letter.setCurrentTileIndex(lt_dot_and_coma);
		} else if (collator.compare(String.valueOf(character), ":") == 0){
			letter.setCurrentTileIndex(lt_double_dot);
		} else if (collator.compare(String.valueOf(character), "<") == 0){
			letter.setCurrentTileIndex(lt_less_then);
		} else if (collator.compare(String.valueOf(character), ">") == 0){
			letter.setCurrentTileIndex(lt_greater_then);
		} else if (collator.compare(String.valueOf(character), "[") == 0){
			letter.setCurrentTileIndex(lt_colchete_open);
		} else if (collator.compare(String.valueOf(character), "]") == 0){
			letter.setCurrentTileIndex(lt_colchete_closed);
		} else if (collator.compare(String.valueOf(character), "(") == 0){
			letter.setCurrentTileIndex(lt_parentheses_open);
		} else if (collator.compare(String.valueOf(character), ")") == 0){
			letter.setCurrentTileIndex(lt_parentheses_closed);
		} else if (collator.compare(String.valueOf(character), "_") == 0){
			letter.setCurrentTileIndex(lt_underline);
		} else if (collator.compare(String.valueOf(character), "+") == 0){
			letter.setCurrentTileIndex(lt_plus);
		} else if (collator.compare(String.valueOf(character), "-") == 0){
			letter.setCurrentTileIndex(lt_minus);
		} else if (collator.compare(String.valueOf(character), "=") == 0){
			letter.setCurrentTileIndex(lt_equals);
		} else if (collator.compare(String.valueOf(character), "#") == 0){
			letter.setCurrentTileIndex(lt_hashtag);
		} else if (collator.compare(String.valueOf(character), "@") == 0){
			letter.setCurrentTileIndex(lt_at);
		} else if (collator.compare(String.valueOf(character), "!") == 0){
			letter.setCurrentTileIndex(lt_exclamation);
		} else if (collator.compare(String.valueOf(character), "?") == 0){
			letter.setCurrentTileIndex(lt_interrogation);
		} else if (collator.compare(String.valueOf(character), "/") == 0){
			letter.setCurrentTileIndex(lt_slash_left);
		} else if (collator.compare(String.valueOf(character), "\\") == 0){
			letter.setCurrentTileIndex(lt_slash_right);
		} else if (collator.compare(String.valueOf(character), "&") == 0){
			letter.setCurrentTileIndex(lt_and);
		} else if (collator.compare(String.valueOf(character), "$") == 0){
			letter.setCurrentTileIndex(lt_cifran);
		} else if (collator.compare(String.valueOf(character), "*") == 0){
			letter.setCurrentTileIndex(lt_asterisk);
		} else if (collator.compare(String.valueOf(character), "'") == 0){
			letter.setCurrentTileIndex(lt_apostrophe);
		} else if (collator.compare(String.valueOf(character), "\"") == 0){
			letter.setCurrentTileIndex(lt_quote);
		} else if (collator.compare(String.valueOf(character), "%") == 0){
			letter.setCurrentTileIndex(lt_percentage);
		} else if (collator.compare(String.valueOf(character), "~") == 0){
			letter.setCurrentTileIndex(lt_tilde);
		} else if (collator.compare(String.valueOf(character), "^") == 0){
			letter.setCurrentTileIndex(lt_circunflexo);
		} else if (collator.compare(String.valueOf(character), "{") == 0){
			letter.setCurrentTileIndex(lt_curly_brace_open);
		} else if (collator.compare(String.valueOf(character), "}") == 0){
			letter.setCurrentTileIndex(lt_curly_braces_closed);
		} else if (collator.compare(String.valueOf(character), "\u00e7") == 0){
			letter.setCurrentTileIndex(lt_cedilha);
		} else {
			// Any character that matches no branch above gets the lt_undefined tile rather than
			// being skipped, so the letter count and page breaks still follow the string length.
			letter.setCurrentTileIndex(lt_undefined);
		} 
		
	}
}
