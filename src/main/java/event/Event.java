/*
 * A named event with its annotation map, both set at construction.
 */
package event;

import java.util.Map;

public class Event {
    public String name;
    public Map annotations;

    public Event(String name, Map annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}
