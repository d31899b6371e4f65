/*
 * Holds a capture sample rate and an encode sample rate as two mutable ints.
 */
package rates;

public class SampleRates {
    public int captureRate;
    public int encodeRate;

    public SampleRates(int captureRate, int encodeRate) {
        this.captureRate = captureRate;
        this.encodeRate = encodeRate;
    }
}
