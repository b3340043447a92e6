/*
 * Models one oven as a timed state machine driven by update. State 0 is idle and startBaking sets
 * 1. After bakeTimes[ovenType] ms it moves to 2 (baked), and after a further burnTime ms to 3
 * (burned), a step that tutorial mode holds back. draw picks a type frame and a state overlay,
 * flashing between two images in states 2 and 3. It also layers a red blink, the selection
 * outline, the attached customer's portrait and a rising "+points$" label, which startBlink and
 * showPoints trigger. loadImages must run before any oven is constructed.
 */
package dormerix.career;

import dormerix.draw.Draw;

import javax.microedition.lcdui.Graphics;

public final class Oven extends Button {
    /**
     * Bake time in ms per oven type: type 3 bakes in 4 s against 10 s for type 0. ovenType indexes
     * both this array and ovenFrames.
     */
    public static int[] bakeTimes = new int[]{10000, 8000, 6000, 4000};
    private static int burnTime = 8000;
    private static dormerix.draw.Image2[] ovenFrames;
    private static dormerix.draw.Image2 ovenOffImage;
    private static dormerix.draw.Image2 ovenLightOffImage;
    private static dormerix.draw.Image2 ovenOnImage;
    private static dormerix.draw.Image2 ovenBakedImage;
    private static dormerix.draw.Image2 ovenBurnedImage;
    private static dormerix.draw.Image2 ovenBurnedOnImage;
    private static dormerix.draw.Image2 ovenSelectImage;
    private static dormerix.draw.Image2 ovenSelectRedImage;
    /**
     * Height of the idle overlay; it sets how far and how fast the points label rises.
     */
    public static int ovenImageHeight;
    public int state = 0;
    public int points = 0;
    /**
     * Index into RoundController.smallCustomers of the portrait drawn on this oven; -1 draws none.
     */
    public int customerIndex = -1;
    public int tipIndex = 0;
    /**
     * Milliseconds spent in the current state. reset and each timed transition set it back to 0,
     * so every phase counts from its own start.
     */
    private int bakeTimer;
    private int ovenType = 0;
    private boolean showingPoints = false;
    private float pointsOffsetY;
    private String pointsText;
    private boolean blinking = false;
    private int blinkTimer = 0;

    public static void loadImages() {
        int i;
        ovenFrames = new dormerix.draw.Image2[4];
        for (i = 0; i < ovenFrames.length; ++i) {
            ovenFrames[i] = dormerix.draw.ImageLoader.load("/gameplay/oven_" + (i + 1) + ".png");
        }
        ovenOffImage = dormerix.draw.ImageLoader.load("/gameplay/oven_off.png");
        ovenLightOffImage = dormerix.draw.ImageLoader.load("/gameplay/oven_lightoff.png");
        ovenOnImage = dormerix.draw.ImageLoader.load("/gameplay/oven_on.png");
        ovenBakedImage = dormerix.draw.ImageLoader.load("/gameplay/oven_baked.png");
        ovenBurnedImage = dormerix.draw.ImageLoader.load("/gameplay/oven_burned.png");
        ovenBurnedOnImage = dormerix.draw.ImageLoader.load("/gameplay/oven_burned_on.png");
        ovenSelectImage = dormerix.draw.ImageLoader.load("/gameplay/oven_select.png");
        ovenSelectRedImage = dormerix.draw.ImageLoader.load("/gameplay/oven_select_red.png");
        ovenImageHeight = ovenOffImage.getHeight();
    }

    public Oven(final int x, final int y, final int ovenType) {
        super(x, y, -1);
        this.navigable = true;
        this.hitWidth = ovenOffImage.getWidth();
        this.hitHeight = ovenOffImage.getHeight();
        this.ovenType = ovenType;
        // A negative type marks an unused oven: it is disabled, so draw shows nothing.
        if (ovenType < 0) {
            this.enabled = false;
        } else {
            this.enabled = true;
        }
        this.reset();
    }

