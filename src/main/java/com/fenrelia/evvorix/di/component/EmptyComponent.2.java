package com.fenrelia.evvorix.di.component;

/**
 * Declares no injection targets, and its builder declares no methods.
 */
public interface EmptyComponent {
	
	interface EmptyComponentBuilder{
	}
}
