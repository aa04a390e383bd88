/*
 * Shows the theme settings screen, where the user picks the HUD's colors, fonts, layout and
 * animation, and keeps each row's summary text and small preview widget in step with the stored
 * values. Tapping a color or font row opens a list dialog built in onCreateDialog. Picking an
 * entry writes the matching value through Preferences, and while the listener is registered that
 * change reaches onSharedPreferenceChanged, which refreshes the affected rows. onResume rebuilds
 * every row from Preferences and then registers the listener, and onPause removes it, so changes
 * made while the screen is hidden are shown on return. Each display name is found by scanning a
 * value array and taking the name at the same index.
 */
package com.fenvotec.hudfree.data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.fenvotec.hudfree.HUDActivity;
import com.fenvotec.hudfree.R;
import com.fenvotec.hudfree.feedback.FeedbackFormActivity;

/**
 * Registers itself as the shared-preference listener, so this activity both shows the settings
 * rows and reacts when a dialog in it writes a new value.
 */
public class PreferenceThemeActivity extends SherlockPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * Created in onCreate and used for every read and write of the theme values, so every callback
     * below assumes onCreate has already run.
     */
    private Preferences prefs;

    /**
     * Row objects looked up by key in onCreate; later code changes only their title, summary,
     * enabled state and widget layout, never the stored values.
     */
    private Preference btn_prf_font, btn_prf_layout, btn_prf_preview, btn_prf_color, btn_prf_clock_color, btn_prf_extras_color, btn_prf_clock_font, btn_prf_unit_color,
                        btn_prf_animation, btn_prf_unit_font;

    /**
     * These strings are passed to findPreference and compared with the key handed to
     * onSharedPreferenceChanged, so each must equal the stored preference key exactly or its row
     * will not be found or refreshed.
     */
    private String selectedSpeedFont="selectedSpeedFont", prefPreview = "prefPreview", selectedLayoutType ="selectedLayoutType", selectedAnimationType = "selectedAnimationType",
                        selectedClockColorStyle="selectedClockColorStyle", selectedColorStyle = "selectedColorStyle", selectedExtrasColorStyle ="selectedExtrasColorStyle",
                        selectedClockFont = "selectedClockFont", selectedUnitFont = "selectedUnitFont", selectedUnitColorStyle = "selectedUnitColorStyle",
                        isSingleColorEnabled = "isSingleColorEnabled", isSingleFontEnabled = "isSingleFontEnabled";

    /**
     * Parallel name/value pairs: the name at index i is what the screen shows for the value at
     * index i, so each pair must have the same length and order, or the lookups below show the
     * wrong name or index past the end.
     */
    private String[] color_values, color_names, layout_values, layout_name, animation_value, animation_name, hud_values, hud_names;

    /**
     * Filled by onCreateDialog so that each list's click handler can dismiss the dialog that
     * contains it.
     */
    private Dialog dialog_hud_color, dialog_clock_color, dialog_extras_color, dialog_default_color, dialog_unit_color, dialog_hud_font, dialog_default_font,
                    dialog_clock_font, dialog_unit_font;
    /**
     * Ids passed to showDialog and matched in onCreateDialog; each must be distinct, or two rows
     * would share one dialog.
     */
    private int DIALOG_FONT_COLOR = 0, DIALOG_CLOCK_COLOR = 1, DIALOG_EXTRAS_COLOR = 2, DIALOG_HUD_FONT = 3, DIALOG_CLOCK_FONT = 4, DIALOG_UNIT_FONT = 5,
                        DIALOG_UNIT_COLOR =6,DIALOG_DEFAULT_COLOR = 7, DIALOG_DEFAULT_FONT = 8;

    /**
     * Static, so one value is shared by every instance; it is read at the start of each onCreate.
     */
    public static int THEME = R.style.Theme_Sherlock_Light_DarkActionBar;

    /**
     * Flags copied from the launching intent in onCreate; isFromHUD and isHUD steer back
     * navigation and mIsPremium is passed on to the options screen.
     */
    private Boolean isFromHUD = false, isHUD = false, mIsPremium = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Kept only so that onBackPressed can hand the same flag back to HUDActivity.
        isHUD = getIntent().getBooleanExtra("isHUD", false);
        isFromHUD = getIntent().getBooleanExtra("isFromHUD", false);

        // The theme has to be set before super.onCreate builds any views, or it would not apply to
        // this screen.
        setTheme(THEME);

        // Defaults to true, so an intent without this extra is treated as premium and the ad
        // layout is used only when the extra is explicitly false.
        mIsPremium = getIntent().getBooleanExtra("mIsPremium", true);

        super.onCreate(savedInstanceState);

        // When premium is true, no layout is set here and the activity keeps its default
        // preference list layout.
        if (!mIsPremium)
            setContentView(R.layout.preference_activity_with_adview_auto_load); //Non-premium users get the preference layout with an ad view

        // Built after super.onCreate so that the activity is fully set up as a Context before
        // Preferences uses it.
        prefs = new Preferences(this);

        // Loaded once per creation; the dialogs and every summary lookup index into these arrays
        // by position.
        color_names = getResources().getStringArray(R.array.available_colors);
        color_values = getResources().getStringArray(R.array.available_colors_values);

        hud_names = getResources().getStringArray(R.array.available_huds);
        hud_values = getResources().getStringArray(R.array.available_huds_values);

        layout_name = getResources().getStringArray(R.array.available_layouts);
        layout_values = getResources().getStringArray(R.array.available_layouts_values);

        animation_name = getResources().getStringArray(R.array.available_animation_types);
        animation_value = getResources().getStringArray(R.array.available_animation_types_values);

        // Must run before the findPreference calls below; until the rows are added from this
        // resource, findPreference returns null and the next setOnPreferenceClickListener would
        // throw.
        addPreferencesFromResource(R.xml.preferences_themes);

        getSherlock().getActionBar().setDisplayHomeAsUpEnabled(true); //Enable support for toggling the UP indicator and making it function as an action to go 'home' via a standard menu item.

        btn_prf_preview = findPreference(prefPreview);
        // Returns true to mark the click handled. The preview opens HUDActivity in preview mode
        // with isHUD false, as the menu's preview item also does.
        btn_prf_preview.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                Intent intent_preview = new Intent(PreferenceThemeActivity.this, HUDActivity.class);
                intent_preview.putExtra("isHUD", false);
                intent_preview.putExtra("isPreview", true);
                startActivity(intent_preview);

                return true;
            }
        });

        // The layout and animation rows get no click listener here; only their summaries are
        // updated, by onResume and by the listener.
        btn_prf_layout = findPreference(selectedLayoutType);

        btn_prf_animation = findPreference(selectedAnimationType);

        btn_prf_color = findPreference(selectedColorStyle);
        // In single-color mode the default-color dialog opens, otherwise the font-color dialog;
        // both write through setActiveColor, so only the dialog title differs.
        btn_prf_color.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {
                if(prefs.isSingleColorEnabled()){
                    showDialog(DIALOG_DEFAULT_COLOR);
                }else{
                    showDialog(DIALOG_FONT_COLOR);
                }
                // Returning false leaves the click unconsumed, so the framework's own click
                // handling still runs after the dialog is shown.
                return false;
            }
        });

        btn_prf_clock_color = findPreference(selectedClockColorStyle);
        // The clock color dialog writes setActiveClockColor. In single-color mode this row is
        // disabled by onResume and the listener, so it cannot be tapped then.
        btn_prf_clock_color.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {

                showDialog(DIALOG_CLOCK_COLOR);

                return false;
            }
        });

        btn_prf_extras_color = findPreference(selectedExtrasColorStyle);
        btn_prf_extras_color.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {

                showDialog(DIALOG_EXTRAS_COLOR);

                return false;
            }
        });

        btn_prf_unit_color = findPreference(selectedUnitColorStyle);
        // The unit color dialog writes setActiveUnitColor and is likewise unreachable while
        // single-color mode has this row disabled.
        btn_prf_unit_color.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {

                showDialog(DIALOG_UNIT_COLOR);

                return false;
            }
        });

        btn_prf_font = findPreference(selectedSpeedFont);
        // In single-font mode the default-font dialog opens, otherwise the HUD-font dialog; both
        // write through setActiveHUDFont and list the same fonts.
        btn_prf_font.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {

                if(prefs.isSingleFontEnabled()){
                    showDialog(DIALOG_DEFAULT_FONT);
                }else{
                    showDialog(DIALOG_HUD_FONT);
                }

                return false;
            }
        });

        btn_prf_clock_font = findPreference(selectedClockFont);
        // The clock font dialog lists the same fonts and preview images as the main font dialog,
        // but writes setActiveClockFont.
        btn_prf_clock_font.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {

                showDialog(DIALOG_CLOCK_FONT);

                return false;

            }
        });

        btn_prf_unit_font = findPreference(selectedUnitFont);
        // The unit font dialog uses DIALOG_UNIT_FONT, whose list shows the unit-specific preview
        // images built by AdapterFontUnits.
        btn_prf_unit_font.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {

                showDialog(DIALOG_UNIT_FONT);

                return false;

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getSupportMenuInflater().inflate(R.menu.activity_theme, menu);

        return true;
    }

    /**
     * Handles the report and preview items by starting activities; every item, handled here or
     * not, is then passed to the superclass.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_report_a_problem:
                Intent report_intent = new Intent(PreferenceThemeActivity.this, FeedbackFormActivity.class);
                startActivity(report_intent);
                break;

            case R.id.menu_preview:
                // Builds the same intent as the preview row's click listener, so the menu item and
                // the row open identical previews.
                Intent intent_preview = new Intent(PreferenceThemeActivity.this, HUDActivity.class);
                intent_preview.putExtra("isHUD", false);
                intent_preview.putExtra("isPreview", true);
                startActivity(intent_preview);
                break;
        }

        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onBackPressed() {
        // When opened from the HUD, the HUD is started again with the isHUD flag it passed in, and
        // this screen is finished so it leaves the back stack; otherwise back behaves as usual.
        if (isFromHUD) {
            Intent intent_backToHUD = new Intent(PreferenceThemeActivity.this, HUDActivity.class);
            intent_backToHUD.putExtra("isHUD", isHUD);
            startActivity(intent_backToHUD);
            finish();

        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences sharedPreferences, String key) {

        // Only a change of the single-color switch itself enters here; picking a color does not
        // re-run this block.
        if (key.equals(isSingleColorEnabled)){
            if(prefs.isSingleColorEnabled()){

                // In single-color mode the clock and unit rows are disabled and the main row is
                // retitled, because one color then applies to all texts.
                btn_prf_clock_color.setEnabled(false);
                btn_prf_unit_color.setEnabled(false);

                btn_prf_color.setTitle(R.string.prefs_theme_default_color);

                // The empty widget layout hides the swatches on the disabled rows; any exception
                // while swapping it is ignored, and the title and enabled changes above have
                // already been applied.
                try{
                    btn_prf_clock_color.setWidgetLayoutResource(R.layout.widget_layout_empty);
                    btn_prf_unit_color.setWidgetLayoutResource(R.layout.widget_layout_empty);
                }catch (Exception e){}

            }else{
                btn_prf_clock_color.setEnabled(true);
                btn_prf_unit_color.setEnabled(true);

                btn_prf_color.setTitle(R.string.prefs_theme_color);

                // No break, so both checks are made for every index and the clock and unit rows
                // can each be matched in one pass, for example clock at index 3 and unit at index
                // 7. With a duplicate value, the last matching name is the one shown.
                for(int i=0; i<color_values.length; i++){

                    if(color_values[i].equals(prefs.getActiveClockColor())){
                        btn_prf_clock_color.setSummary(color_names[i]);
                        switchColorWidget(btn_prf_clock_color, color_values[i]);
                    }
                    if(color_values[i].equals(prefs.getActiveUnitColor())){
                        btn_prf_unit_color.setSummary(color_names[i]);
                        switchColorWidget(btn_prf_unit_color, color_values[i]);
                    }

                }
            }
        }

        // Checked on every key change, not only the single-font one. For example, picking a new
        // extras color also re-applies the disabled or enabled state, titles and widgets of the
        // font rows.
        if (prefs.isSingleFontEnabled()){ //A single font is used for all HUD texts

                btn_prf_clock_font.setEnabled(false);
                btn_prf_unit_font.setEnabled(false);
                btn_prf_font.setTitle(R.string.prefs_theme_default_font);

                // The empty widget layout hides the font previews on the two rows that single-font
                // mode disables.
                btn_prf_unit_font.setWidgetLayoutResource(R.layout.widget_layout_empty);
                btn_prf_clock_font.setWidgetLayoutResource(R.layout.widget_layout_empty);

        }else{

                btn_prf_clock_font.setEnabled(true);
                btn_prf_unit_font.setEnabled(true);
                btn_prf_font.setTitle(R.string.prefs_theme_font);

            /** Start Set Theme font style value **/
                for(int i=0; i<hud_values.length; i++){
                    // The clock row uses the normal widget layouts, and the unit row below uses
                    // the unit variants from switchFontUnitWidgetID.
                    if(hud_values[i].equals(prefs.getActiveClockFont())){
                        btn_prf_clock_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                        // Returns 0 for a font value it does not list; in that case the widget is
                        // left as it was, while the summary is still updated.
                        int iconID = switchFontWidgetID(hud_values[i]);
                        if(iconID!=0){
                            btn_prf_clock_font.setWidgetLayoutResource(iconID);

                        }
                    }
                    if(hud_values[i].equals(prefs.getActiveUnitFont())){
                        btn_prf_unit_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                        int iconID = switchFontUnitWidgetID(hud_values[i]);
                        if(iconID!=0){
                            btn_prf_unit_font.setWidgetLayoutResource(iconID);

                        }
                    }
                }
        }

                // Only the branch for the changed key runs. Each loop breaks at the first matching
                // value, and if the stored value is missing from the array, the row's summary and
                // widget are left unchanged.
                if(key.equals(selectedSpeedFont)){
                    for(int i=0; i<hud_values.length; i++){
                        // The main font row always reflects getActiveHUDFont, whether or not
                        // single-font mode is on.
                        if(hud_values[i].equals(prefs.getActiveHUDFont())){
                            btn_prf_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                            int iconID = switchFontWidgetID(hud_values[i]);
                            if(iconID!=0){
                                btn_prf_font.setWidgetLayoutResource(iconID);

                            }
                            break;
                        }
                    }
                }else if(key.equals(selectedClockFont)) {
                    for (int i = 0; i < hud_values.length; i++) {
                        if (hud_values[i].equals(prefs.getActiveClockFont())) {
                            btn_prf_clock_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                            int iconID = switchFontWidgetID(hud_values[i]);
                            if(iconID!=0){
                                btn_prf_clock_font.setWidgetLayoutResource(iconID);

                            }
                            break;
                        }
                    }

                }else if(key.equals(selectedUnitFont)) {
                    for (int i = 0; i < hud_values.length; i++) {
                        if (hud_values[i].equals(prefs.getActiveUnitFont())) {
                            btn_prf_unit_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                            int iconID = switchFontUnitWidgetID(hud_values[i]);
                            if(iconID!=0){
                                btn_prf_unit_font.setWidgetLayoutResource(iconID);

                            }
                            break;
                        }
                    }

                }else if(key.equals(selectedLayoutType)){
                // Layout and animation rows have no preview widget, so only their summary is set.
                for(int i=0; i<layout_values.length; i++){
                    if(layout_values[i].equals(prefs.getActiveLayout())){
                        btn_prf_layout.setSummary(layout_name[i]); //display the string to the summary view, Summary should change as the user changes the list.
                        break;
                    }
                }
            }else if(key.equals(selectedAnimationType)){
                for(int i=0; i<animation_value.length; i++){
                    if(animation_value[i].equals(prefs.getActiveAnimation())){
                        btn_prf_animation.setSummary(animation_name[i]); //display the string to the summary view, Summary should change as the user changes the list.
                        break;
                    }
                }
            }else if(key.equals(selectedColorStyle)){
                // The main color row reflects getActiveColor, which both the default-color and
                // font-color dialogs write.
                for(int i=0; i<color_values.length; i++){
                    if(color_values[i].equals(prefs.getActiveColor())){
                        btn_prf_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                        switchColorWidget(btn_prf_color, color_values[i]);
                        break;
                    }
                }
            }else if(key.equals(selectedClockColorStyle)){
                for(int i=0; i<color_values.length; i++){
                    if(color_values[i].equals(prefs.getActiveClockColor())){

                        btn_prf_clock_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                        switchColorWidget(btn_prf_clock_color, color_values[i]);
                        break;

                    }
                }
            }else if(key.equals(selectedExtrasColorStyle)){
                // The extras color is not affected by single-color mode, so its row is always
                // refreshed with its own swatch.
                for(int i=0; i<color_values.length; i++){
                    if(color_values[i].equals(prefs.getActiveExtrasColor())){
                        btn_prf_extras_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                        switchColorWidget(btn_prf_extras_color, color_values[i]);
                        break;
                    }
                }
            }
            else if(key.equals(selectedUnitColorStyle)){
                for(int i=0; i<color_values.length; i++){
                    if(color_values[i].equals(prefs.getActiveUnitColor())){
                        btn_prf_unit_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                        switchColorWidget(btn_prf_unit_color, color_values[i]);

                        break;
                    }
                }
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button returns to PreferenceOptionsActivity rather than simply finishing this
            // screen.
            case android.R.id.home:

                Intent parentActivityIntent = new Intent(this, PreferenceOptionsActivity.class);
                // CLEAR_TOP brings an existing options screen to the front and removes the
                // activities above it. The premium flag is passed forward so that screen gets it
                // as well, and finish() drops this screen.
                parentActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                parentActivityIntent.putExtra("mIsPremium", mIsPremium);
                startActivity(parentActivityIntent);
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // In single-color mode the clock and unit rows keep the name of their own stored color in
        // the summary, but are disabled and show no swatch.
        if(prefs.isSingleColorEnabled()){

            btn_prf_clock_color.setEnabled(false);
            btn_prf_unit_color.setEnabled(false);

            for (int i = 0; i < color_values.length; i++) {

                btn_prf_color.setTitle(R.string.prefs_theme_default_color);

                // No break in these loops, so with duplicate values the last match decides the
                // summary and swatch.
                if (color_values[i].equals(prefs.getActiveColor())) {
                    btn_prf_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                    switchColorWidget(btn_prf_color, color_values[i]);
                }
                if (color_values[i].equals(prefs.getActiveClockColor())) {
                    btn_prf_clock_color.setSummary(color_names[i]);
                    btn_prf_clock_color.setWidgetLayoutResource(R.layout.widget_layout_empty);
                }
                if (color_values[i].equals(prefs.getActiveUnitColor())) {
                    btn_prf_unit_color.setSummary(color_names[i]);
                    btn_prf_unit_color.setWidgetLayoutResource(R.layout.widget_layout_empty);
                }
            }

        }else{

            // In separate-color mode each of the three rows is given its own summary and swatch by
            // its own loop.
            btn_prf_clock_color.setEnabled(true);
            btn_prf_unit_color.setEnabled(true);

            btn_prf_color.setTitle(R.string.prefs_theme_color);
            for (int i = 0; i < color_values.length; i++) {
                if (color_values[i].equals(prefs.getActiveColor())) {
                    btn_prf_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                    switchColorWidget(btn_prf_color, color_values[i]);
                }
            }

            for (int i = 0; i < color_values.length; i++) {
                if (color_values[i].equals(prefs.getActiveClockColor())) {
                    btn_prf_clock_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                    switchColorWidget(btn_prf_clock_color, color_values[i]);
                }
            }

            for (int i = 0; i < color_values.length; i++) {
                if (color_values[i].equals(prefs.getActiveUnitColor())) {
                    btn_prf_unit_color.setSummary(color_names[i]); //display the string to the summary view, Summary should change as the user changes the list.
                    switchColorWidget(btn_prf_unit_color, color_values[i]);
                }
            }

        }

        // Single-font mode mirrors the color case: the clock and unit rows keep their own font
        // names but are disabled and lose their preview widget.
        if(prefs.isSingleFontEnabled()){

            btn_prf_clock_font.setEnabled(false);
            btn_prf_unit_font.setEnabled(false);

            for(int i=0; i<hud_values.length; i++){

                btn_prf_font.setTitle(R.string.prefs_theme_default_font);
                if(hud_values[i].equals(prefs.getActiveHUDFont())){
                    btn_prf_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                    int iconID = switchFontWidgetID(hud_values[i]);
                    if(iconID!=0){
                        btn_prf_font.setWidgetLayoutResource(iconID);
                    }
                }

                if(hud_values[i].equals(prefs.getActiveClockFont())){
                    btn_prf_clock_font.setSummary(hud_names[i]);
                    btn_prf_clock_font.setWidgetLayoutResource(R.layout.widget_layout_empty);
                }

                if(hud_values[i].equals(prefs.getActiveUnitFont())){
                    btn_prf_unit_font.setSummary(hud_names[i]);
                    btn_prf_unit_font.setWidgetLayoutResource(R.layout.widget_layout_empty);
                }

            }

        }else{
            // In separate-font mode, clock and unit each show their own font, with the unit row
            // using the unit-specific widget layouts.
            btn_prf_clock_font.setEnabled(true);
            btn_prf_unit_font.setEnabled(true);

            btn_prf_font.setTitle(R.string.prefs_theme_font);
            for(int i=0; i<hud_values.length; i++){
                if(hud_values[i].equals(prefs.getActiveClockFont())){
                    btn_prf_clock_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                    int iconID = switchFontWidgetID(hud_values[i]);
                    if(iconID!=0){
                         btn_prf_clock_font.setWidgetLayoutResource(iconID);
                    }
                }
                if(hud_values[i].equals(prefs.getActiveUnitFont())){
                    btn_prf_unit_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                    int iconID = switchFontUnitWidgetID(hud_values[i]);
                    if(iconID!=0){
                         btn_prf_unit_font.setWidgetLayoutResource(iconID);
                    }
                }
            }
        }

        // The main font row is filled after either branch. It stops at the first match, so the row
        // is set once even though the single-font branch above may already have set it.
        for(int i=0; i<hud_values.length; i++){
            if(hud_values[i].equals(prefs.getActiveHUDFont())){
                btn_prf_font.setSummary(hud_names[i]); //display the string to the summary view, Summary should change as the user changes the list.

                int iconID = switchFontWidgetID(hud_values[i]);
                if(iconID!=0){
                    btn_prf_font.setWidgetLayoutResource(iconID);
                }
                break;
            }
        }

        // Layout and animation loops have no break; with a duplicate value the last matching name
        // is shown.
        for(int i=0; i<layout_values.length;i++){
            if(layout_values[i].equals(prefs.getActiveLayout())){
                btn_prf_layout.setSummary(layout_name[i]); //display the string to the summary view, Summary should change as the user changes the list.
            }
        }

        for(int i=0; i<animation_value.length; i++){
            if(animation_value[i].equals(prefs.getActiveAnimation())){
                btn_prf_animation.setSummary(animation_name[i]); //display the string to the summary view, Summary should change as the user changes the list.
            }
        }

        // The extras row is refreshed the same way in both color modes.
        for (int i = 0; i < color_values.length; i++) {
            if (color_values[i].equals(prefs.getActiveExtrasColor())) {
                btn_prf_extras_color.setSummary(color_names[i]);
                switchColorWidget(btn_prf_extras_color, color_values[i]);
            }
        }

        // Registered last, after all rows are set, so the listener only reacts to changes made
        // from here on.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered in every pause; changes made while paused are caught by the full refresh in
        // the next onResume.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }


    //------------------------------------------------------Start: HIGHLIGHT dialog list-------------------------------------------------

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // Through the Activity showDialog mechanism, this runs the first time an id is shown and
        // the dialog is then reused, so each list and its field are built once. Every branch has
        // only a cancel button, because tapping a row both saves the choice and closes the dialog.
        if(id == DIALOG_DEFAULT_COLOR){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_default_color)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            // Rows are built by MySpinnerAdapterColor. The row count comes from color_names, while
            // labels and swatches come from the adapter's own copies of the color arrays.
            ListView list = new ListView(this);
            list.setAdapter(new MySpinnerAdapterColor(this, R.layout.dialog_rows_colors, color_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // position is the clicked row and is used directly as the index into
                    // color_values, so the list rows must be in the same order as that array.
                    prefs.setActiveColor(color_values[position]);
                    dialog_default_color.dismiss();
                }
            });

            builder.setView(list);
            // The field is assigned here, before the dialog can be shown, so it is already set
            // when the click handler above calls dismiss on it.
            dialog_default_color = builder.create();
            return dialog_default_color;

        }else if(id == DIALOG_FONT_COLOR){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_font_color)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            // Same list and same setter as the default-color dialog; only the title and the field
            // used to dismiss it differ.
            list.setAdapter(new MySpinnerAdapterColor(this, R.layout.dialog_rows_colors, color_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    prefs.setActiveColor(color_values[position]);
                    dialog_hud_color.dismiss();
                }
            });

            builder.setView(list);
            dialog_hud_color = builder.create();
            return dialog_hud_color;

        }else if(id ==DIALOG_CLOCK_COLOR){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_clock_color)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            list.setAdapter(new MySpinnerAdapterColor(this, R.layout.dialog_rows_colors, color_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // The clock color is written under its own setter, separate from the main
                    // color.
                    prefs.setActiveClockColor(color_values[position]);
                    dialog_clock_color.dismiss();
                }
            });

            builder.setView(list);
            dialog_clock_color = builder.create();
            return dialog_clock_color;

        }else if(id == DIALOG_EXTRAS_COLOR){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_extras_color)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            list.setAdapter(new MySpinnerAdapterColor(this, R.layout.dialog_rows_colors, color_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // The extras color is written under its own setter and appears on the extras
                    // row.
                    prefs.setActiveExtrasColor(color_values[position]);
                    dialog_extras_color.dismiss();
                }
            });

            builder.setView(list);
            dialog_extras_color = builder.create();
            return dialog_extras_color;

        }else if(id ==DIALOG_UNIT_COLOR){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_unit_color)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            list.setAdapter(new MySpinnerAdapterColor(this, R.layout.dialog_rows_colors, color_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // The unit color is written under its own setter and appears on the unit row.
                    prefs.setActiveUnitColor(color_values[position]);
                    dialog_unit_color.dismiss();
                }
            });

            builder.setView(list);
            dialog_unit_color = builder.create();
            return dialog_unit_color;

        }else if(id ==DIALOG_HUD_FONT){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_hud_font)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            // AdapterFonts shows each font's normal preview image; the clicked position indexes
            // hud_values, so the rows must follow the order of that array.
            list.setAdapter(new AdapterFonts(this, R.layout.dialog_rows_font, hud_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    prefs.setActiveHUDFont(hud_values[position]);
                    dialog_hud_font.dismiss();
                }
            });

            builder.setView(list);
            dialog_hud_font = builder.create();
            return dialog_hud_font;

        }else if(id ==DIALOG_DEFAULT_FONT){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_default_font)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            // Same list and same setter as the HUD-font dialog; only the title differs, matching
            // the single-font title on the row.
            list.setAdapter(new AdapterFonts(this, R.layout.dialog_rows_font, hud_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    prefs.setActiveHUDFont(hud_values[position]);
                    dialog_default_font.dismiss();
                }
            });

            builder.setView(list);
            dialog_default_font = builder.create();
            return dialog_default_font;

        }else if(id ==DIALOG_CLOCK_FONT){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_clock_font)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            // The clock font reuses the normal font previews, not the unit ones.
            list.setAdapter(new AdapterFonts(this, R.layout.dialog_rows_font, hud_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    prefs.setActiveClockFont(hud_values[position]);
                    dialog_clock_font.dismiss();
                }
            });

            builder.setView(list);
            dialog_clock_font = builder.create();
            return dialog_clock_font;

        }else if(id ==DIALOG_UNIT_FONT){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_prefs_theme_unit_font)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            ListView list = new ListView(this);
            // AdapterFontUnits lists the same fonts but shows the unit preview images, matching
            // the unit row's widget.
            list.setAdapter(new AdapterFontUnits(this, R.layout.dialog_rows_font, hud_names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    prefs.setActiveUnitFont(hud_values[position]);
                    dialog_unit_font.dismiss();
                }
            });

            builder.setView(list);
            dialog_unit_font = builder.create();
            return dialog_unit_font;

        }else{

            // Ids not handled above go to the superclass.
            return super.onCreateDialog(id);

        }
    }
    //------------------------------------------------------End: HIGHLIGHT dialog list-------------------------------------------------

    private int switchFontWidgetID(String font){
        // Maps a stored font value to the widget layout shown on a settings row, for example
        // "digital" to widget_layout_font_digital. Any other value gives 0, and every caller
        // checks for 0 before setting the widget.
        int result = 0;

        if(font.equals("dark_knight")){
            result = R.layout.widget_layout_font_dark_knight;
        }else if(font.equals("autumn_leaves")){
            result = R.layout.widget_layout_font_autumn_leaves;
        }else if(font.equals("defused")){
            result = R.layout.widget_layout_font_defused;
        }else if(font.equals("digital")){
            result = R.layout.widget_layout_font_digital;
        }else if(font.equals("technotronic_analog")){
            result = R.layout.widget_layout_font_technotronic_analog;
        }else if(font.equals("sunday_morning")){
            result = R.layout.widget_layout_font_sunday_morning;
        }else if(font.equals("full_moon")){
            result = R.layout.widget_layout_font_full_moon;
        }else if(font.equals("stunt_driver")){
            result = R.layout.widget_layout_font_stunt_driver;
        }

        return result;
    }

    private int switchFontDrawableID(String font){
        // Gives the preview image for a font row in the dialog list, for the same names as
        // switchFontWidgetID; any other value gives 0 and AdapterFonts then leaves the row's image
        // as inflated.
        int result = 0;

        if(font.equals("dark_knight")){
            result = R.drawable.ic_preview_dark_knight;
        }else if(font.equals("autumn_leaves")){
            result = R.drawable.ic_preview_autumn_leaves;
        }else if(font.equals("defused")){
            result = R.drawable.ic_preview_defused;
        }else if(font.equals("digital")){
            result = R.drawable.ic_preview_digital;
        }else if(font.equals("technotronic_analog")){
            result = R.drawable.ic_preview_technotronic_analog;
        }else if(font.equals("sunday_morning")){
            result = R.drawable.ic_preview_sunday_morning;
        }else if(font.equals("full_moon")){
            result = R.drawable.ic_preview_full_moon;
        }else if(font.equals("stunt_driver")){
            result = R.drawable.ic_preview_stunt_driver;
        }

        return result;
    }

    private int switchFontUnitWidgetID(String font){
        // Unit counterpart of switchFontWidgetID: the same names map to the _unit widget layouts,
        // and any other value gives 0.
        int result = 0;

        if(font.equals("dark_knight")){
            result = R.layout.widget_layout_font_dark_knight_unit;
        }else if(font.equals("autumn_leaves")){
            result = R.layout.widget_layout_font_autumn_leaves_unit;
        }else if(font.equals("defused")){
            result = R.layout.widget_layout_font_defused_unit;
        }else if(font.equals("digital")){
            result = R.layout.widget_layout_font_digital_unit;
        }else if(font.equals("technotronic_analog")){
            result = R.layout.widget_layout_font_technotronic_analog_unit;
        }else if(font.equals("sunday_morning")){
            result = R.layout.widget_layout_font_sunday_morning_unit;
        }else if(font.equals("full_moon")){
            result = R.layout.widget_layout_font_full_moon_unit;
        }else if(font.equals("stunt_driver")){
            result = R.layout.widget_layout_font_stunt_driver_unit;
        }

        return result;
    }

    private int switchFontUnitDrawableID(String font){
        // Unit counterpart of switchFontDrawableID, used by AdapterFontUnits; any other value
        // gives 0.
        int result=0;

        if(font.equals("dark_knight")) {
            result = R.drawable.ic_preview_dark_knight_unit;
        }else if(font.equals("autumn_leaves")){
            result = R.drawable.ic_preview_autumn_leaves_unit;
        }else if(font.equals("defused")){
            result = R.drawable.ic_preview_defused_unit;
        }else if(font.equals("digital")){
            result = R.drawable.ic_preview_digital_unit;
        }else if(font.equals("technotronic_analog")){
            result= R.drawable.ic_preview_technotronic_analog_unit;
        }else if(font.equals("sunday_morning")){
            result = R.drawable.ic_preview_sunday_morning_unit;
        }else if(font.equals("full_moon")){
            result = R.drawable.ic_preview_full_moon_unit;
        }else if(font.equals("stunt_driver")){
            result = R.drawable.ic_preview_stunt_driver_unit;
        }

        return result;
    }

    private void switchColorWidget(Preference btn_preference, String color){

        // Matches the stored color string exactly, for example "255,0,0". A value written any
        // other way, such as with spaces, matches no branch, and the row keeps whatever widget it
        // had.
        if (color.equals("255,255,255") ){ //white
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_white);
        }else if(color.equals("255,210,132")){ //light_orange
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_orange);
        }else if (color.equals("255,178,44")){ //orange
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_orange);
        }else if (color.equals("217,123,0") ){ //dark_orange
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_orange);
        }else if (color.equals("255,172,117") ){ //salmon
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_salmon);
        }else if (color.equals("255,97,97")){ //light_red;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_red);
        }else if (color.equals("255,0,0")){ //red;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_red);
        }else if (color.equals("170,24,0")){ //dark_red;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_red);
        }else if (color.equals("254,255,154")){ //light_yellow;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_yellow);
        }else if (color.equals("252,255,45")){ //yellow;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_yellow);
        }else if (color.equals("255,229,0")){ //dark_yellow;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_yellow);
        }else if (color.equals("102,255,152")){ //light_green;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_green);
        }else if (color.equals("0,255,0")){ //green;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_green);
        }else if (color.equals("39,152,0")){ //dark_green;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_green);
        }else if (color.equals("133,255,238")){ //light_cyano;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_cyano);
        }else if (color.equals("0,255,255")){ //cyano;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_cyano);
        }else if (color.equals("0,183,183")){ //dark_cyano;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_cyano);
        }else if (color.equals("131,224,255")){ //light_blue;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_blue);
        }else if (color.equals("102,102,255")){ //blue;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_blue);
        }else if (color.equals("0,0,255")){ //dark_blue;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_blue);
        }else if (color.equals("240,139,255")){ //light_purple;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_purple);
        }else if (color.equals("229,53,255")){ //purple;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_purple);
        }else if (color.equals("171,0,196")){ //dark_purple;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_purple);
        }else if (color.equals("196,139,255")){ //light_violet;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_violet);
        }else if (color.equals("160,36,255")){ //violet;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_violet);
        }else if (color.equals("114,0,202")){ //dark_violet;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_violet);
        }else if (color.equals("255,136,255")){ //light_pink;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_light_pink);
        }else if (color.equals("255,63,185")){ //pink;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_pink);
        }else if (color.equals("255,26,101")){ //dark_pink;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_dark_pink);
        }else if (color.equals("0,0,0")){ //black;
            btn_preference.setWidgetLayoutResource(R.layout.widget_layout_color_black);
        }

    }

 //------------------------------------------------------------------Start Adapters-------------------------------

    public class MySpinnerAdapterColor extends ArrayAdapter<String>{

        /**
         * The color arrays are re-read from resources in the constructor; labels and swatches come
         * from them, while the row count comes from the array passed to the superclass.
         */
        String[] objects;
        String[] color_names;
        String[] color_values;

        public MySpinnerAdapterColor(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);

            this.objects = objects;

            // getResources here is the enclosing activity's, available because this is an inner
            // class.
            color_names = getResources().getStringArray(R.array.available_colors);
            color_values = getResources().getStringArray(R.array.available_colors_values);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row, whether or not a recycled view is offered, goes through getCustomView,
            // which inflates a fresh row each time.
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View row = getLayoutInflater().inflate(R.layout.dialog_rows_colors, parent, false);

            TextView label = (TextView)row.findViewById(R.id.textViewColorName);
            label.setText(color_names[position]);

            // The value is split on commas into red, green and blue, for example "255,178,44" into
            // 255, 178 and 44 for Color.rgb. Fewer than three parts, or a non-integer part, makes
            // this throw.
            String[] color = color_values[position].split(",");
            int red = Integer.parseInt(color[0]);
            int green = Integer.parseInt(color[1]);
            int blue = Integer.parseInt(color[2]);

            ImageView icon = (ImageView)row.findViewById(R.id.imageViewColorImage);
            // The swatch is a plain ColorDrawable filled with that color.
            icon.setImageDrawable(new ColorDrawable(Color.rgb(red,green,blue)));

            return row;
        }

    }

    /**
     * The row count comes from the array passed to the superclass, while labels and images are
     * read from the activity's hud_names and hud_values at the same position, so the passed array
     * must not be longer than those.
     */
    public class AdapterFonts extends ArrayAdapter<String>{

        String[] objects;

        public AdapterFonts(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);

            this.objects = objects;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View row = getLayoutInflater().inflate(R.layout.dialog_rows_font, parent, false);
            TextView label = (TextView)row.findViewById(R.id.textViewFontName);
            label.setText(hud_names[position]);

            // If the font has no preview image, the row keeps the image from its inflated layout.
            int iconID = switchFontDrawableID(hud_values[position]);
            if(iconID!=0){
                ImageView icon = (ImageView)row.findViewById(R.id.imageViewFontImage);
                icon.setImageResource(iconID);
            }

            return row;
        }

    }

    /**
     * Same as AdapterFonts except that preview images come from switchFontUnitDrawableID.
     */
    public class AdapterFontUnits extends ArrayAdapter<String>{

        String[] objects;

        public AdapterFontUnits(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);

            this.objects = objects;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View row = getLayoutInflater().inflate(R.layout.dialog_rows_font, parent, false);
            TextView label = (TextView)row.findViewById(R.id.textViewFontName);
            label.setText(hud_names[position]);

            // A result of 0 leaves the image from the inflated layout in place.
            int iconID = switchFontUnitDrawableID(hud_values[position]);
            if(iconID!=0){
                ImageView icon = (ImageView)row.findViewById(R.id.imageViewFontImage);
                icon.setImageResource(iconID);
            }

            return row;
        }

    }

    //------------------------------------------------------------------End Adapters-------------------------------

}
