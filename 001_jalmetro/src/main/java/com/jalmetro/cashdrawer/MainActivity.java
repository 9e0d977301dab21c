/*
 * Shows a cash drawer's state on screen and lets the user open the drawer and start a barcode
 * entry. A static block loads the native library that CashDrawer's native methods rely on. A
 * Handler on the UI thread runs updateThread about once a second to recolour the indicator. The
 * runnable reposts itself only while isPaused is false, so onPause ends the chain and onResume
 * restarts it.
 */
package com.jalmetro.cashdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalmetro.paypoint.register.cd.CashDrawer;

public class MainActivity extends Activity {
    private boolean isPaused = false;
    private Handler customHandler = new Handler();
    private CashDrawer cashdrawer = new CashDrawer() ;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        customHandler.postDelayed(updateThread, 1000);   
        
        Button but = (Button) findViewById( R.id.butBarcode);
        but.setFocusable(true);
        but.setFocusableInTouchMode(true);
        but.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    // Polls the drawer state once a second and colours the indicator: red when open, green when closed
    private Runnable updateThread = new Runnable() {     
    	private int count = 0;
    	
    	public void run() {
    		// True when the first character of the native input list is a non-zero digit.
    		boolean di_open = cashdrawer.isDrawerOpen();
    		View di1 = findViewById( R.id.butDI1);

    		if (di_open) {
    			di1.setBackgroundColor( Color.RED);  
    		} else {
    			di1.setBackgroundColor( Color.GREEN);  
    		}

    		// onPause stops the reposting; onResume starts it again.
    		if (!isPaused) {
    			customHandler.postDelayed( this, 1000);              
    		}
    		count++;        
    	}
    };
    
    static {
        System.out.println("Loading JNI");
        Log.i("JNI", "Loading so");
        // Runs when the class initialises, before any instance exists, so the library is loaded
        // before the drawer's native calls.
        System.loadLibrary("cashdrawerjni");
    }
    
    public void butCashDrawer_click(View view)
    {
    	cashdrawer.openCashDrawer();
    }
    
    public void butBarCode_click(View view)
    {
        Button but = (Button) findViewById( R.id.butBarcode);
        but.setFocusableInTouchMode(false);
    	
        EditText editor = (EditText) findViewById( R.id.edtBarcode);
        editor.setText("");
        editor.requestFocus();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        Log.v("Status", "[KC] Pause");
        
        // A run already queued still executes once, sees the flag and does not repost.
        isPaused = true;
    }	

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Clearing pending posts first, including the one from onCreate on first start, keeps a
        // single polling chain.
        customHandler.removeCallbacks(updateThread);
        customHandler.postDelayed(updateThread, 1000);
    }

}
