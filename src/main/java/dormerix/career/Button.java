/*
 * Focusable cell on the ingredient board, with one focused button shared by all instances through
 * the static focused field. Each button holds four neighbor links set by setNeighbors, and
 * navigate walks those links past cells that can't take focus. setSelected moves focus by clearing
 * the old holder. The constructor decides from the current level whether a cell is locked, and a
 * locked cell draws a lock and ignores touches.
 */
package dormerix.career;

import dormerix.draw.Draw;

import javax.microedition.lcdui.Graphics;

public class Button {
    public static int DIR_UP = 1;
    public static int DIR_RIGHT = 2;
    public static int DIR_DOWN = 3;
    public static int DIR_LEFT = 4;
    /**
     * Button that currently has focus; setSelected(true) clears the previous one before taking its
     * place.
     */
    public static Button focused;

    protected boolean selected = false;
    private boolean touchable;
    protected boolean enabled;
    protected boolean navigable;
    protected int imageIndex;
    protected int posX;
    protected int posY;
    protected int hitWidth;
    protected int hitHeight;

    private Button neighborUp;
    private Button neighborRight;
    private Button neighborDown;
    private Button neighborLeft;

    /**
     * type indexes the Ingredients tables, and a negative type skips the lookup and stays enabled.
     * Example: CHEESE (4) has step 4, so it is locked at level 3 and open from level 4.
     * Ingredients.loadImages must have run first, because the hit size comes from selWidth and
     * selHeight.
     */
    public Button(int x, int y, int type) {
        posX = x;
        posY = y;
        imageIndex = type;

        if (type >= 0 && Ingredients.ingredientSteps[type] > Viewport.currentLevel) {
            enabled = false;
            touchable = false;
        } else {
            enabled = true;
            touchable = true;
        }

        hitWidth = Ingredients.selWidth;
        hitHeight = Ingredients.selHeight;
    }

    public final void setNeighbors(Button left, Button right, Button up, Button down) {
        neighborUp = up;
        neighborRight = right;
        neighborDown = down;
        neighborLeft = left;
    }

    public final void setSelected(boolean value) {
        selected = value;
        if (value) {
            if (focused != null && focused != this) {
                focused.setSelected(false);
            }
            focused = this;
        }
    }

    public final void navigate(int direction) {
        // When a navigable button is reached from elsewhere, the focused button is stored as the
        // back link opposite the move, so moving up and then down returns to where focus came
        // from.
        if (navigable && focused != this) {
            if (direction == DIR_UP) {
                neighborDown = focused;
            } else if (direction == DIR_RIGHT) {
                neighborLeft = focused;
            } else if (direction == DIR_DOWN) {
                neighborUp = focused;
            } else if (direction == DIR_LEFT) {
                neighborRight = focused;
            }
        }

        // A locked or already selected button passes the move to its neighbor in the same
        // direction. If that neighbor is missing or selected, focus stays where it is.
        if (!touchable || !enabled || selected) {
            if (direction == DIR_UP && neighborUp != null && !neighborUp.selected) {
                neighborUp.navigate(direction);
                return;
            }
            if (direction == DIR_RIGHT && neighborRight != null && !neighborRight.selected) {
                neighborRight.navigate(direction);
                return;
            }
            if (direction == DIR_DOWN && neighborDown != null && !neighborDown.selected) {
                neighborDown.navigate(direction);
                return;
            }
            if (direction == DIR_LEFT && neighborLeft != null && !neighborLeft.selected) {
                neighborLeft.navigate(direction);
                return;
            }
            return;
        }

        if (focused != null) {
            focused.setSelected(false);
        }

        setSelected(true);
        focused = this;
    }

    public void draw() {
        // Locked buttons, and buttons with a negative index, draw the lock image; a selected
        // button also gets the frame under its icon.
        if (enabled && imageIndex >= 0) {
            if (selected) {
                Draw.drawSprite(Ingredients.selFrame, posX, posY, Graphics.VCENTER | Graphics.HCENTER);
            }

            if (touchable && Ingredients.ingrImages[imageIndex] != null) {
                Draw.drawSprite(Ingredients.ingrImages[imageIndex], posX, posY, Graphics.VCENTER | Graphics.HCENTER);
                return;
            }

            if (Ingredients.ingrImages[imageIndex] != null) {
                Draw.drawSprite(Ingredients.ingrImages[imageIndex], posX, posY, Graphics.VCENTER | Graphics.HCENTER);
            }
        } else {
            Draw.drawSprite(Ingredients.lockImage, posX, posY, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    public final boolean contains(int x, int y) {
        // Hit box is centred on posX, posY with inclusive edges. With posX 60 and hitWidth 81, x
        // from 20 to 100 is accepted, because 81 / 2 rounds down to 40.
        if (enabled && touchable
                && x >= posX - hitWidth / 2 && x <= posX + hitWidth / 2
                && y >= posY - hitHeight / 2 && y <= posY + hitHeight / 2) {
            return true;
        }
        return false;
    }
}
