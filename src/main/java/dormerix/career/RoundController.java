package dormerix.career;

import dormerix.draw.Draw;

public final class RoundController {
    public static int cursor = 0;
    public static int[] slotStates = new int[6];
    private static int[] slotIds = new int[6];
    public static int slotCount = 0;
    private static int timeLimit = 0;
    private static int elapsed = 0;
    private static int customerMood = 0;
    private static float ovenX;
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
    private static int customerOffsetX;
    private static int backgroundWidth;
    private static int backgroundHeight;
    public static boolean waiting;
    private static boolean entering;
    private static boolean resultShown;
    private static int popupTimer = 0;

    public static void reset() {
        int i;
        for (i = 0; i < 6; ++i) {
            slotIds[i] = -1;
            slotStates[i] = (int)(byte)0;
        }
        started = false;
        waiting = true;
        entering = false;
        resultShown = false;
        ovenX = (float)((int)((float)dormerix.core.Game.screenWidth * 1.6f));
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
        customerFramesA = new dormerix.draw.Image2[(int)(byte)5];
        customerFramesB = new dormerix.draw.Image2[(int)(byte)5];
        customerFramesC = new dormerix.draw.Image2[(int)(byte)5];
        smallCustomers = new dormerix.draw.Image2[(int)(byte)5];
        failPopup = dormerix.draw.ImageLoader.load("/gameplay/fail_popup.png");
        goodPopup = dormerix.draw.ImageLoader.load("/gameplay/good_popup.png");
        for (i = 0; i < customerFramesA.length; ++i) {
            customerFramesA[i] = dormerix.draw.ImageLoader.load(new StringBuffer().append("/gameplay/customer_").append(i + 1).append("_a.png").toString());
            customerFramesB[i] = dormerix.draw.ImageLoader.load(new StringBuffer().append("/gameplay/customer_").append(i + 1).append("_b.png").toString());
            customerFramesC[i] = dormerix.draw.ImageLoader.load(new StringBuffer().append("/gameplay/customer_").append(i + 1).append("_c.png").toString());
            smallCustomers[i] = dormerix.draw.ImageLoader.load(new StringBuffer().append("/gameplay/customer_").append(i + 1).append("_small.png").toString());
        }
        customerOffsetX = customerFramesA[(int)(byte)0].getWidth();
        backgroundWidth = background.getWidth();
        backgroundHeight = background.getHeight();
    }

    public static void nextOrder() {
        reset();
        final int foodIndex = Viewport.layoutMode - (int)(byte)1;
        final Recipe order = (Recipe) Career.stages[foodIndex].orders.elementAt(GameState.recipeIndex);
        coins = order.index;
        timeLimit = (order.count + Career.currentWeight()) * (int)(short)1000;
        slotCount = order.items.length;
        for (int i = 0, n = slotCount; i < n; ++i) {
            if (6 > i) {
                slotIds[i] = order.items[i];
            }
        }
        int randomIdx;
        do {
            randomIdx = dormerix.core.Rng.next((int)(byte)5);
        }
        while (randomIdx == customerIndex ||
                randomIdx == GameState.trays[(int)(byte)0].ingredientIndex ||
                randomIdx == GameState.trays[(int)(byte)1].ingredientIndex);
        customerIndex = randomIdx;
        waiting = false;
    }

    public static void onSlotPressed(int ingredientId) {
        if (started && slotStates[cursor] == 0) {
            if (slotIds[cursor] == ingredientId) {
                slotStates[cursor] = 1;
            } else {
                ++mistakes;
                slotStates[cursor] = 2;
                coins -= Ingredients.ingredientPoints[slotIds[cursor]];
                if (coins < 0) {
                    coins = 0;
                }
                if (customerMood < 2) {
                    ++customerMood;
                }
            }
            if (cursor < 5 && slotIds[cursor + 1] >= 0) {
                ++cursor;
            }
        }
    }

    public static int pickOvenIndex() {
        int selectedOven = -1;
        if (mistakes == 0 && elapsed <= timeLimit / 2) {
            final int targetValue = coins / 5;
            int minDiff = 0;
            int bestIndex = 0;
            for (int i = 0, n = GameState.tipValues.length; i < n; ++i) {
                if (i == 0 || Math.abs(GameState.tipValues[i] - targetValue) < minDiff) {
                    minDiff = Math.abs(GameState.tipValues[i] - targetValue);
                    bestIndex = i;
                }
            }
            selectedOven = bestIndex;
        }
        return selectedOven;
    }

    public static void update(final int deltaTime) {
        if (waiting) {
            return;
        }
        if (resultShown) {
            if ((popupTimer += deltaTime) > (int)(short)1500) {
                resultShown = false;
                popupTimer = (int)(byte)0;
            }
            return;
        }
        if (!started && elapsed == 0) {
            ovenX = dormerix.core.KeyEvent.approach(ovenX, (float)(dormerix.core.Game.screenWidth / (int)(byte)2), deltaTime * 0.5f * ((float)dormerix.core.Game.screenWidth / 480.0f));
            if (ovenX == (float)(dormerix.core.Game.screenWidth / (int)(byte)2)) {
                started = true;
            }
        } else if (started) {
            if (!GameState.tutorialMode) {
                elapsed += deltaTime;
            }
            if (elapsed >= timeLimit * 0.5f && customerMood == 0) {
                customerMood = 1;
            } else if (elapsed >= timeLimit * 0.8f && customerMood == 1) {
                customerMood = 2;
            }
            if (elapsed >= timeLimit) {
                finishRound();
                GameState.advanceRecipe();
            }
        } else if (entering) {
            slideY = dormerix.core.KeyEvent.approach(slideY, (float)(dormerix.core.Game.screenHeight / (int)(byte)2), deltaTime * 0.5f * ((float)dormerix.core.Game.screenHeight / 800.0f));
            if (slideY >= (float)(dormerix.core.Game.screenHeight / (int)(byte)2)) {
                reset();
            }
        } else {
            ovenX = dormerix.core.KeyEvent.approach(ovenX, (float)(-dormerix.core.Game.screenWidth / (int)(byte)2), deltaTime * 0.5f * ((float)dormerix.core.Game.screenWidth / 480.0f));
            if (ovenX <= (float)(-dormerix.core.Game.screenWidth / (int)(byte)2)) {
                reset();
            }
        }
    }

