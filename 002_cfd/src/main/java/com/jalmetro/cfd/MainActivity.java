/*
 * Test screen for a customer display. A static block loads the native "cfdjni" library, and each
 * click handler forwards its action to one CFD instance that the activity keeps for its lifetime.
 * Both line setters read the same text field, and the shift handlers repeat single-step shifts as
 * many times as the number picker shows.
 */
package com.jalmetro.cfd;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ToggleButton;

import com.jalmetro.paypoint.register.cfd.CFD;

public class MainActivity extends Activity {

static { 
	System.out.println("Loading JNI"); 
	Log.i("JNI", "Loading so"); 
	// Runs once when the class loads, before any instance creates its cfd field.
	System.loadLibrary("cfdjni");
	}
	
    private CFD cfd = new CFD();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);
        
        Button but = (Button)findViewById(R.id.butSetLine1);
        but.setFocusable(true);
        but.setFocusableInTouchMode(true);
        but.requestFocus();
        
        NumberPicker np = (NumberPicker)findViewById(R.id.numShiftDisplay);
        // Range 1 to 16, so a shift click always makes at least one step.
        np.setMinValue(1);
        np.setMaxValue(16);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void togBacklight_click(View v) {
    	ToggleButton tog = (ToggleButton)v;
        boolean backLight = tog.isChecked();
    	cfd.setBacklight(backLight);
    }
    
    public void butClearDisplay_click(View v) {
    	cfd.clearDisplay();
    }
    
    public void butSetLine1_click(View v) {
    	EditText editor = (EditText)findViewById(R.id.edtSetLine);
        String  line1 = editor.getText().toString();
        Log.v("CFD", line1);
		cfd.setLine1(line1);
    }
    
    public void butSetLine2_click(View v) {
    	EditText editor = (EditText)findViewById(R.id.edtSetLine);
        String  line2 = editor.getText().toString();
        Log.v("CFD", line2);
		cfd.setLine2(line2);
    }
        
    public void butShiftLeft_click(View v) {
    	NumberPicker np = (NumberPicker)findViewById(R.id.numShiftDisplay);
    	int shifts = np.getValue();
    	
    	// With the picker at 3, shiftDisplay(-1) is called three times.
    	for (int num_shifts = 0; num_shifts < shifts; num_shifts++) {
    		cfd.shiftDisplay(-1);
    	}
    }
    
    public void butShiftRight_click(View v) {
    	NumberPicker np = (NumberPicker)findViewById(R.id.numShiftDisplay);
    	int shifts = np.getValue();
    	
    	for (int num_shifts = 0; num_shifts < shifts; num_shifts++) {
    		cfd.shiftDisplay(1);
    	}
    }

    public void butShiftHome_click(View v) {
    	// Sends 0 instead of a signed one-step shift, and is not repeated.
    	cfd.shiftDisplay(0);
    }
}
