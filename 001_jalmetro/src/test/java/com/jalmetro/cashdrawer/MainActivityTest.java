/*
 * Robolectric tests for the cash drawer activity, which shares state with the tests through the
 * file cashdrawer-di in the working directory. The tests write "1" or "0" to that file and expect
 * the indicator button's colour to follow it: red for "1", green for "0" or no file. The click
 * tests also check what the activity writes back to the same file.
 */
package com.jalmetro.cashdrawer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final File di = new File("cashdrawer-di");
	private ActivityController<MainActivity> app;

	@Before
	public void start() {
		// Removing the file left by an earlier test makes each test start with the drawer closed,
		// so a green indicator is expected first.
		di.delete();
		app = Robolectric.buildActivity(MainActivity.class).setup();
	}

	private int indicator() {
		// Advancing the main looper by one second lets pending or delayed work run before the
		// colour is read.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The cast requires the indicator's background to be a plain ColorDrawable.
		return ((ColorDrawable) app.get().findViewById(R.id.butDI1).getBackground()).getColor();
	}

	@Test
	public void indicatorFollowsDrawerAfterPauseAndResume() throws Exception {
		assertEquals(Color.GREEN, indicator());
		Files.writeString(di.toPath(), "1");
		assertEquals(Color.RED, indicator());
		// Pausing and resuming checks that the indicator keeps following the file after the
		// activity comes back.
		app.pause().resume();
		Files.writeString(di.toPath(), "0");
		assertEquals(Color.GREEN, indicator());
		Files.writeString(di.toPath(), "1");
		assertEquals(Color.RED, indicator());
	}

	@Test
	public void openCashDrawer() throws Exception {
		app.get().findViewById(R.id.butCashDrawer).performClick();
		assertEquals("1", Files.readString(di.toPath()));
		assertEquals(Color.RED, indicator());
	}

	@Test
	public void barcode() {
		EditText field = app.get().findViewById(R.id.edtBarcode);
		field.setText("4006381333931");
		app.get().findViewById(R.id.butBarcode).performClick();
		assertEquals("", field.getText().toString());
		assertTrue(field.isFocused());
	}
}
