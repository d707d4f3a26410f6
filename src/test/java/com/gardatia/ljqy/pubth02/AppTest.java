/*
 * Robolectric tests that check the resource ids of two generated R classes, the application's
 * label and themes, and a loading dialog layout, all through the shared test Application's
 * resources.
 */
package com.gardatia.ljqy.pubth02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.XmlResourceParser;
import android.widget.ImageView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void everyIdResolvesToItsTypeAndName() throws Exception {
		for (Class<?> r : new Class<?>[] { R.class, com.qk.test.R.class })
			for (Class<?> type : r.getClasses())
				for (Field f : type.getFields())
					assertEquals(type.getSimpleName() + "/" + f.getName(), app.getResources().getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
		XmlResourceParser xml = app.getResources().getXml(R.xml.filepaths);
		// Skips earlier parser events until the first element, which must be the paths root.
		while (xml.next() != XmlResourceParser.START_TAG)
			;
		assertEquals("paths", xml.getName());
	}

	@Test
	public void startsWithItsLabelAndTheme() {
		assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
		// A bare Activity built by Robolectric gets its theme from the manifest.
		assertEquals(R.style.UnityThemeSelector, Robolectric.buildActivity(Activity.class).setup().get().getThemeResId());
		app.setTheme(R.style.UnityThemeSelector_Translucent);
		// The default false makes a missing attribute fail the test.
		assertTrue(app.obtainStyledAttributes(new int[] { android.R.attr.windowIsTranslucent }).getBoolean(0, false));
	}

	@Test
	public void loadingDialogShowsItsImage() {
		Dialog dialog = new Dialog(app, com.qk.test.R.style.qk_game_style_loading);
		dialog.setContentView(com.qk.test.R.layout.qk_game_view_loading);
		dialog.show();
		assertTrue(dialog.findViewById(com.qk.test.R.id.qk_img_loading) instanceof ImageView);
	}
}
