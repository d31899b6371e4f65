/*
 * Clock source offering an uptime reading and a realtime reading.
 */
package location;

public interface TimeSource {
    long uptime();

    long realtime();
}
