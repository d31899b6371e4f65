package support;

import android.util.Rational;
import rates.SampleRates;

public class AudioRates {
    // Captures at the target; the ratio is capture:encode, so encode = capture / ratio.
    public static SampleRates resolveSampleRates(int targetRate, int channelCount, Rational captureToEncodeRatio) {
        Rational r = captureToEncodeRatio;
        return new SampleRates(targetRate, r == null ? targetRate : Math.round((float) targetRate * r.getDenominator() / r.getNumerator()));
    }
}
