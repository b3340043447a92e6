/*
 * Runs the customer order panel as static state shared with the rest of the career screen.
 * nextOrder loads the current recipe from Career.stages and picks a fresh customer. update slides
 * the panel in from the right and runs the countdown that sours the customer's mood. After a
 * result popup, the panel slides down if served or left if failed, then reset leaves it waiting
 * for the next order. onSlotPressed checks each submitted ingredient against the slot under
 * cursor, isOrderDone and pickTipIndex judge the outcome, and finishRoundWin or finishRound end
 * the round.
 */
package dormerix.career;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.Rng;
import dormerix.core.TextRenderer;
import dormerix.draw.Draw;

import javax.microedition.lcdui.Graphics;

public final class RoundController {
    public static int cursor = 0;
    /**
     * Result per slot: 0 not yet answered, 1 matched, 2 wrong. render draws the yes and no marks
     * from it.
     */
    public static int[] slotStates = new int[6];
    /**
     * Ingredient indices of the current recipe, with -1 in unused slots.
     */
    private static int[] slotIds = new int[6];
    public static int slotCount = 0;
    private static int timeLimit = 0;
    private static int elapsed = 0;
    /**
     * 0, 1 or 2, selecting customer frame set A, B or C. It rises with elapsed time and with
     * mistakes, and never passes 2.
     */
    private static int customerMood = 0;
    private static float panelX;
    /**
     * Vertical centre of the panel, assigned outside this class; slideY is added to it during the
     * served exit.
     */
    public static float baseY;
    private static float slideY;
    public static int coins = 0;
    public static int mistakes = 0;
    public static boolean started;
    private static dormerix.draw.Image2 background;
    private static dormerix.draw.Image2 recipeBackground;
    private static dormerix.draw.Image2 arrowImage;
    private static dormerix.draw.Image2 timeIcon;
    private static dormerix.draw.Image2 timeBar;
    private static dormerix.draw.Image2 timeBarEmpty;
    private static dormerix.draw.Image2 coinImage;
    private static dormerix.draw.Image2 ingredientSlotImage;
    private static dormerix.draw.Image2 ingredientYesImage;
    private static dormerix.draw.Image2 ingredientNoImage;
    private static dormerix.draw.Image2 failPopup;
    private static dormerix.draw.Image2 goodPopup;
    private static dormerix.draw.Image2[] customerFramesA;
    private static dormerix.draw.Image2[] customerFramesB;
    private static dormerix.draw.Image2[] customerFramesC;
    public static dormerix.draw.Image2[] smallCustomers;
    public static int customerIndex = 0;
    /**
     * Width of one customer frame. The time bar and recipe slots start this far right of the
     * panel's left edge.
     */
    private static int customerOffsetX;
    private static int backgroundWidth;
    private static int backgroundHeight;
    public static boolean waiting;
    private static boolean served;
    private static boolean resultShown;
    private static int popupTimer = 0;

    public static void reset() {
        int i;
        for (i = 0; i < slotIds.length; ++i) {
            slotIds[i] = -1;
            slotStates[i] = 0;
        }
        started = false;
        waiting = true;
        served = false;
        resultShown = false;
        // Parks the panel centre off screen to the right. On a 480-wide screen it starts at 768
        // and, at 0.5 px per ms, reaches the centre at 240 in about 1.06 s.
        panelX = (int) (Game.screenWidth * 1.6f);
        slideY = 0.0f;
        cursor = 0;
        elapsed = 0;
        coins = 0;
        mistakes = 0;
        slotCount = 0;
        customerMood = 0;
    }

