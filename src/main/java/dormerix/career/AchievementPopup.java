/*
 * Shows one achievement banner at a time and queues any that arrive while one is on screen. show
 * either starts a popup at once or appends its id to queue, and render, called each frame, times
 * the current popup from shownAt. When a popup expires, render starts the next queued id or goes
 * idle. init must run first to load the banner image.
 */
package dormerix.career;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.draw.Draw;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.system.Texts;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AchievementPopup {
    private static Vector queue = new Vector();
    /**
     * Time the current popup started; 0 means no popup is showing, which both show and render
     * test.
     */
    private static long shownAt = 0;

    private static float popupX = 0;
    private static Image2 popupImage = null;
    private static String popupText = new String();

    public static void init() {
        shownAt = 0;
        popupImage = ImageLoader.load("/menu/achievement_popup.png");

        if (Game.screenWidth > Game.screenHeight) {
            popupX = 130;
        } else {
            popupX = 680;
        }
    }

    public static void render() {
        if (shownAt > 0) {
            long ms = Game.currentTime() - shownAt;

            // After 2000 ms the popup ends, and the next queued id starts on the same frame
            // without drawing, so queued popups run back to back.
            if (ms > 2000) {
                if (queue.size() > 0) {
                    int id = ((PopupItem) queue.elementAt(0)).id;
                    queue.removeElementAt(0);
                    startPopup(id);
                    return;
                } else {
                    shownAt = 0;
                    return;
                }
            }

            float alpha = 0;

            if (ms <= 300)
                alpha = ms / 300.0f;
            else if (ms <= 2500)
                alpha = 1;
            else if (ms <= 2800)
                alpha = 1 - (ms - 2500) / 300.0f;
            else if (ms <= 3000)
                alpha = 0;

            // Times over 2000 ms returned above, so alpha is exactly 1 only for ms from 300 to
            // 2000, the span in which the banner is drawn. Landscape puts it at the bottom centre
            // and portrait at the left edge, with the text centred on the image.
            if (alpha == 1) {
                if (Game.screenWidth > Game.screenHeight) {
                    Draw.drawSprite(popupImage, Game.screenWidth / 2, Game.screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
                    TextRenderer.drawString(popupText, Game.screenWidth / 2, Game.screenHeight - popupImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER, 0);
                } else {
                    Draw.drawSprite(popupImage, 0, Game.screenHeight / 2, Graphics.LEFT | Graphics.VCENTER);
                    TextRenderer.drawString(popupText, popupImage.getWidth() / 2, Game.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER, 0);
                }
            }
        }
    }

    public static void show(int id) {
        if (shownAt > 0) {
            PopupItem item = new PopupItem();
            item.id = id;
            queue.addElement(item);
        } else {
            startPopup(id);
        }
    }

    private static void startPopup(int id) {
        shownAt = Game.currentTime();
        // Ids of 100 or more keep the text of the previous popup.
        if (id < 100) {
            popupText = Game.texts.getText(Texts.language, "TID_ACHI_NAME_" + id);
        }
    }
}
