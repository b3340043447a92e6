/*
 * Builds a level's recipe list one order at a time. Each recipe is priced from ingredient points,
 * and three star score thresholds are recomputed from the running total of all prices.
 */
package dormerix.career;

import java.util.Vector;

public final class OrderLog {
    public Vector orders;
    private int totalScore = 0;
    public int[] stars;
    public float multiplier = 0.5f;
    
    public OrderLog() {
        orders = new Vector();
        stars = new int[3];
    }
    
    public final void addOrder(int waitTime, int[] ingredients) {
        Recipe recipe = new Recipe();
        recipe.waitSeconds = waitTime + 1;
        recipe.items = new int[ingredients.length];
        for (int i = 0; i < ingredients.length; i++) {
            recipe.items[i] = ingredients[i];
        }
        
        // Every price starts with ingredient 0's points, then adds the points of each listed item.
        recipe.price = Ingredients.getPoints(0);
        for (int i = 0; i < recipe.items.length; i++) {
            recipe.price += Ingredients.getPoints(recipe.items[i]);
        }
        totalScore += recipe.price;
        
        // the star thresholds are the total score scaled by the multiplier
        int scaledScore = (int)(totalScore * multiplier);
        stars[0] = scaledScore;
        // Example: a running total of 100 with multiplier 0.5 gives thresholds 50, 59 and 73. A
        // change to multiplier only takes effect on the next addOrder.
        stars[1] = (int)Math.floor(scaledScore * 0.81f / 0.68f);
        stars[2] = (int)Math.floor(scaledScore * 1f / 0.68f);
        
        orders.addElement(recipe);
    }
}
