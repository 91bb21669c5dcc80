package jniz.tools.tarsos;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.TarsosDSPAudioFloatConverter;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A dispatcherNew for audio processing.  Processor run in their own thread. Therefore this class implements Runnable.
 * 
 */

public class AudioDispatcherNew implements Runnable {
	
	/**
	 * Its stop flag is checked on every pass of the sourced loop. Only the stream constructor sets
	 * this field.
	 */
	public PitchDetector pitchDetector;
	
	/**
	 * Log messages.
	 */
	private static final Logger LOG = Logger.getLogger(AudioDispatcherNew.class.getName());

	/**
	 * This buffer is reused again and again to store audio data using the float
	 * type.
	 */
	private  float[] audioFloatBuffer;

	/**
	 * This buffer is reused again and again to store audio data using the byte
	 * type.
	 */
	private  byte[] audioByteBuffer;

	/**
	 * A list of registered audio processors. The audio processors are
	 * responsible for actually doing the digital signal processing
	 */
	private  final List<AudioProcessor> audioProcessors;
	
	/**
	 * This current audioformat to use. Stored here to prevent numerous calls.
	 */
	private final TarsosDSPAudioFormat format;

	/**
	 * The floatOverlap: the number of elements that are copied in the buffer
	 * from the previous buffer. Overlap should smaller (strict) than the
	 * buffer size and can be zero. Defines the number of samples between two
	 * consecutive audioBuffers in the float (overlap is in samples) domain.
	 */
	private  int floatOverlap;

	/**
	 * The floatStepSize, the number of samples to advance for the next audio
	 * buffer. For float the stepsize is equal to the number of samples between
	 * to subsequent buffers.
	 * 
	 * bufferSize - overlap
	 */
	private  int floatStepSize;

	/**
	 * The byteOverlap: the number of bytes that are kept in the buffer
	 * from the previous buffer. It is the floatOverlap multiplied by the
	 * frame size.
	 */
	private  int byteOverlap;

	/**
	 * The byteStepSize, the number of bytes to advance for the next audio
	 * buffer. It is the floatStepSize multiplied by the frame size.
	 */
	private  int byteStepSize;

	/**
	 * The converter converts float samples to byte samples (and back again).
	 */
	private final TarsosDSPAudioFloatConverter converter;

	/**
	 * The audio input stream that is the source of the audio samples.
	 */
	private final TarsosDSPAudioInputStream audioInputStream;

	/**
	 * How many bytes should be skipped before the first byte is read.
	 */
	private  long bytesToSkip;
	
	/**
	 * How many bytes have been processed since the start. Used to
	 * calculate the current time in the stream.
	 */
	private  long bytesProcessed;
	
	/**
	 * Is set to true if the {@link AudioDispatcherNew#stop()} method is called.
	 */
	public boolean stopped;

	/**
	 * Pad with zeros
	 */
	private  boolean zeroPad;
	
	/**
	 * True only for the stream constructor. run() uses it to choose between the reading loop and
	 * the loop where processors fill the buffer.
	 */
	private final boolean hasSource;
	
	/**
	 * One event object is reused for every buffer. Its float buffer and counters are reset before
	 * each dispatch.
	 */
	private final AudioEvent audioEvent;

	/**
	 * Create a new dispatcherNew from a stream.
	 * 
	 * @param stream
	 *            The stream to read data from.
	 * @param audioBufferSize
	 *            The size of the buffer defines how much samples are processed
	 *            in one step. Common values are 1024,2048.
	 * @param bufferOverlap
	 *            How much consecutive buffers overlap (in samples). Half of the
	 *            AudioBufferSize is common (512, 1024) for an FFT.
	 * @param pitch
	 *            The pitch detector whose stop flag ends the dispatching.
	 */
	public AudioDispatcherNew(final TarsosDSPAudioInputStream stream, final int audioBufferSize,final int bufferOverlap,PitchDetector pitch) {
		
		pitchDetector=pitch;
		audioProcessors = new ArrayList<AudioProcessor>();
		
		this.audioInputStream = stream;
		this.format = audioInputStream.getFormat();
		this.audioEvent = new AudioEvent(format);
		// Must come after audioInputStream is assigned, because it reads the format from the
		// stream.
		setStepSizeAndOverlap(audioBufferSize, bufferOverlap);
		
		converter = TarsosDSPAudioFloatConverter.getConverter(format);
		
		stopped=false;
		bytesToSkip = 0;
		bytesProcessed = 0;
		this.hasSource=true;
	}
	

