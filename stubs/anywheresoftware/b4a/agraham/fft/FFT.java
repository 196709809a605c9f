// Stand-in for the FFT library: commons-math3 does the transform; bins 0..n/2 of real input.
package anywheresoftware.b4a.agraham.fft;

import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.transform.DftNormalization;
import org.apache.commons.math3.transform.FastFourierTransformer;
import org.apache.commons.math3.transform.TransformType;

public class FFT {
	private final FastFourierTransformer transformer = new FastFourierTransformer(DftNormalization.STANDARD);

	/** Fills real and imag with bins 0..samples.length/2 of the samples' spectrum. */
	public void Transform2(double[] samples, double[] real, double[] imag) {
		Complex[] c = transformer.transform(samples, TransformType.FORWARD);
		for (int i = 0; i <= samples.length / 2; i++) {
			real[i] = c[i].getReal();
			imag[i] = c[i].getImaginary();
		}
	}

	public double[] ToAmplitude(double[] real, double[] imag) {
		double[] a = new double[real.length];
		for (int i = 0; i < a.length; i++)
			a[i] = Math.hypot(real[i], imag[i]);
		return a;
	}
}
