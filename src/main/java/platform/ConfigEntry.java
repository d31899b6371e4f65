/*
 * Gives every new entry a generation number taken from a static counter that starts at zero.
 */
package platform;

public class ConfigEntry {
    static int nextGeneration;
    public final int generation = nextGeneration++;
}