	/**
	 * Create a new dispatcherNew without a source stream.
	 * 
	 * @param audioBufferSize
	 *            The size of the buffer defines how much samples are processed
	 *            in one step. Common values are 1024,2048.
	 */
	public AudioDispatcherNew(int audioBufferSize) {
		audioProcessors = new ArrayList<AudioProcessor>();	
		audioInputStream=null;		
		
		// This format is 44100 Hz, 16-bit, mono, signed and little-endian, so one frame is 2
		// bytes. A 1024-sample buffer therefore needs a 2048-byte array.
		format = new TarsosDSPAudioFormat(44100, 16, 1, true, false);
		audioEvent = new AudioEvent(format);
		
		audioFloatBuffer = new float[audioBufferSize];
		this.floatOverlap = 0;
		this.floatStepSize = audioFloatBuffer.length - floatOverlap;
		audioByteBuffer = new byte[audioFloatBuffer.length * format.getFrameSize()];
		
		this.byteOverlap = floatOverlap * format.getFrameSize();
		this.byteStepSize = floatStepSize * format.getFrameSize();
		
		converter = TarsosDSPAudioFloatConverter.getConverter(format);
		stopped=false;
		bytesToSkip = 0;
		bytesProcessed = 0;
		this.hasSource=false;
	}
	
	/**
	 * Set a new step size and overlap size. Both in number of samples. Watch
	 * out with this method: it should be called after a batch of samples is
	 * processed, not during.
	 * 
	 * @param audioBufferSize
	 *            The size of the buffer defines how much samples are processed
	 *            in one step. Common values are 1024,2048.
	 * @param bufferOverlap
	 *            How much consecutive buffers overlap (in samples). Half of the
	 *            AudioBufferSize is common (512, 1024) for an FFT.
	 */
	public void setStepSizeAndOverlap(final int audioBufferSize,final int bufferOverlap){
		// Allocates new, zeroed buffers, so any overlap carried from the previous block is lost.
		// Needs a source stream. Example: 1024 samples with overlap 512 and 2-byte frames give a
		// 2048-byte buffer, byteOverlap 1024 and byteStepSize 1024.
		audioFloatBuffer = new float[audioBufferSize];
		this.floatOverlap = bufferOverlap;
		this.floatStepSize = audioFloatBuffer.length - floatOverlap;
		
		TarsosDSPAudioFormat format = audioInputStream.getFormat();
		audioByteBuffer = new byte[audioFloatBuffer.length * format.getFrameSize()];
		
		this.byteOverlap = floatOverlap * format.getFrameSize();
		this.byteStepSize = floatStepSize * format.getFrameSize();
	}
	
	/**
	 * Sets whether the first buffer is padded with zeros.
	 * 
	 * @param zeroPad
	 *            True to pad the first buffer with zeros.
	 */
	public void setZeroPad(boolean zeroPad){
		this.zeroPad = zeroPad;		
	}
	
	/**
	 * Add audioProcessors (window, handlerNew).
	 * 
	 * @param audioProcessor
	 *            A processor to add.
	 */
	public void addAudioProcessor(final AudioProcessor audioProcessor){
		audioProcessors.add(audioProcessor);
		LOG.fine("Added an audioprocessor to the list of processors: "+ audioProcessor.toString());
	}

	/**
	 * Removes an audioProcessor (window, handlerNew) and tells it that
	 * processing is finished.
	 * 
	 * @param audioProcessor
	 *            A processor to remove.
	 */
	public void removeAudioProcessor(final AudioProcessor audioProcessor){
		// processingFinished is called even if the processor was not registered.
		audioProcessors.remove(audioProcessor);
		
		audioProcessor.processingFinished();
		LOG.fine("Remove an audioprocessor to the list of processors: "+ audioProcessor.toString());
	}

	@Override
	public void run() {
		if(hasSource){
			runSourcedDispatcher();
		}else{
			runNonSourcedDispatcher();
		}
		
	}
	
