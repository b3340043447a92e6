/*
 * Runs the play field of a career level: twelve ingredient buttons, two ovens and a tray, linked
 * for directional focus. enter loads the art, lays out the board from the table image and screen
 * size, and wires the neighbors. handleSelection acts on whichever button holds focus: pressed
 * ingredients fill the tray, a full tray goes into a free oven, and a finished oven is collected
 * for points and tips. update drives RoundController and the ovens each tick and starts the bonus
 * once every order is done. On level 1 a scripted tutorial steers the player with a bobbing arrow.
 */
package dormerix.career;

import dormerix.core.Game;
import dormerix.draw.Draw;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.screens.GameScreen;

import javax.microedition.lcdui.Graphics;

public final class GameState {
    /**
     * Tutorial steps: 0 press an ingredient, 1 press the tray, 2 collect from an oven, 3 press an
     * ingredient again, after which tutorialMode ends.
     */
    public static boolean tutorialMode = false;
    public static int tutorialStep = 0;

    private static Image2 tableImage;
    private static Image2 interiorImage;
    public static Image2 menuBar;
    public static Image2 bonusImage;
    public static Image2[] tipImages = new Image2[4];
    /**
     * Tip amounts that match tipImages by index, so index 0 pairs tip_20.png with 20 points; an
     * oven's tipIndex picks the entry.
     */
    public static int[] tipValues = {20, 15, 10, 5};
    private static Image2 arrowImage;

    /**
     * Button the tutorial arrow points at; null hides the arrow.
     */
    private static Button tutorialTarget = null;
    /**
     * Sine value in -1..1 that bobs the tutorial arrow.
     */
    private static float sway = 0;
    private static int swayTime = 0;

    private static int trayTop;
    private static int tableTileWidth;
    private static int trayHeight;
    private static int columnWidth;
    private static int rowHeight;

    /**
     * Index of the order being served within the current stage's orders.
     */
    public static int recipeIndex;
    /**
     * Set once advanceRecipe passes the last order of the stage; it zeroes getRemaining and lets
     * update start the bonus.
     */
    private static boolean orderDone = false;
    private static Button[] slots = new Button[12];
    public static Oven[] ovens = new Oven[2];
    private static IngredientTray tray;

    public static int score = 0;
    /**
     * Sum of tips collected since the last enter or reset.
     */
    private static int tipAccum = 0;
    /**
     * Stays true for 2000 ms after a tip is collected, measured by tipTimer, while tipIndex names
     * that tip.
     */
    public static boolean tipPending = false;
    public static int tipIndex = -1;
    private static int tipTimer = 0;

