/*
 * Drives a career level: start loads and resets everything, tick advances play while the level is
 * active and not paused, and the draw methods paint the background and the play field. When
 * GameState finds all orders finished it calls startBonus, which arms a one-second countdown. When
 * the countdown ends, tick switches to the result screen and aborts the level.
 */
package dormerix.career;

import dormerix.core.Game;
import dormerix.core.Log;
import dormerix.draw.Draw;
import dormerix.screens.ResultScreen;
import dormerix.ui.Display;

public final class Viewport {
    public static int currentLevel = 1;

    private static float offsetX = 0;
    private static float offsetY = 0;
    private static float scale = 1;

    public static boolean paused = false;
    private static int frameDelta = 0;
    private static int totalTime = 0;
    private static int frameCount = 0;

    public static boolean active = false;
    private static boolean bonusActive = false;
    private static int bonusTimer = 0;
    private static int bonusType = 0;

    public static void computeScale() {
        float scaleX = Game.screenWidth / 480.0f;
        float scaleY = Game.screenHeight / 800.0f;

        if (scaleX < scaleY) {
            scale = scaleX;
        } else {
            scale = scaleY;
        }

        scale = 0.25f;
        // offsetX centres a 480-unit layout scaled by scale; at 0.25 on a 480-pixel screen it is
        // (480 - 120) / 2 = 180.
        offsetX = (Game.screenWidth - scale * 480.0f) / 2.0f;
        offsetY = 0;
    }

    public static void start() {
        Log.write(16, "Load2 Start");
        totalTime = 0;
        active = true;

        // Ingredient tables load before GameState.enter because its buttons read them, and enter
        // must precede GameState.reset, which clears the tray that enter builds.
        Ingredients.loadImages();
        RoundController.loadImages();
        GameState.enter();

        paused = false;
        frameCount = 0;

        Game.init();
        GameState.reset();

        bonusActive = false;
        bonusTimer = 0;
        bonusType = 0;

        Game.init();
        Game.load();
    }

    public static void tick(int deltaMs) {
        if (!active) {
            return;
        }
        if (paused) {
            return;
        }

        frameDelta = deltaMs;
        totalTime += frameDelta;
        int step = deltaMs;
        frameCount++;

        GameState.update(step);

        // Counts down the 1000 ms set by startBonus; at zero the screen is replaced by
        // ResultScreen and the level is aborted. bonusTimer then stays at 0, so this fires once.
        if (active && bonusActive && bonusTimer > 0) {
            bonusTimer -= step;
            if (bonusTimer <= 0) {
                bonusTimer = 0;
                if (bonusType > 0) {
                    Display.setScreen((Display) null);
                    Display.setNext(null);
                    Display.setScreen(new ResultScreen());
                    Game.abortLevel();
                }
            }
        }
    }

    public static void drawBackground() {
        if (!active) {
            return;
        }
        Draw.clearScreen(0x3f1f04);
    }

    public static void renderGame() {
        GameState.render();
    }

    public static void startBonus() {
        // Calls are ignored once the bonus is armed, so GameState.update calling this every frame
        // does not restart the timer.
        if (!bonusActive) {
            bonusActive = true;
            bonusTimer = 1000;
            bonusType = 1;
        }
    }
}
