/*
 * Mutable int counter, starting at zero, passed by reference.
 */
package dormerix.career;

public final class Tally {
    public int value = 0;
}
