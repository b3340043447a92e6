/*
 * Static tables for the ingredient set, all indexed by the ids below, from 0 to 14. loadImages
 * builds three image arrays from ingredientNames and takes the selection size from the sauce icon.
 * It must run before any Button is built, since buttons read selWidth, selHeight and
 * ingredientSteps.
 */
package dormerix.career;

import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

public final class Ingredients {
    public static int CRUST = 0;
    public static int BEEF = 2;
    public static int SAUCE = 3;
    public static int CHEESE = 4;
    public static int LETTUCE = 5;
    public static int CHICKEN = 6;
    public static int SAUCE_2 = 7;
    public static int CUCUMBER = 8;
    public static int TOMATO = 9;
    public static int FISH = 10;
    public static int BACON = 11;
    public static int ONION = 12;
    public static int PEPPER = 13;

    private static int MAX_INGREDIENTS = 15;
    public static int[] ingredientPoints = {0, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    /**
     * Level from which each ingredient unlocks; Button keeps an id locked while this value exceeds
     * Viewport.currentLevel, so PEPPER (13) opens at level 38.
     */
    public static int[] ingredientSteps = {1, 1, 1, 2, 4, 6, 9, 12, 16, 20, 24, 28, 33, 38, 1};
    public static int selWidth;
    public static int selHeight;
    public static int recipeWidth;

    public static Image2[] ingrImages = new Image2[MAX_INGREDIENTS];
    public static Image2 selFrame;
    public static Image2 lockImage;
    public static Image2[] recipeImages = new Image2[MAX_INGREDIENTS];

    public static int[] ingredientValues = {0, 0, 2, 10, 5, 1, 2, 10, 9, 8, 2, 3, 7, 6, 0};

    /**
     * File name stems by id, so BEEF (2) loads ingr_beef.png, recipe_beef.png and burger_beef.png
     * under /gameplay.
     */
    private static String[] ingredientNames = {
        "crust", "crust", "beef", "souce", "cheese",
        "lettuce", "chicken", "souce_2", "cucumber", "tomatoes",
        "fish", "bacon", "onion", "pepper", "juice"
    };

    public static Image2[] burgerImages = new Image2[MAX_INGREDIENTS];

    public static void loadImages() {
        for (int i = 0; i < MAX_INGREDIENTS; i++) {
            ingrImages[i] = ImageLoader.load("/gameplay/ingr_" + ingredientNames[i] + ".png");
            recipeImages[i] = ImageLoader.load("/gameplay/recipe_" + ingredientNames[i] + ".png");
            burgerImages[i] = ImageLoader.load("/gameplay/burger_" + ingredientNames[i] + ".png");
        }

        selFrame = ImageLoader.load("/gameplay/sel_frame.png");
        lockImage = ImageLoader.load("/gameplay/lock.png");

        selWidth = ingrImages[SAUCE].getWidth();
        selHeight = ingrImages[SAUCE].getHeight();
        recipeWidth = recipeImages[SAUCE].getWidth();
    }

    /**
     * index must be 0..14, or the array access throws.
     */
    public static int getPoints(int index) {
        return ingredientPoints[index];
    }
}
