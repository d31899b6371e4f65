/*
 * Holds one mutable Resource reference, which is null until it is assigned.
 */
package s;

public class ResourceHolder {
    public Resource resource;
}
