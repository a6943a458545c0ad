/*
 * Holds one mutable selection flag, false until setSelected changes it.
 */
package com.fenrelia.evvorix.bean;

public class SelectedBean {

	private boolean isSelected;

	public final boolean isSelected()
	{
		return this.isSelected;
	}

	public final void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}
}