    public static void loadImages() {
        int i;
        reset();
        background = dormerix.draw.ImageLoader.load("/gameplay/client_bg.png");
        recipeBackground = dormerix.draw.ImageLoader.load("/gameplay/recipe_bg.png");
        arrowImage = dormerix.draw.ImageLoader.load("/gameplay/arrow.png");
        timeIcon = dormerix.draw.ImageLoader.load("/gameplay/time_ico.png");
        timeBar = dormerix.draw.ImageLoader.load("/gameplay/time_bar.png");
        timeBarEmpty = dormerix.draw.ImageLoader.load("/gameplay/time_bar_empty.png");
        coinImage = dormerix.draw.ImageLoader.load("/gameplay/coin.png");
        dormerix.draw.ImageLoader.load("/gameplay/ingredient_bg.png");
        ingredientSlotImage = dormerix.draw.ImageLoader.load("/gameplay/ingredient_bg_s.png");
        ingredientYesImage = dormerix.draw.ImageLoader.load("/gameplay/ingr_yes.png");
        ingredientNoImage = dormerix.draw.ImageLoader.load("/gameplay/ingr_no.png");
        customerFramesA = new dormerix.draw.Image2[5];
        customerFramesB = new dormerix.draw.Image2[5];
        customerFramesC = new dormerix.draw.Image2[5];
        smallCustomers = new dormerix.draw.Image2[5];
        failPopup = dormerix.draw.ImageLoader.load("/gameplay/fail_popup.png");
        goodPopup = dormerix.draw.ImageLoader.load("/gameplay/good_popup.png");
        for (i = 0; i < customerFramesA.length; ++i) {
            customerFramesA[i] = dormerix.draw.ImageLoader.load("/gameplay/customer_" + (i + 1) + "_a.png");
            customerFramesB[i] = dormerix.draw.ImageLoader.load("/gameplay/customer_" + (i + 1) + "_b.png");
            customerFramesC[i] = dormerix.draw.ImageLoader.load("/gameplay/customer_" + (i + 1) + "_c.png");
            smallCustomers[i] = dormerix.draw.ImageLoader.load("/gameplay/customer_" + (i + 1) + "_small.png");
        }
        customerOffsetX = customerFramesA[0].getWidth();
        backgroundWidth = background.getWidth();
        backgroundHeight = background.getHeight();
    }

    public static void nextOrder() {
        reset();
        // Levels count from 1, stages from 0.
        final int levelIndex = Viewport.currentLevel - 1;
        final Recipe order = (Recipe) Career.stages[levelIndex].orders.elementAt(GameState.recipeIndex);
        coins = order.price;
        // Example: a recipe wait of 11 s plus a weight of 2 gives a 13000 ms limit.
        timeLimit = (order.waitSeconds + Career.currentWeight()) * 1000;
        slotCount = order.items.length;
        for (int i = 0; i < slotCount; ++i) {
            // Items beyond the six slots are ignored.
            if (i < slotIds.length) {
                slotIds[i] = order.items[i];
            }
        }
        int randomIdx;
        do {
            randomIdx = Rng.next(5);
        }
        // Draws again until the customer differs from the previous one and from those attached to
        // ovens 0 and 1.
        while (randomIdx == customerIndex ||
                randomIdx == GameState.ovens[0].customerIndex ||
                randomIdx == GameState.ovens[1].customerIndex);
        customerIndex = randomIdx;
        // Clearing waiting lets update begin the slide-in.
        waiting = false;
    }

    public static void onSlotPressed(int ingredientId) {
        // Presses are ignored until the panel has arrived, and also once the slot under cursor is
        // answered; this is how presses stop after the last slot.
        if (started && slotStates[cursor] == 0) {
            if (slotIds[cursor] == ingredientId) {
                slotStates[cursor] = 1;
            } else {
                ++mistakes;
                slotStates[cursor] = 2;
                // A wrong pick costs the points of the expected ingredient, with coins floored at
                // 0.
                coins -= Ingredients.ingredientPoints[slotIds[cursor]];
                if (coins < 0) {
                    coins = 0;
                }
                if (customerMood < 2) {
                    ++customerMood;
                }
            }
            // The cursor moves only onto a slot that holds an ingredient; the cursor<5 check keeps
            // cursor+1 inside the six slots.
            if (cursor < 5 && slotIds[cursor + 1] >= 0) {
                ++cursor;
            }
        }
    }

