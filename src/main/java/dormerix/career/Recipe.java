package dormerix.career;

public final class Recipe {
    public int[] items;
    public int count;
    public int index;
}
