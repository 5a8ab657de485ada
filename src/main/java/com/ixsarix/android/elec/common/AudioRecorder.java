/*
 * Records microphone audio into a new AMR-NB file with a UUID name under the audio folder of the
 * root dir. startRecording starts a MediaRecorder and then the AmplitudeHandler polling loop,
 * which checks recording and listener on each tick. stopRecording clears recording so the loop
 * stops, and discardRecording also deletes the file.
 */
package com.ixsarix.android.elec.common;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AudioRecorder {
	
	private String filePath;
	
	private String audioDir = FileUtils.getRootDir() + "audio" + File.separator;
	
	private MediaRecorder recorder;
	
	boolean recording;
	
	AmplitudeListener listener;
	
	Handler handler = new AmplitudeHandler(this, Looper.getMainLooper());
	
	private String generateFileName() {
		return UUID.randomUUID().toString() + ".amr";
	}
	
	final float getAmplitude() {
		if (!recording) {
			return 0;
		}
		// Scales the peak since the previous call by 32768, so 16384 gives 0.5.
		return (recorder.getMaxAmplitude()/32768f);
	}
	
	public void startRecording() {
		try {
			// Stays false if any setup step below throws, so polling never starts; those
			// exceptions are only printed.
			recording = false;
			File dir = new File(audioDir);
			if(!dir.exists()) {
				dir.mkdirs();
			}
			
			String fileName = generateFileName();
			File f = new File(dir, fileName);
			filePath = f.getAbsolutePath();
			
			recorder = new MediaRecorder();
			recorder.setOutputFile(f.getAbsolutePath());
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.prepare();
			recorder.start();
			recording = true;
			handler.sendEmptyMessage(1000);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setListener(AmplitudeListener listener) {
		this.listener = listener;
	}

	public void stopRecording() {
		if(recorder != null)
		{
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
	        recorder.release();
	        recorder = null;
		}
		recording = false;
	}
	
	public void discardRecording() {
		stopRecording();
		if(filePath != null) {
			File f = new File(filePath);
			f.delete();
			filePath = null;
		}
	}
	
	public String getFilePath() {
		return filePath;
	}
	
}