	private void runSourcedDispatcher(){
		try {
			//Skip some bytes
			int bytesRead = 0;
			// The skip happens once, at the start of run(). bytesProcessed advances by the
			// requested amount even if fewer bytes were skipped, so time stamps assume the full
			// skip.
			if(bytesToSkip!=0){				
				final long skipped = audioInputStream.skip(bytesToSkip);

				if (skipped != bytesToSkip) {
					LOG.warning("Did not skip the expected amount of bytes,  " + skipped + " skipped "+bytesToSkip+ " expected!");
				}
				bytesProcessed += bytesToSkip;
			}
			// With zero padding, the first event holds floatOverlap zero samples from the fresh
			// buffer, followed by only one step of audio.
			if(zeroPad){
				bytesRead = slideBuffer();
			} else {
				bytesRead = processFirstBuffer();
			}
			// Ends at the end of the stream, after stop(), or when the pitch detector's stop flag
			// is set.
			while (bytesRead != -1 && !stopped && !pitchDetector.stop) {
				
				//Makes sure the right buffers are processed, they can be changed by audio processors.
				audioEvent.setOverlap(floatOverlap);
				audioEvent.setFloatBuffer(audioFloatBuffer);
				audioEvent.setBytesProcessed(bytesProcessed);
				audioEvent.setBytesProcessing(bytesRead);
				
				// A processor returning false skips the remaining processors for this buffer only.
				// Dispatching continues with the next buffer.
				for (AudioProcessor processor : audioProcessors) {
					if(!processor.process(audioEvent)){
						//skip to the next audio processors if false is returned.
						break;
					}
				}
				
				// Advanced after dispatch so processors see the offset where the current block
				// starts.
				bytesProcessed += bytesRead;
				bytesRead = slideBuffer();
			}
			if(!stopped){
				stop();
			}
		} catch (IOException e) {
			// An IOException ends the run without calling stop(), so processors get no
			// processingFinished call from here.
			LOG.log(Level.SEVERE, "Error while reading data from audio stream." , e);
		}
	}
	

	private void runNonSourcedDispatcher(){
		// Here the buffer holds floatStepSize samples and is cleared before each pass. A false
		// return ends the whole loop, not just this pass.
		audioFloatBuffer = new float[floatStepSize];
		audioEvent.setBytesProcessed(bytesProcessed);
		audioEvent.setFloatBuffer(audioFloatBuffer);
		dispatching:
		while(!stopped){
			audioEvent.clearFloatBuffer();			
			for (AudioProcessor processor : audioProcessors) {
				if(!processor.process(audioEvent)){
					//stop dispatching if false is returned.
					break dispatching;
				}
			}
		}
	}
	private int processFirstBuffer() throws IOException{
		// No previous block exists, so the first event reports no overlap.
		audioEvent.setOverlap(0);
		audioEvent.setFloatBuffer(audioFloatBuffer);
		
		int bytesRead = 0;
		//Read one buffer if possible
		int totalBytesRead = 0;
		// read may return fewer bytes than asked, so reading continues until the buffer is full or
		// the stream ends.
		while (bytesRead != -1 && totalBytesRead < audioByteBuffer.length) {
			bytesRead = audioInputStream.read(audioByteBuffer, totalBytesRead, audioByteBuffer.length - totalBytesRead);
			if (bytesRead != -1)
				totalBytesRead += bytesRead;
		}
		bytesRead = totalBytesRead;
		//check if this is the last buffer
		if (bytesRead < audioByteBuffer.length)
		{	
			//Not enough bytes could be read!
			//It is the last buffer of this stream!
			byte[] shorterAudioByteBuffer = new byte[bytesRead];
			// Sized for 2 bytes per sample: 1000 bytes read give 500 samples.
			float[] shorterAudioFloatBuffer = new float[bytesRead/2];
			System.arraycopy(audioByteBuffer, 0, shorterAudioByteBuffer, 0, bytesRead);
			
			converter.toFloatArray(shorterAudioByteBuffer, shorterAudioFloatBuffer);
			
			audioEvent.setBytesProcessing(bytesRead);
			audioEvent.setFloatBuffer(shorterAudioFloatBuffer);
			
			for (AudioProcessor processor : audioProcessors) {
				if (!processor.process(audioEvent)) {
					// skip to the next audio processors if false is returned.
					break;
				}
			}
			bytesProcessed += bytesRead;
			audioEvent.setBytesProcessed(bytesProcessed);

			// A short first read means the stream has ended. stop() notifies the processors, and
			// the sourced loop then does not run.
			stop();
		}
		else if (bytesRead != -1 && ! stopped)
		{
			converter.toFloatArray(audioByteBuffer, audioFloatBuffer);			
			
			for (AudioProcessor processor : audioProcessors) {
				if (!processor.process(audioEvent)) {
					// skip to the next audio processors if false is returned.
					break;
				}
			}
			// The first buffer is now processed
			// Thus bytes are processed, samples are processed
			bytesProcessed += bytesRead;
			audioEvent.setBytesProcessed(bytesProcessed);
			// skip to next buffer.
			bytesRead = slideBuffer();
		}
		
		// Returns the byte count of the next block, or -1 once the stream has ended or been
		// stopped.
		return bytesRead;
	}

