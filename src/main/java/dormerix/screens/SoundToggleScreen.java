/*
 * Start-up prompt that asks whether to enable sound, drawn as a black screen with a sound icon and
 * the enable-sound text. Select turns sound on and restores the default volume if the volume is
 * zero. Back turns sound off and sets the volume to zero. Both record the choice in
 * Texts.soundEnabled and then move to a LogoScreen. Fire behaves like back, and confirm closes the
 * window.
 */
package dormerix.screens;

public final class SoundToggleScreen extends TextPanelScreen {

	private dormerix.draw.Image2 soundIcon = null;

	public SoundToggleScreen(String content, String header, int textColor,
			String footer, int alignment, long blinkInterval) {
		super(content, header, textColor, footer, 1);

		// The flag starts false and becomes true only through onSelect.
		dormerix.system.Texts.soundEnabled = false;
		this.soundIcon = dormerix.draw.ImageLoader
				.load("/menu/sound_ico_1.png");
	}

	public final boolean onSelect() {
		dormerix.core.Game.sound.enable();
		// A volume above zero is kept; only a zero volume is raised to the default.
		if (dormerix.system.SoundSettings.volume == 0) {
			dormerix.system.SoundSettings.volume = dormerix.system.SoundSettings.defaultVolume;
		}
		dormerix.system.Texts.soundEnabled = true;
		showSettings();
		return true;
	}

	public final boolean onBack() {
		dormerix.core.Game.sound.disable();
		if (dormerix.system.SoundSettings.volume != 0) {
			dormerix.system.SoundSettings.volume = 0;
		}
		dormerix.system.Texts.soundEnabled = false;
		showSettings();
		return true;
	}

	public final boolean onConfirm() {
		return close();
	}

	public final boolean onFire() {
		return onBack();
	}

	private static void showSettings() {
		dormerix.ui.Display.setScreen(new LogoScreen());
	}

	public final void drawContent() {
		int bgc = 0;

		dormerix.draw.Draw.setColor(bgc);
		dormerix.draw.Draw.fillBar(0, 0, dormerix.core.Game.screenWidth,
				dormerix.core.Game.screenHeight);
		// The icon is centred on the screen's midpoint.
		int mx = dormerix.core.Game.screenWidth / 2;
		int my = dormerix.core.Game.screenHeight / 2;

		if (this.soundIcon != null) {
			dormerix.draw.Draw.drawSprite(this.soundIcon, mx, my,
					3);
		}
		dormerix.core.TextRenderer
				.drawString(
						(String) dormerix.core.Game.texts
								.getText(
										dormerix.system.Texts.language,
										"TID_ENABLESOUND"),
						dormerix.core.Game.screenWidth / 2, 4 * dormerix.core.Game.screenHeight / 5,
						3,
						0);
	}
}
