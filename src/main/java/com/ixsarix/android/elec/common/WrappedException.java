/*
 * Checked exception that copies only the wrapped exception's message and does not keep that
 * exception as its cause.
 */
package com.ixsarix.android.elec.common;

public class WrappedException extends Exception {

	public WrappedException() {
	}
	
	public WrappedException(final Exception e) {
		super(e.getMessage());
	}

}