    public static int pickTipIndex() {
        int tipIndex = -1;
        // A tip is given only for a mistake-free order served within the first half of the limit.
        // finishRoundWin sets elapsed to timeLimit, so ask for the tip before calling it.
        if (mistakes == 0 && elapsed <= timeLimit / 2) {
            final int targetValue = coins / 5;
            int minDiff = 0;
            int bestIndex = 0;
            for (int i = 0; i < GameState.tipValues.length; ++i) {
                // Picks the tip value nearest to a fifth of the coins, with the earliest index
                // winning ties. If tipValues were {5, 10, 20}, 42 coins would give a target of 8
                // and index 1.
                if (i == 0 || Math.abs(GameState.tipValues[i] - targetValue) < minDiff) {
                    minDiff = Math.abs(GameState.tipValues[i] - targetValue);
                    bestIndex = i;
                }
            }
            tipIndex = bestIndex;
        }
        return tipIndex;
    }

    public static void update(final int deltaTime) {
        if (waiting) {
            return;
        }
        if (resultShown) {
            // While the result popup shows, nothing else moves for 1500 ms.
            if ((popupTimer += deltaTime) > 1500) {
                resultShown = false;
                popupTimer = 0;
            }
            return;
        }
        if (!started && elapsed == 0) {
            panelX = KeyEvent.approach(panelX, Game.screenWidth / 2, deltaTime * 0.5f * (Game.screenWidth / 480.0f));
            // started is set only when approach lands exactly on the centre.
            if (panelX == Game.screenWidth / 2) {
                started = true;
            }
        } else if (started) {
            if (!GameState.tutorialMode) {
                elapsed += deltaTime;
            }
            // The else-if lets mood rise at most one step per update: to 1 at half the limit, to 2
            // at 80 percent.
            if (elapsed >= timeLimit * 0.5f && customerMood == 0) {
                customerMood = 1;
            } else if (elapsed >= timeLimit * 0.8f && customerMood == 1) {
                customerMood = 2;
            }
            // Running out of time fails the order and moves GameState on to the next recipe.
            if (elapsed >= timeLimit) {
                finishRound();
                GameState.advanceRecipe();
            }
        } else if (served) {
            // Reached only after finishRoundWin or finishRound, whose elapsed=timeLimit keeps the
            // slide-in branch from running again. A served panel drops until slideY reaches half
            // the screen height, then reset waits for the next order.
            slideY = KeyEvent.approach(slideY, Game.screenHeight / 2, deltaTime * 0.5f * (Game.screenHeight / 800.0f));
            if (slideY >= Game.screenHeight / 2) {
                reset();
            }
        } else {
            // A failed order slides the panel off the left edge before reset.
            panelX = KeyEvent.approach(panelX, -Game.screenWidth / 2, deltaTime * 0.5f * (Game.screenWidth / 480.0f));
            if (panelX <= -Game.screenWidth / 2) {
                reset();
            }
        }
    }

    public static boolean isOrderDone() {
        // True once the cursor is on the last recipe slot and that slot is answered; with
        // slotCount 3 this happens on the third press.
        return cursor + 1 >= slotCount && slotStates[cursor] != 0;
    }

    /**
     * Ends the round as served: the good popup shows, then the panel exits downward.
     */
    public static void finishRoundWin() {
        resultShown = true;
        served = true;
        started = false;
        mistakes = 0;
        elapsed = timeLimit;
        popupTimer = 0;
    }

    /**
     * Ends the round as failed: the fail popup shows, then the panel exits left. It differs from
     * finishRoundWin only in served.
     */
    public static void finishRound() {
        resultShown = true;
        served = false;
        started = false;
        mistakes = 0;
        elapsed = timeLimit;
        popupTimer = 0;
    }

    public static int currentSlotId() {
        return slotIds[cursor];
    }

