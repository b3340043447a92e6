/*
 * Connects the career gameplay to the app module lifecycle. startEngine seeds the shared random
 * generator. openStream runs a staged load one step per call. enterMenu switches to the main menu
 * screen. tick, resumeGame and onTouch pass frame time, drawing and touches on to Viewport and
 * Game. openStream and releaseEngine share loadStep and dataStream; releaseEngine closes the
 * stream and sets loading back to its first step.
 */
package dormerix.career;

import dormerix.core.Game;
import dormerix.core.TouchEvent;
import dormerix.core.Log;
import dormerix.core.Rng;
import dormerix.screens.MainMenuScreen;
import dormerix.ui.Display;
import java.io.DataInputStream;
import java.io.InputStream;

public final class GameHost extends dormerix.app.GameModule {
    /**
     * Current load stage, 0 to 4. openStream acts on it and moves it on; releaseEngine resets it
     * to 0.
     */
    private int loadStep;
    private DataInputStream dataStream = null;
    
    public GameHost() {
        loadStep = 0;
    }
    
    public final int startEngine() {
        AchievementPopup.init();
        Rng.reset();
        // The cast applies to the millisecond clock before the modulo, keeping its low 32 bits, so
        // the seed can be anywhere from -999 to 999.
        Rng.seed((int)System.currentTimeMillis() % 1000);
        return 1;
    }
    
    public final int releaseEngine() {
        try {
            if (dataStream != null) {
                dataStream.close();
            }
        } catch (java.io.IOException e) {
        }
        dataStream = null;
        loadStep = 0;
        return 1;
    }
    
    public final int openStream(String filePath) {
        try {
            // Each call does exactly one stage and returns 1. Once loadStep is 4, further calls do
            // nothing and still return 1.
            if (loadStep == 0) {
                InputStream is = dormerix.system.Storage.openResource(filePath);
                // A missing resource still advances to stage 1, so the next call carries on, but
                // this call returns 0.
                if (is == null) {
                    loadStep = 1;
                    return 0;
                }
                dataStream = new DataInputStream(is);
                loadStep = 1;
            } else if (loadStep == 1) {
                loadStep = 2;
            } else if (loadStep == 2) {
                Viewport.computeScale();
                loadStep = 3;
            } else if (loadStep == 3) {
                Viewport.start();
                loadStep = 4;
            }
            return 1;
        } catch (Exception e) {
            Log.write(16, "Engine " + filePath + " loading error!!!");
            return 0;
        }
    }
    
    public final int enterMenu() {
        Display.setScreen(new MainMenuScreen());
        Game.screenChanged();
        return 1;
    }
    
    public final void tick(long deltaTime) {
        Viewport.tick((int)deltaTime);
    }
    
    public final void resumeGame() {
        Viewport.drawBackground();
        Viewport.renderGame();
    }
    
    public final void onTouch(TouchEvent event) {
        if (!Viewport.active) {
            return;
        }
        try {
            // Actions 1 and 2 both run Game.handleAction and any other action is ignored. An
            // exception is logged and swallowed, so it does not escape the touch handler.
            if (event.action == 1) {
                Game.handleAction();
            } else if (event.action == 2) {
                Game.handleAction();
            }
        } catch (Exception e) {
            Log.write(8, "Warning: Exception when processing touch commands");
            e.printStackTrace();
        }
    }
}
