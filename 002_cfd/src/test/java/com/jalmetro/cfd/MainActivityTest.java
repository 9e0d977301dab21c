/*
 * Robolectric tests that click the display activity's controls and check the display state it
 * writes to the file cfd-display after each click. Each test relies on the write finishing within
 * performClick, because the file is read straight away without idling the looper.
 */
package com.jalmetro.cfd;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.NumberPicker;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity app;
	private EditText field;

	@Before
	public void start() {
		app = Robolectric.buildActivity(MainActivity.class).setup().get();
		field = app.findViewById(R.id.edtSetLine);
	}

	// Presses a view and reads the display: backlight, shift, line 1, line 2.
	private List<String> press(int id) throws Exception {
		app.findViewById(id).performClick();
		return Files.readAllLines(Path.of("cfd-display"));
	}

	@Test
	public void backlight() throws Exception {
		// The first toggle gives "1" and the second gives "0", so the backlight starts off.
		assertEquals("1", press(R.id.togBacklight).get(0));
		assertEquals("0", press(R.id.togBacklight).get(0));
	}

	@Test
	public void setLines() throws Exception {
		field.setText("Total 5.00");
		press(R.id.butSetLine1);
		field.setText("Thank you");
		assertEquals(List.of("Total 5.00", "Thank you"), press(R.id.butSetLine2).subList(2, 4));
		field.setText("");
		assertEquals("", press(R.id.butSetLine1).get(2));
	}

	@Test
	public void clearDisplay() throws Exception {
		field.setText("Hello");
		press(R.id.butSetLine1);
		press(R.id.butSetLine2);
		press(R.id.butShiftLeft);
		// Clearing resets the shift to 0 and empties both lines.
		assertEquals(List.of("0", "", ""), press(R.id.butClearDisplay).subList(1, 4));
	}

	@Test
	public void shiftLeftRightAndHome() throws Exception {
		NumberPicker picker = app.findViewById(R.id.numShiftDisplay);
		// Home first brings the shift to 0, so the shifts accumulate from there: left 3 gives -3,
		// then right 5 gives -3 + 5 = 2.
		press(R.id.butShiftHome);
		picker.setValue(3);
		assertEquals("-3", press(R.id.butShiftLeft).get(1));
		picker.setValue(5);
		assertEquals("2", press(R.id.butShiftRight).get(1));
		assertEquals("0", press(R.id.butShiftHome).get(1));
	}
}
