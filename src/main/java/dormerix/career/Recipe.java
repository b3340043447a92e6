/*
 * Plain data for one order: items, wait seconds, price.
 */
package dormerix.career;

public final class Recipe {
    public int[] items;
    public int waitSeconds;
    public int price;
}
