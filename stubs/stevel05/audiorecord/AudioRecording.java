// Stand-in for the AudioRecord library: android.media.AudioRecord, read as 16 bit samples.
package stevel05.audiorecord;

import android.media.AudioRecord;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class AudioRecording extends AbsObjectWrapper<AudioRecord> {
	public void Initialize(BA ba, int audioSource, int sampleRate, int channelConfig, int audioFormat, int bufferSize) {
		setObject(new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize));
	}

	public int GetMinBufferSize(int sampleRate, int channelConfig, int audioFormat) {
		return AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
	}

	public void StartRecording() {
		getObject().startRecording();
	}

	public void Stop() {
		getObject().stop();
	}

	public void release() {
		getObject().release();
	}

	public int GetRecordingState() {
		return getObject().getRecordingState();
	}

	/** Reads up to size samples into a new array from offset; returns the samples read. */
	public short[] ReadShort(int offset, int size) {
		short[] data = new short[size];
		int read = getObject().read(data, offset, size - offset);
		return java.util.Arrays.copyOf(data, Math.max(0, offset + read));
	}
}
