/*
 * Splash display shown while the game loads. It draws the splash image, or a solid fill if the
 * image failed to load, along with the loading text and, in free trial, a trial notice.
 * drawContent counts frames and initialises the game on the second one, after a frame showing the
 * loading text has already been drawn. update waits until more than four seconds and more than two
 * frames have passed. It then clears the current screen, starts or stops music according to the
 * settings and shows the main menu.
 */
package dormerix.screens;

import dormerix.system.Application;

public final class SplashScreen extends dormerix.ui.Display {

	private dormerix.draw.Image2 splashImage = null;
	private float elapsed = 0.0f;
	private int frames = 0;

	public SplashScreen() {
		splashImage = dormerix.draw.ImageLoader.load("/menu/splash.png");
		elapsed = 0.0f;
	}

	public final void drawBackground() {

	}

	public final void drawContent() {
		if (splashImage != null) {
			dormerix.draw.Draw.drawSprite(splashImage,
					dormerix.core.Game.screenWidth / 2,
					dormerix.core.Game.screenHeight / 2,
					3);
		} else {
			dormerix.draw.Draw.fillColorRect(
					4210943, 0, 0,
					dormerix.core.Game.screenWidth,
					dormerix.core.Game.screenHeight);
		}
		int h = dormerix.core.Game.font.getHeight();
		dormerix.core.TextRenderer.drawString(
				(String) dormerix.core.Game.texts
						.getText(dormerix.system.Texts.language,
								"TID_LOADING"),
				(width >> 1),
				dormerix.core.Game.screenHeight - h * 3 / 2,
				17,
				0);
		if (dormerix.core.Game.freeTrial) {
			dormerix.core.TextRenderer.drawString(
					(String) dormerix.core.Game.texts
							.getText(dormerix.system.Texts.language,
									"ID_FREE_TRIAL"),
					(width >> 1), 5 * h,
					17,
					0);
		}
		this.frames++;
		// the game is initialized once the loading text has been shown
		if (this.frames == 2) {
			dormerix.core.Game.initGame();
			dormerix.career.Viewport.active = false;
		}
	}

	public final void update(float dt) {
		this.elapsed += dt;
		// Requiring more than two frames means initGame on frame two has already run, however
		// quickly the four seconds pass.
		if ((this.elapsed > 4.0f) && (this.frames > 2)) {
			dormerix.ui.Display.setScreen((dormerix.ui.Display) null);
			// With music off, all sound stops; otherwise music plays only if sound was enabled,
			// and the track depends on whether the game is in the main menu.
			if (!((dormerix.system.MainApplication) Application.instance).musicEnabled) {
				dormerix.core.Game.sound.stopAll();
			} else if (dormerix.system.Texts.soundEnabled) {
				if (!dormerix.core.Game.isInMainMenu()) {
					dormerix.core.Game.sound.playMusic("/galaxy_3.mid");
				} else {
					dormerix.core.Game.sound.playMusic("/mainmenu.mid");
				}
			}
			dormerix.core.Game.showMainMenu();
		}
	}
}
