/*
 * Drives SpriteSMSText in a bare Scene, advancing scene time in 0.05 s steps with run(), and reads
 * its letter sprites and mail icon by reflection. The first message shows at once and later ones
 * wait. nextShown() waits for the timer thread to bring up the next message, reads its letter
 * tiles, then runs the scene long enough for that message to end.
 */
package com.fenvotec.hudfree.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SpriteSMSText's queue (newest waiting message first) and its line wrap. */
@RunWith(RobolectricTestRunner.class)
public class SpriteSMSTextTest {

	private final Scene scene = new Scene();
	// 800 x 480 with 32 px letters at scale 1.6: rows of 15 + 3 letters, 9 rows.
	private final SpriteSMSText sms = new SpriteSMSText(800, 480, scene, new TiledTextureRegion(32, 32, 128),
			new TiledTextureRegion(64, 64, 2), new VertexBufferObjectManager());

	private void run(float seconds) {
		// Each pass updates the scene by 0.05 s, so 3.1 s takes about 62 passes.
		for (float t = 0; t < seconds; t += 0.05f)
			scene.onUpdate(0.05f);
	}

	private List<TiledSprite> letters() {
		return getField(sms, "sprite_text");
	}

	/**
	 * The tiles of the message on screen, once the mail icon is done. A waiting message is started
	 * on a timer thread, and starting the icon's animation is the last thing that does.
	 */
	private String nextShown() throws InterruptedException {
		AnimatedSprite mail = getField(sms, "sprite_mail");
		// Waits up to 4 s of real time, polling every 50 ms.
		long end = System.currentTimeMillis() + 4000;
		while (!sms.isShowing() || !mail.isAnimationRunning()) {
			assertTrue("next message", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
		// Runs 3.1 s of scene time before reading the letters, then 7 s more so the message
		// finishes and the next waiting one can start.
		run(3.1f);
		StringBuilder s = new StringBuilder();
		for (TiledSprite letter : letters())
			s.append(letter.getCurrentTileIndex()).append(' ');
		run(7);
		return s.toString().trim();
	}

	@Test
	public void waitingMessagesShowNewestFirst() throws Exception {
		// A shows at once; B and C queue while it is on screen.
		sms.showMessage("A");
		sms.showMessage("B");
		sms.showMessage("C");
		assertEquals("8", nextShown()); // A
		assertEquals("10", nextShown()); // C, queued last
		assertEquals("9", nextShown()); // B
	}

	@Test
	public void rowWrapsAfterEighteenLetters() {
		sms.showMessage("ABCDEFGHIJKLMNOPQRSTU");
		run(3.1f);
		List<TiledSprite> text = letters();
		assertEquals(21, text.size());
		// Each letter is 32 × 1.6 = 51.2 px wide and neighbours overlap by 25, so columns step
		// 26.2 px from x = -10. Letter 17, the last of row one, sits at 17 × 26.2 - 10 = 435.4.
		float column = 32 * 1.6f - 25;
		assertEquals(17 * column - 10, text.get(17).getX(), 0.01f);
		assertEquals(0, text.get(17).getY(), 0.01f);
		// Letter 18 starts row two at x = -10, one letter height plus 10 lower, at y = 61.2.
		assertEquals(-10, text.get(18).getX(), 0.01f);
		assertEquals(32 * 1.6f + 10, text.get(18).getY(), 0.01f);
		assertEquals(column - 10, text.get(19).getX(), 0.01f);
		assertEquals(text.get(18).getY(), text.get(19).getY(), 0.01f);
	}
}