    /**
     * Must run after Ingredients.loadImages, because the buttons built here read its sizes and
     * unlock steps.
     */
    public static void enter() {
        Oven.loadImages();

        IngredientTray.trayBackImage = ImageLoader.load("/gameplay/pizza_tray.png");
        IngredientTray.trayFrontImage = ImageLoader.load("/gameplay/sel_frame_pizza.png");

        tableImage = ImageLoader.load("/gameplay/table.png");
        interiorImage = ImageLoader.load("/gameplay/interior_bg.png");
        menuBar = ImageLoader.load("/gameplay/menu_bar.png");
        bonusImage = ImageLoader.load("/gameplay/bonus.png");
        tipImages[0] = ImageLoader.load("/gameplay/tip_20.png");
        tipImages[1] = ImageLoader.load("/gameplay/tip_15.png");
        tipImages[2] = ImageLoader.load("/gameplay/tip_10.png");
        tipImages[3] = ImageLoader.load("/gameplay/tip_5.png");
        arrowImage = ImageLoader.load("/gameplay/tutorial_arrow.png");

        trayTop = menuBar.getHeight();
        trayHeight = tableImage.getHeight();
        tableTileWidth = tableImage.getWidth();
        // The board has four rows that split the table height and four columns that split the
        // screen width.
        rowHeight = trayHeight / 4;
        columnWidth = Game.screenWidth / 4;

        if (interiorImage != null) {
            // Ovens are centred vertically in the interior strip below the menu bar; without the
            // interior image, a fixed height of 94 stands in for it.
            RoundController.baseY = trayTop + (interiorImage.getHeight() - Oven.ovenImageHeight) / 2;
        } else {
            RoundController.baseY = trayTop + (94 - Oven.ovenImageHeight) / 2;
        }

        // rowTop is the centre of the first row. Example: on a 480 × 800 screen with a table 400
        // high, rowHeight is 100 and columnWidth is 120. That gives rowTop 800 - 400 + 50 = 450,
        // rows at 450, 550, 650 and 750, and columns at 60, 180, 300 and 420.
        int rowTop = Game.screenHeight - (rowHeight << 2) + rowHeight / 2;
        int[] columnX = {
            columnWidth / 2,
            columnWidth + columnWidth / 2,
            (columnWidth << 1) + columnWidth / 2,
            columnWidth * 3 + columnWidth / 2
        };
        int[] rowY = {
            rowTop,
            rowTop + rowHeight,
            rowTop + (rowHeight << 1),
            rowTop + rowHeight * 3
        };

        // The top two rows use only the left two columns, and the tray fills their right half; in
        // the example the tray sits at (360, 500), between rows one and two.
        slots[0] = new Button(columnX[0], rowY[0], Ingredients.SAUCE);
        slots[1] = new Button(columnX[1], rowY[0], Ingredients.BEEF);
        slots[2] = new Button(columnX[0], rowY[1], Ingredients.SAUCE_2);
        slots[3] = new Button(columnX[1], rowY[1], Ingredients.CHEESE);
        slots[4] = new Button(columnX[0], rowY[2], Ingredients.CHICKEN);
        slots[5] = new Button(columnX[1], rowY[2], Ingredients.LETTUCE);
        slots[6] = new Button(columnX[2], rowY[2], Ingredients.CUCUMBER);
        slots[7] = new Button(columnX[3], rowY[2], Ingredients.TOMATO);
        slots[8] = new Button(columnX[0], rowY[3], Ingredients.FISH);
        slots[9] = new Button(columnX[1], rowY[3], Ingredients.BACON);
        slots[10] = new Button(columnX[2], rowY[3], Ingredients.ONION);
        slots[11] = new Button(columnX[3], rowY[3], Ingredients.PEPPER);

        // Each oven's y is half an oven height above the table top, and its x lies on the boundary
        // between the first and second column or the third and fourth.
        ovens[0] = new Oven(columnWidth, Game.screenHeight - trayHeight - Oven.ovenImageHeight / 2, Career.slots[0]);
        ovens[1] = new Oven(columnWidth * 3, Game.screenHeight - trayHeight - Oven.ovenImageHeight / 2, Career.slots[1]);
        tray = new IngredientTray(columnWidth * 3, rowTop + rowHeight / 2);

        // Arguments run left, right, up, down. Top-row cells go up to an oven, bottom-row cells go
        // down to one, and the last two rows wrap sideways, so slot 4's left neighbor is slot 7.
        slots[0].setNeighbors(tray, slots[1], ovens[0], slots[2]);
        slots[1].setNeighbors(slots[0], tray, ovens[0], slots[3]);

        slots[2].setNeighbors(tray, slots[3], slots[0], slots[4]);
        slots[3].setNeighbors(slots[2], tray, slots[1], slots[5]);

        slots[4].setNeighbors(slots[7], slots[5], slots[2], slots[8]);
        slots[5].setNeighbors(slots[4], slots[6], slots[3], slots[9]);
        slots[6].setNeighbors(slots[5], slots[7], tray, slots[10]);
        slots[7].setNeighbors(slots[6], slots[4], tray, slots[11]);

        slots[8].setNeighbors(slots[11], slots[9], slots[4], ovens[0]);
        slots[9].setNeighbors(slots[8], slots[10], slots[5], ovens[0]);
        slots[10].setNeighbors(slots[9], slots[11], slots[6], ovens[1]);
        slots[11].setNeighbors(slots[10], slots[8], slots[7], ovens[1]);

        ovens[0].setNeighbors(ovens[1], ovens[1], slots[9], slots[1]);
        ovens[1].setNeighbors(ovens[0], ovens[0], slots[10], tray);
        tray.setNeighbors(slots[1], slots[0], ovens[1], slots[6]);

        // Focus starts on slots[1] (BEEF), which the tutorial also points at first.
        slots[1].setSelected(true);
        orderDone = false;
        score = 0;
        tipAccum = 0;
        swayTime = 0;
        tutorialMode = false;

        if (Viewport.currentLevel == 1) {
            tutorialMode = true;
            tutorialStep = 0;
            tutorialTarget = slots[1];
        }
    }

