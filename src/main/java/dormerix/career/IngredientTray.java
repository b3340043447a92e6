/*
 * Holds up to six distinct ingredient indices for the burger being built and draws them stacked on
 * the tray. The indices are kept sorted by ascending Ingredients.ingredientValues. Slots fill from
 * index 0 with no gaps, and -1 marks an empty slot. clear restarts the tray with only ingredient
 * 0.
 */
package dormerix.career;

import dormerix.draw.Draw;

import javax.microedition.lcdui.Graphics;

public final class IngredientTray extends Button {
    public static dormerix.draw.Image2 trayBackImage;
    public static dormerix.draw.Image2 trayFrontImage;
    private int[] slots = new int[6];

    public IngredientTray(final int x, final int y) {
        super(x, y, -1);
        this.navigable = true;
        // The hit area comes from trayBackImage, so the static tray images must be assigned before
        // any tray is constructed.
        this.hitWidth = trayBackImage.getWidth();
        this.hitHeight = trayBackImage.getHeight();
        this.clear();
    }

    public final void clear() {
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = -1;
        }
        this.addIngredient(0);
    }

    public final boolean isFull() {
        // Slots fill from the front, so this is true as soon as the tray holds at least two
        // ingredients.
        return this.slots[0] != -1 && this.slots[1] != -1;
    }

    public final void addIngredient(final int ingredientIdx) {
        int maxIdx = 0;
        int i;
        // If slot 5 is in use, all six are taken and the add is dropped. A duplicate index is also
        // dropped by the loop below.
        if (this.slots[5] != -1) {
            return;
        }
        for (i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] == ingredientIdx) {
                return;
            }
        }
        // Finds the insert position: the first empty slot, or the first slot whose value is
        // strictly greater, so equal values keep their arrival order.
        for (i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] < 0) {
                maxIdx = i;
                break;
            }
            if (this.slots[i] >= 0) {
                if (Ingredients.ingredientValues[ingredientIdx] < Ingredients.ingredientValues[this.slots[i]]) {
                    maxIdx = i;
                    break;
                }
            }
        }
        // Shifts the tail right by one; slot 5 is known to be empty, so nothing is lost. Example
        // with values v0=1, v3=5, v2=3 and slots [0,3,-1,...]: adding 2 stops at index 1 and gives
        // [0,2,3,-1,-1,-1].
        for (i = this.slots.length - 2; i >= maxIdx; --i) {
            this.slots[i + 1] = this.slots[i];
        }
        this.slots[maxIdx] = ingredientIdx;
    }

    public final void draw() {
        if (this.selected) {
            Draw.drawSprite(trayFrontImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
        }
        Draw.drawSprite(trayBackImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
        // Every ingredient image shares the tray centre and is drawn in slot order, so later,
        // higher-valued ones cover earlier ones.
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] >= 0) {
                Draw.drawSprite(Ingredients.burgerImages[this.slots[i]], this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }
}
