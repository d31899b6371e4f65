package support;

import android.util.Rational;

import rates.SampleRates;

public class AudioRates {
    /** Captures at the target; the ratio is capture:encode, so encode = capture / ratio. */
    public static SampleRates resolveSampleRates(int targetRate, int channelCount, Rational captureToEncodeRatio) {
        Rational ratio = captureToEncodeRatio;
        return new SampleRates(targetRate, ratio == null ? targetRate : Math.round((float) targetRate * ratio.getDenominator() / ratio.getNumerator()));
    }
}