	/**
	 * Stop dispatching audio data.
	 */
	public void stop() {
		stopped = true;
		for (AudioProcessor processor : audioProcessors) {
			processor.processingFinished();
		}
	}

	/**
	 * Reads the next audio block. It tries to read the number of bytes defined
	 * by the audio buffer size minus the overlap. If the expected number of
	 * bytes could not be read either the end of the stream is reached or
	 * something went wrong.
	 * 
	 * @return The number of bytes read.
	 * @throws IOException
	 *             When something goes wrong while reading the stream. In that
	 *             case, the stream is probably corrupt or unavailable.
	 */
	private int slideBuffer() throws IOException {		
		
		
		// Overlap must be strictly smaller than the buffer; otherwise the step size is zero or
		// negative.
		assert floatOverlap < audioFloatBuffer.length;
		
		//shift the overlapping part of the audio information to the start of the buffer.
		System.arraycopy(audioFloatBuffer, floatStepSize, audioFloatBuffer, 0, floatOverlap);
		
		int bytesRead = 0;
		//Is the end of the stream reached?
		if(stopped){
			bytesRead = -1;
		}else{
			//Otherwise, read some bytes.
			int totalBytesRead = 0;
			// New bytes go after the first byteOverlap bytes. Those bytes are not shifted: the
			// overlap is kept in the float buffer, and conversion starts at byteOverlap.
			while (bytesRead != -1 && totalBytesRead < byteStepSize) {
				bytesRead = audioInputStream.read(audioByteBuffer, byteOverlap + totalBytesRead, byteStepSize - totalBytesRead);
				totalBytesRead += bytesRead;
			}
			bytesRead = totalBytesRead;

			//Make sure the leftover bytes are handled.
			if(byteStepSize == totalBytesRead){
				// Converts only the new step. Example: with 1024 samples, overlap 512 and 16-bit
				// mono, bytes 1024..2047 become samples 512..1023.
				converter.toFloatArray(audioByteBuffer, byteOverlap, audioFloatBuffer, floatOverlap, floatStepSize);
			}else{
				if (bytesRead != -1) {
					// A short last block is padded with zero bytes, so the buffer tail is silence
					// rather than stale audio.
					for (int i = byteOverlap + totalBytesRead; i < audioByteBuffer.length; i++) {
						audioByteBuffer[i] = 0;
					}
					converter.toFloatArray(audioByteBuffer, byteOverlap, audioFloatBuffer, floatOverlap, floatStepSize);
				}
			}
		}

		// Can be less than byteStepSize for the last block.
		return bytesRead;
	}

	/**
	 * Set the position in the stream. Skip a number of seconds.
	 * @param seconds
	 *             Number of seconds to skip.
	 */
	public void skip(double seconds) {
		// Takes effect at the next run(). Example: 2.5 s at 44100 Hz with 2-byte frames gives
		// 220500 bytes.
		bytesToSkip = Math.round(seconds * format.getSampleRate() * format.getFrameSize());
	}

	public TarsosDSPAudioFormat getFormat() {
		return format;
	}

	/**
	 * Position in the stream expressed in seconds.
	 * 
	 * @return The duration in seconds.
	 */
	public float secondsProcessed(){
		int bitsPerSample = format.getSampleSizeInBits();
		int bytesPerSample = bitsPerSample/8;		
		// Includes skipped bytes. Example: 88200 bytes of 16-bit mono at 44100 Hz give 1.0 s.
		float secondsProcessed = bytesProcessed / bytesPerSample / format.getSampleRate() / format.getChannels();
		return secondsProcessed;
	}	
	
	/**
	 * The total duration expressed in seconds. 
	 * 
	 * @return The total duration in seconds.
	 */
	public double durationInSeconds(){
		return audioInputStream.getFrameLength() / format.getSampleRate();
	}
	
	/**
	 * The total duration expressed in samples (per channel).
	 * 
	 * @return The total duration expressed in samples (per channel).
	 */
	public long durationInFrames(){
		return audioInputStream.getFrameLength();
	}
}
