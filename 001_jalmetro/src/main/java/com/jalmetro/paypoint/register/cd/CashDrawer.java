package com.jalmetro.paypoint.register.cd;

public class CashDrawer {
	private int m_count = 0;
	
	private final int MAX_DI = 1;
	private final int DO_CASHDRAWER = 0;

	public boolean isDrawerOpen()
	{
		// An empty string or a non-digit first character throws out of this method.
		String di_list = this.getJNIDi();
		
		// The first digit of the input list holds the cash drawer state
		int value = Integer.valueOf(di_list.substring(0, 1));
		
		// Any non-zero digit counts as open.
		if(value != 0)
			return true;
		
		return false;
	}

	public void openCashDrawer()
	{
		this.setJNICashDrawerOpen();
	}
	public native String  getJNIDi();
	public native void  setJNICashDrawerOpen();
}