    /**
     * The tray is tested first, then the ovens, then the slots, and the first hit wins; a locked
     * slot never reports a hit.
     */
    public static boolean handleTouch(int x, int y) {
        if (tray.contains(x, y)) {
            tray.setSelected(true);
            handleSelection();
            return true;
        }

        for (int i = 0; i < ovens.length; i++) {
            if (ovens[i].contains(x, y)) {
                ovens[i].setSelected(true);
                handleSelection();
                return true;
            }
        }

        for (int i = 0; i < slots.length; i++) {
            if (slots[i].contains(x, y)) {
                slots[i].setSelected(true);
                handleSelection();
                return true;
            }
        }

        return false;
    }

    /**
     * Example: 5 orders with recipeIndex 2 leave 3.
     */
    public static int getRemaining() {
        if (!orderDone) {
            return Career.stages[Viewport.currentLevel - 1].orders.size() - recipeIndex;
        }
        return 0;
    }

    /**
     * Example with 5 orders: from index 3 it moves to 4, while from 4 it stays put and sets
     * orderDone.
     */
    public static void advanceRecipe() {
        tray.clear();
        if (recipeIndex + 1 < Career.stages[Viewport.currentLevel - 1].orders.size()) {
            recipeIndex++;
            return;
        }
        orderDone = true;
    }

