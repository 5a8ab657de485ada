/*
 * Receives the recorder's level every 100 ms as peak amplitude divided by 32768.
 */
package com.ixsarix.android.elec.common;

public interface AmplitudeListener {
	void onAmplitude(float ratio);
}