    public static boolean isOrderDone() {
        return cursor + 1 >= slotCount && slotStates[cursor] != 0;
    }

    public static void finishRoundWin() {
        resultShown = true;
        entering = true;
        started = false;
        mistakes = (int)(byte)0;
        elapsed = timeLimit;
        popupTimer = (int)(byte)0;
    }

    public static void finishRound() {
        resultShown = true;
        entering = false;
        started = false;
        mistakes = (int)(byte)0;
        elapsed = timeLimit;
        popupTimer = (int)(byte)0;
    }

    public static int currentSlotId() {
        return slotIds[cursor];
    }

    public static void render() {
        float progress = baseY + slideY;
        Draw.drawSprite(background, (int)ovenX, (int)progress, (int)(byte)(short)3);
        if (customerMood == 0) {
            Draw.drawSprite(customerFramesA[customerIndex], (int)(ovenX - (float)(backgroundWidth / (int)(byte)2)), (int)progress, (int)(short)6);
        } else if (customerMood == 1) {
            Draw.drawSprite(customerFramesB[customerIndex], (int)(ovenX - (float)(backgroundWidth / (int)(byte)2)), (int)progress, (int)(short)6);
        } else {
            Draw.drawSprite(customerFramesC[customerIndex], (int)(ovenX - (float)(backgroundWidth / (int)(byte)2)), (int)progress, (int)(short)6);
        }
        int barX = (int)(ovenX - (float)(backgroundWidth / (int)(byte)2) + (float)customerOffsetX);
        int barY = (int)(progress + (float)(backgroundHeight / (int)(byte)2));
        Draw.drawSprite(timeIcon, barX, barY, 36);
        Draw.drawSprite(timeBarEmpty, barX + timeIcon.getWidth(), barY, 36);
        float timeRatio = 1.0f - (float)elapsed / (float)timeLimit;
        if (timeRatio < 0.0f) {
            timeRatio = 0.0f;
        } else if (timeRatio > 1.0f) {
            timeRatio = 1.0f;
        }
        Draw.drawScaledRegion(timeBar, (float)(barX + timeIcon.getWidth()), (float)(progress + (float)(backgroundHeight / (int)(byte)2) - (float)timeBar.getHeight()), 0.0f, 0.0f, (float)(progress + (float)(backgroundHeight / (int)(byte)2)), timeRatio, 1.0f);
        Draw.drawSprite(coinImage, (int)(ovenX + (float)(backgroundWidth / (int)(byte)2)), (int)(progress + (float)(backgroundHeight / (int)(byte)2)), 40);
        dormerix.core.TextRenderer.drawString(dormerix.core.Game.font.format(new StringBuffer().append("").append(coins).toString()), (int)(ovenX + (float)(backgroundWidth / (int)(byte)2) - (float)coinImage.getWidth()), (int)(progress + (float)(backgroundHeight / (int)(byte)2) - (float)(coinImage.getHeight() / (int)(byte)2)), (int)(byte)10, 0);
        if (started && !resultShown) {
            int slotY = (int)(progress - (float)(backgroundHeight / (int)(byte)2) + (float)(recipeBackground.getHeight() / (int)(byte)2));
            Draw.drawSprite(arrowImage, barX, slotY + arrowImage.getHeight(), (int)(byte)24);
            Draw.drawSprite(recipeBackground, barX, slotY, (int)(short)6);
            for (int i = 0; i < 6; ++i) {
                if (slotIds[i] >= 0) {
                    barX = (int)ovenX - backgroundWidth / 2 + customerOffsetX + Ingredients.recipeWidth / 2 + i * Ingredients.recipeWidth;
                    if (cursor == i) {
                        Draw.drawSprite(ingredientSlotImage, barX, slotY, (int)(byte)(short)3);
                    }
                    Draw.drawSprite(Ingredients.recipeImages[slotIds[i]], barX, slotY, (int)(byte)(short)3);
                    if (slotStates[i] == 1) {
                        Draw.drawSprite(ingredientYesImage, barX, slotY, (int)(byte)(short)3);
                    } else if (slotStates[i] == 2) {
                        Draw.drawSprite(ingredientNoImage, barX, slotY, (int)(byte)(short)3);
                    }
                }
            }
        }
        if (resultShown) {
            int popupY = (int)(progress - (float)(backgroundHeight / (int)(byte)2) + (float)(recipeBackground.getHeight() / (int)(byte)2));
            if (entering) {
                Draw.drawSprite(goodPopup, barX, popupY, (int)(short)6);
            } else {
                Draw.drawSprite(failPopup, barX, popupY, (int)(short)6);
            }
        }
    }
}