    public final void showPoints() {
        this.showingPoints = true;
        this.pointsOffsetY = 0.0f;
        // The text is formatted here, so a later reset that zeroes points leaves the floating
        // label as it was.
        this.pointsText = dormerix.core.Game.font.format("+" + this.points + "$");
    }

    public final void startBlink() {
        this.blinking = true;
        this.blinkTimer = 0;
    }

    public final void startBaking() {
        this.state = 1;
    }

    public final void reset() {
        this.state = 0;
        this.points = 0;
        this.bakeTimer = 0;
        this.tipIndex = 0;
        this.customerIndex = -1;
    }

    public final void update(final int deltaTime) {
        if (this.state == 1) {
            this.bakeTimer += deltaTime;
            if (this.bakeTimer >= bakeTimes[this.ovenType]) {
                this.bakeTimer = 0;
                this.state = 2;
            }
        } else if (this.state == 2) {
            this.bakeTimer += deltaTime;
            // In tutorial mode a baked oven never burns, but bakeTimer keeps growing and keeps the
            // baked flash going.
            if (this.bakeTimer >= burnTime && !GameState.tutorialMode) {
                this.bakeTimer = 0;
                this.state = 3;
            }
        } else if (this.state == 3) {
            // Nothing here leaves the burned state; the timer only drives the flashing in draw.
            this.bakeTimer += deltaTime;
        }
        if (this.showingPoints) {
            // The label rises ovenImageHeight per second on an 800-pixel-high screen, scaled by
            // screen height. On a 400-pixel screen it rises half as fast and takes about 2 s to
            // finish.
            this.pointsOffsetY += (float)ovenImageHeight * deltaTime * 0.001f * (dormerix.core.Game.screenHeight / 800.0f);
            if (this.pointsOffsetY >= ovenImageHeight) {
                this.pointsOffsetY = 0.0f;
                this.showingPoints = false;
            }
        }
        if (this.blinking) {
            this.blinkTimer += deltaTime;
            // The blink lasts 1 s. draw shows the red outline on the positive half of
            // sin(blinkTimer*0.03), whose period is about 209 ms, giving roughly five flashes.
            if (this.blinkTimer >= 1000) {
                this.blinkTimer = 0;
                this.blinking = false;
            }
        }
    }

    public final void draw() {
        if (!this.enabled) {
            return;
        }
        if (this.blinking && Math.sin(this.blinkTimer * 0.03f) >= 0.0) {
            Draw.drawSprite(ovenSelectRedImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (this.selected) {
            Draw.drawSprite(ovenSelectImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (this.ovenType >= 0) {
            // Frames exist only for types 0 to 3.
            if (this.ovenType <= 3) {
                Draw.drawSprite(ovenFrames[this.ovenType], this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        if (this.state == 0) {
            Draw.drawSprite(ovenOffImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
        } else if (this.state == 1) {
            Draw.drawSprite(ovenOnImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
        } else if (this.state == 2) {
            // The period is about 628 ms. bakeTimer restarts at 0 on entering this state, so the
            // flash opens on the baked image.
            if (Math.sin(this.bakeTimer * 0.01f) >= 0.0) {
                Draw.drawSprite(ovenBakedImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                Draw.drawSprite(ovenLightOffImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
            }
        } else if (this.state == 3) {
            // A slower flash, with a period of about 1.57 s.
            if (Math.sin(this.bakeTimer * 0.004f) >= 0.0) {
                Draw.drawSprite(ovenBurnedOnImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                Draw.drawSprite(ovenBurnedImage, this.posX, this.posY, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        if (this.customerIndex >= 0) {
            // The portrait is left-anchored at the oven's left edge, half the hit width from its
            // centre.
            Draw.drawSprite(RoundController.smallCustomers[this.customerIndex], this.posX - this.hitWidth / 2, this.posY, Graphics.LEFT | Graphics.VCENTER);
        }
        if (this.showingPoints) {
            // The label starts at the oven centre and moves up by pointsOffsetY.
            dormerix.core.TextRenderer.drawString(this.pointsText, this.posX, (int)(this.posY - this.pointsOffsetY), Graphics.HCENTER | Graphics.VCENTER, 0);
        }
    }
}
