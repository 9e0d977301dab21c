/*
 * Native methods that drive a display: backlight, clearing, two text lines and column shifting.
 */
package com.jalmetro.paypoint.register.cfd;

public class CFD {
	public native void  setBacklight(boolean on);
	public native void  clearDisplay();
	public native void  setLine1(String line);
	public native void  setLine2(String line);
	public native void  shiftDisplay(int columns);
}
