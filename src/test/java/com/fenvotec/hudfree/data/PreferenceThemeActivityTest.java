/*
 * Tests for PreferenceThemeActivity start it through start, which also builds Preferences on the
 * same activity so stored choices can be read back. choose clicks a row, reads the dialog's title,
 * picks an item, and asserts the dialog closed. It picks through the dialog's ListView when it
 * shows one, or through the shadow's item click otherwise. The tests check that each pick stores a
 * value and updates the row's summary and widget layout. They also check that the single-colour
 * and single-font switches change titles and turn the per-part rows on or off. The last test
 * follows the preview, menu, home and back intents.
 */
package com.fenvotec.hudfree.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import com.fenvotec.hudfree.HUDActivity;
import com.fenvotec.hudfree.R;
import com.fenvotec.hudfree.feedback.FeedbackFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The theme screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceThemeActivityTest {

	private PreferenceThemeActivity activity;
	private Preferences prefs;

	/**
	 * Replaces both fields, so after a restart the helpers act on the new activity.
	 */
	private void start(Intent intent) {
		activity = Robolectric.buildActivity(PreferenceThemeActivity.class, intent).setup().get();
		// Built on the activity, so it reads the same stored values the screen writes.
		prefs = new Preferences(activity);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Preference row(String key) {
		return activity.findPreference(key);
	}

	private void click(String key) {
		row(key).performClick(activity.getPreferenceScreen());
		// Lets handlers posted by the click run before the caller checks the result.
		idle();
	}

	/** Clicks the row, picks the list item at position and returns the dialog's title. */
	private String choose(String key, int position) {
		click(key);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		String title = shadowOf(dialog).getTitle().toString();
		if (shadowOf(dialog).getView() instanceof ListView)
			((ListView) shadowOf(dialog).getView()).performItemClick(null, position, position);
		else
			shadowOf(dialog).clickOnItem(position);
		idle();
		// Picking an item must close the dialog.
		assertFalse(dialog.isShowing());
		return title;
	}

	/** The row's summary and widget layout. */
	private void assertShown(String key, String summary, int widget) {
		assertEquals(key, summary, row(key).getSummary().toString());
		// The widget layout is the swatch or font sample shown beside the row.
		assertEquals(key, widget, row(key).getWidgetLayoutResource());
	}

	private String string(int id) {
		return activity.getString(id);
	}

	@Test
	public void layoutAndAnimationListsStoreTheChoiceAndShowItsName() {
		start(new Intent());
		// These are the summaries before any choice is made.
		assertEquals("Digital 1", row("selectedLayoutType").getSummary().toString());
		assertEquals("Grow and shrink", row("selectedAnimationType").getSummary().toString());
		// Layout item 0 stores "analogic_1" and shows "Analog 1". Animation item 2 stores
		// "grow_and_shrink_inversed".
		choose("selectedLayoutType", 0);
		assertEquals("analogic_1", prefs.getActiveLayout());
		assertEquals("Analog 1", row("selectedLayoutType").getSummary().toString());
		choose("selectedAnimationType", 2);
		assertEquals("grow_and_shrink_inversed", prefs.getActiveAnimation());
		assertEquals("Grow and shrink inversed", row("selectedAnimationType").getSummary().toString());
	}

	@Test
	public void colourDialogsStoreTheChoiceAndSingleColourSwitchesTheRows() {
		start(new Intent());
		// Single colour (default): one main colour, clock and unit rows off without swatch.
		assertEquals(string(R.string.prefs_theme_default_color), row("selectedColorStyle").getTitle().toString());
		// In single-colour mode the clock and unit rows are disabled and show an empty widget.
		for (String key : new String[] { "selectedClockColorStyle", "selectedUnitColorStyle" }) {
			assertFalse(key, row(key).isEnabled());
			assertEquals(key, R.layout.widget_layout_empty, row(key).getWidgetLayoutResource());
		}
		assertShown("selectedExtrasColorStyle", "Red", R.layout.widget_layout_color_red);
		// With single colour on, the dialog has the default-colour title. Item 12 stores "0,255,0"
		// and shows Green.
		assertEquals(string(R.string.dialog_prefs_theme_default_color), choose("selectedColorStyle", 12));
		assertEquals("0,255,0", prefs.getActiveColor());
		assertShown("selectedColorStyle", "Green", R.layout.widget_layout_color_green);
		// The extras row is enabled whatever the switch says. Item 19 stores "0,0,255" and shows
		// Dark blue.
		assertEquals(string(R.string.dialog_prefs_theme_extras_color), choose("selectedExtrasColorStyle", 19));
		assertEquals("0,0,255", prefs.getActiveExtrasColor());
		assertShown("selectedExtrasColorStyle", "Dark blue", R.layout.widget_layout_color_dark_blue);

		// Turning single colour off changes the main title and enables the clock row, with White
		// as its starting swatch.
		click("isSingleColorEnabled");
		assertFalse(prefs.isSingleColorEnabled());
		assertEquals(string(R.string.prefs_theme_color), row("selectedColorStyle").getTitle().toString());
		assertTrue(row("selectedClockColorStyle").isEnabled());
		assertShown("selectedClockColorStyle", "White", R.layout.widget_layout_color_white);
		// The dialog title is now the font-colour one. Item 6 stores "255,0,0" and shows Red.
		assertEquals(string(R.string.dialog_prefs_theme_font_color), choose("selectedColorStyle", 6));
		assertEquals("255,0,0", prefs.getActiveColor());
		assertShown("selectedColorStyle", "Red", R.layout.widget_layout_color_red);
		// Clock item 29 stores "0,0,0" (Black). Unit item 9 below stores "252,255,45" (Yellow).
		assertEquals(string(R.string.dialog_prefs_theme_clock_color), choose("selectedClockColorStyle", 29));
		assertEquals("0,0,0", prefs.getActiveClockColor());
		assertShown("selectedClockColorStyle", "Black", R.layout.widget_layout_color_black);
		assertEquals(string(R.string.dialog_prefs_theme_unit_color), choose("selectedUnitColorStyle", 9));
		assertEquals("252,255,45", prefs.getActiveUnitColor());
		assertShown("selectedUnitColorStyle", "Yellow", R.layout.widget_layout_color_yellow);

		// Turning single colour back on disables both rows again. The stored clock and unit
		// colours are not checked here.
		click("isSingleColorEnabled");
		assertFalse(row("selectedClockColorStyle").isEnabled());
		assertFalse(row("selectedUnitColorStyle").isEnabled());
	}

	@Test
	public void fontDialogsStoreTheChoiceAndSingleFontSwitchesTheRows() {
		start(new Intent());
		assertEquals(string(R.string.prefs_theme_default_font), row("selectedSpeedFont").getTitle().toString());
		assertFalse(row("selectedClockFont").isEnabled());
		assertFalse(row("selectedUnitFont").isEnabled());
		// Dark Knight is the starting speed font. Item 1 below stores "autumn_leaves".
		assertShown("selectedSpeedFont", "Dark Knight", R.layout.widget_layout_font_dark_knight);
		assertEquals(string(R.string.dialog_prefs_theme_default_font), choose("selectedSpeedFont", 1));
		assertEquals("autumn_leaves", prefs.getActiveHUDFont());
		assertShown("selectedSpeedFont", "Autumn Leaves", R.layout.widget_layout_font_autumn_leaves);

		// Turning single font off enables the clock and unit rows. The unit row uses its own
		// "_unit" widget layouts.
		click("isSingleFontEnabled");
		assertFalse(prefs.isSingleFontEnabled());
		assertEquals(string(R.string.prefs_theme_font), row("selectedSpeedFont").getTitle().toString());
		assertTrue(row("selectedClockFont").isEnabled());
		assertTrue(row("selectedUnitFont").isEnabled());
		assertShown("selectedClockFont", "Digital", R.layout.widget_layout_font_digital);
		assertShown("selectedUnitFont", "Dark Knight", R.layout.widget_layout_font_dark_knight_unit);
		// Item 2 stores "defused", clock item 5 stores "sunday_morning", and unit item 6 stores
		// "full_moon".
		assertEquals(string(R.string.dialog_prefs_theme_hud_font), choose("selectedSpeedFont", 2));
		assertEquals("defused", prefs.getActiveHUDFont());
		assertShown("selectedSpeedFont", "Defused", R.layout.widget_layout_font_defused);
		assertEquals(string(R.string.dialog_prefs_theme_clock_font), choose("selectedClockFont", 5));
		assertEquals("sunday_morning", prefs.getActiveClockFont());
		assertShown("selectedClockFont", "Sunday Morning", R.layout.widget_layout_font_sunday_morning);
		assertEquals(string(R.string.dialog_prefs_theme_unit_font), choose("selectedUnitFont", 6));
		assertEquals("full_moon", prefs.getActiveUnitFont());
		assertShown("selectedUnitFont", "Full Moon", R.layout.widget_layout_font_full_moon_unit);

		// Turning single font back on disables the clock row and empties the unit row's widget.
		click("isSingleFontEnabled");
		assertFalse(row("selectedClockFont").isEnabled());
		assertEquals(R.layout.widget_layout_empty, row("selectedUnitFont").getWidgetLayoutResource());
	}

	@Test
	public void previewMenuHomeAndBack() {
		// mIsPremium is false here, and home must pass it on; the getter's default of true makes a
		// missing extra fail.
		start(new Intent().putExtra("mIsPremium", false));
		click("prefPreview");
		Intent preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(HUDActivity.class.getName(), preview.getComponent().getClassName());
		assertTrue(preview.getBooleanExtra("isPreview", false));
		// The default of true proves the preview is started with isHUD present and false.
		assertFalse(preview.getBooleanExtra("isHUD", true));
		shadowOf(activity).clickMenuItem(R.id.menu_preview);
		preview = shadowOf(activity).getNextStartedActivity();
		assertEquals(HUDActivity.class.getName(), preview.getComponent().getClassName());
		assertTrue(preview.getBooleanExtra("isPreview", false));
		shadowOf(activity).clickMenuItem(R.id.menu_report_a_problem);
		assertEquals(FeedbackFormActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Home goes back to the options screen, not the launcher, and finishes this one.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		Intent options = shadowOf(activity).getNextStartedActivity();
		assertEquals(PreferenceOptionsActivity.class.getName(), options.getComponent().getClassName());
		assertFalse(options.getBooleanExtra("mIsPremium", true));
		assertTrue(activity.isFinishing());

		// Opened from the HUD, back returns to it in the same mode. With no extras, back only
		// finishes.
		start(new Intent().putExtra("isFromHUD", true).putExtra("isHUD", true));
		activity.onBackPressed();
		Intent hud = shadowOf(activity).getNextStartedActivity();
		assertEquals(HUDActivity.class.getName(), hud.getComponent().getClassName());
		assertTrue(hud.getBooleanExtra("isHUD", false));
		assertTrue(activity.isFinishing());

		start(new Intent());
		activity.onBackPressed();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