    public static void render() {
        float panelY = baseY + slideY;
        Draw.drawSprite(background, (int)panelX, (int)panelY, Graphics.HCENTER | Graphics.VCENTER);
        if (customerMood == 0) {
            Draw.drawSprite(customerFramesA[customerIndex], (int)(panelX - backgroundWidth / 2), (int)panelY, Graphics.LEFT | Graphics.VCENTER);
        } else if (customerMood == 1) {
            Draw.drawSprite(customerFramesB[customerIndex], (int)(panelX - backgroundWidth / 2), (int)panelY, Graphics.LEFT | Graphics.VCENTER);
        } else {
            Draw.drawSprite(customerFramesC[customerIndex], (int)(panelX - backgroundWidth / 2), (int)panelY, Graphics.LEFT | Graphics.VCENTER);
        }
        int barX = (int)(panelX - backgroundWidth / 2 + customerOffsetX);
        int barY = (int)(panelY + backgroundHeight / 2);
        Draw.drawSprite(timeIcon, barX, barY, Graphics.LEFT | Graphics.BOTTOM);
        Draw.drawSprite(timeBarEmpty, barX + timeIcon.getWidth(), barY, Graphics.LEFT | Graphics.BOTTOM);
        // The remaining fraction of the limit, clamped because elapsed can pass timeLimit by part
        // of a frame; 3000 of 12000 ms gives 0.75.
        float timeRatio = 1.0f - (float)elapsed / timeLimit;
        if (timeRatio < 0.0f) {
            timeRatio = 0.0f;
        } else if (timeRatio > 1.0f) {
            timeRatio = 1.0f;
        }
        Draw.drawScaledRegion(timeBar, barX + timeIcon.getWidth(), panelY + backgroundHeight / 2 - timeBar.getHeight(), 0.0f, 0.0f, panelY + backgroundHeight / 2, timeRatio, 1.0f);
        Draw.drawSprite(coinImage, (int)(panelX + backgroundWidth / 2), (int)(panelY + backgroundHeight / 2), Graphics.RIGHT | Graphics.BOTTOM);
        TextRenderer.drawString(Game.font.format("" + coins), (int)(panelX + backgroundWidth / 2 - coinImage.getWidth()), (int)(panelY + backgroundHeight / 2 - coinImage.getHeight() / 2), Graphics.RIGHT | Graphics.VCENTER, 0);
        // Recipe slots show only while the order runs and no popup is up.
        if (started && !resultShown) {
            int slotY = (int)(panelY - backgroundHeight / 2 + recipeBackground.getHeight() / 2);
            Draw.drawSprite(arrowImage, barX, slotY + arrowImage.getHeight(), Graphics.RIGHT | Graphics.TOP);
            Draw.drawSprite(recipeBackground, barX, slotY, Graphics.LEFT | Graphics.VCENTER);
            for (int i = 0; i < slotIds.length; ++i) {
                if (slotIds[i] >= 0) {
                    // barX is reused as each slot's centre: slot i sits recipeWidth/2 +
                    // i*recipeWidth past the time bar's start.
                    barX = (int)panelX - backgroundWidth / 2 + customerOffsetX + Ingredients.recipeWidth / 2 + i * Ingredients.recipeWidth;
                    if (cursor == i) {
                        Draw.drawSprite(ingredientSlotImage, barX, slotY, Graphics.HCENTER | Graphics.VCENTER);
                    }
                    Draw.drawSprite(Ingredients.recipeImages[slotIds[i]], barX, slotY, Graphics.HCENTER | Graphics.VCENTER);
                    if (slotStates[i] == 1) {
                        Draw.drawSprite(ingredientYesImage, barX, slotY, Graphics.HCENTER | Graphics.VCENTER);
                    } else if (slotStates[i] == 2) {
                        Draw.drawSprite(ingredientNoImage, barX, slotY, Graphics.HCENTER | Graphics.VCENTER);
                    }
                }
            }
        }
        // A frame with the popup never runs the slot loop, so barX here still holds the time bar's
        // x.
        if (resultShown) {
            int popupY = (int)(panelY - backgroundHeight / 2 + recipeBackground.getHeight() / 2);
            if (served) {
                Draw.drawSprite(goodPopup, barX, popupY, Graphics.LEFT | Graphics.VCENTER);
            } else {
                Draw.drawSprite(failPopup, barX, popupY, Graphics.LEFT | Graphics.VCENTER);
            }
        }
    }
}