    public static void handleSelection() {
        if (Button.focused != null) {
            // A full tray is sent only while the round has started and RoundController reports the
            // order complete.
            if (Button.focused == tray && tray.isFull() && RoundController.isOrderDone() && RoundController.started) {
                boolean blink = true;
                for (int i = 0; i < ovens.length; i++) {
                    // Only the first enabled oven in state 0 takes the order. The round is then
                    // won and the next recipe loaded at once, leaving the baking to the oven.
                    if (!ovens[i].enabled || ovens[i].state != 0) {
                        continue;
                    }

                    blink = false;
                    ovens[i].startBaking();
                    ovens[i].points = RoundController.coins;
                    ovens[i].tipIndex = RoundController.pickTipIndex();
                    ovens[i].customerIndex = RoundController.customerIndex;
                    RoundController.finishRoundWin();
                    advanceRecipe();

                    if (tutorialMode && tutorialStep == 1) {
                        tutorialStep = 2;
                        tutorialTarget = null;
                    }
                    break;
                }

                // With no free oven, every oven blinks and the tray keeps its contents.
                if (blink) {
                    for (int i = 0; i < ovens.length; i++) {
                        ovens[i].startBlink();
                    }
                }
                return;
            }

            for (int i = 0; i < ovens.length; i++) {
                if (Button.focused == ovens[i]) {
                    // State 2 adds the oven's stored points, plus any tip, to score; state 3 just
                    // empties the oven.
                    if (ovens[i].state == 2) {
                        score += ovens[i].points;
                        ovens[i].showPoints();

                        if (ovens[i].tipIndex >= 0) {
                            tipAccum += tipValues[ovens[i].tipIndex];
                            score += tipValues[ovens[i].tipIndex];
                            tipPending = true;
                            tipTimer = 0;
                            tipIndex = ovens[i].tipIndex;
                        }

                        ovens[i].reset();
                        if (tutorialMode && tutorialStep == 2) {
                            tutorialStep = 3;
                            tutorialTarget = slots[1];
                        }
                        return;
                    } else if (ovens[i].state == 3) {
                        ovens[i].reset();
                        return;
                    }
                }
            }

            // Ingredient presses count only while the round runs and the slot at the cursor is
            // still 0.
            if (RoundController.started && RoundController.slotStates[RoundController.cursor] == 0) {
                for (int i = 0; i < slots.length; i++) {
                    if (Button.focused == slots[i]) {
                        // In the tutorial only steps 0 and 3 accept an ingredient; any other step
                        // ignores the press.
                        if (!tutorialMode || tutorialStep == 0 || tutorialStep == 3) {
                            // Only the ingredient RoundController expects next goes on the tray,
                            // but every press is passed on so RoundController can judge it.
                            if (RoundController.currentSlotId() == slots[i].imageIndex) {
                                tray.addIngredient(slots[i].imageIndex);
                            }
                            RoundController.onSlotPressed(slots[i].imageIndex);
                        }

                        if (tutorialMode) {
                            if (tutorialStep == 0) {
                                tutorialStep = 1;
                                tutorialTarget = tray;
                                return;
                            }

                            if (tutorialStep == 3) {
                                tutorialStep = 0;
                                tutorialMode = false;
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Requires enter to have built the tray.
     */
    public static void reset() {
        recipeIndex = 0;
        score = 0;
        tipAccum = 0;
        RoundController.reset();
        tray.clear();
    }

    public static void update(int deltaMs) {
        // While RoundController waits, a new order starts unless the stage is done. Otherwise
        // three mistakes, or as many mistakes as the order has slots, end the round and move to
        // the next recipe.
        if (RoundController.waiting) {
            if (!orderDone) {
                RoundController.nextOrder();
            }
        } else if (RoundController.mistakes >= 3 || RoundController.mistakes >= RoundController.slotCount) {
            RoundController.finishRound();
            advanceRecipe();
        }

        RoundController.update(deltaMs);
        ovens[0].update(deltaMs);
        ovens[1].update(deltaMs);

        // The bonus waits until both ovens are idle and the displayed score, truncated to int, has
        // caught up with score.
        if (orderDone && ovens[0].state == 0 && ovens[1].state == 0 && score == (int) GameScreen.displayedScore) {
            Viewport.startBonus();
        }

        if (tipPending) {
            tipTimer += deltaMs;
            if (tipTimer > 2000) {
                tipTimer = 0;
                tipPending = false;
            }
        }

        if (tutorialMode) {
            swayTime += deltaMs;
            // The sway repeats every 2π × 300 ≈ 1885 ms.
            sway = (float) Math.sin(swayTime / 300.0f);

            // At step 2 the arrow moves to the left oven only once that oven reaches state 2.
            if (tutorialStep == 2 && tutorialTarget == null && ovens[0].state == 2) {
                tutorialTarget = ovens[0];
            }
        }
    }

    /**
     * Layers are drawn back to front: interior, RoundController, table tiles, board, ovens, tray,
     * arrow.
     */
    public static void render() {
        if (interiorImage != null) {
            Draw.drawSprite(interiorImage, 0, trayTop, Graphics.TOP | Graphics.LEFT);
        }

        RoundController.render();

        if (tableImage != null) {
            // Enough tiles to cover the width: 480 / 100 gives 4.8, which rounds up to 5.
            int tileCount = (int) Math.ceil(Game.screenWidth / (float) tableTileWidth);
            for (int i = 0; i < tileCount; i++) {
                Draw.drawSprite(tableImage, i * tableTileWidth, Game.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
            }
        }

        for (int i = 0; i < slots.length; i++) {
            slots[i].draw();
        }

        for (int i = 0; i < ovens.length; i++) {
            ovens[i].draw();
        }

        tray.draw();

        if (tutorialMode && tutorialTarget != null) {
            // The arrow's bottom sits between posY and half the hit height above it. With
            // hitHeight 80 the offset runs from 0 at sway -1 to -40 at sway 1.
            int offsetY = (int) (-(tutorialTarget.hitHeight / 4) - (tutorialTarget.hitHeight / 4) * sway);
            Draw.drawSprite(arrowImage, tutorialTarget.posX, tutorialTarget.posY + offsetY, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }
}
