/*
 * Text window used for dialogs, with the same full-screen backdrop and optional logo as the menus.
 * All three constructors pass position and size through to the base text window. The five-argument
 * form passes a fixed page flag of false, and the form that takes an owner passes true. The full
 * form forwards every argument unchanged.
 */
package dormerix.screens;

public class MessageBox extends dormerix.ui.TextWindow {

	private boolean needsClear = true;
	protected boolean showLogo = true;

	public MessageBox(int x, int y, int width, int height, boolean usePages,
			int itemHeight, boolean showButtons,
			dormerix.ui.Display owner) {
		super(x, y, width, height, usePages, itemHeight, showButtons, owner);
	}

	public MessageBox(int x, int y, int width, int height, boolean usePages) {
		super(x, y, width, height, false);
	}

	public MessageBox(int x, int y, int width, int height, boolean usePages,
			dormerix.ui.Display owner) {
		super(x, y, width, height, true, owner);
	}

	public final void drawBackground() {
		this.needsClear = false;
		// The fill covers the whole screen, not just the window's own bounds.
		dormerix.draw.Draw.fillColorRect(11589863,
				0, 0, dormerix.core.Game.screenWidth, dormerix.core.Game.screenHeight);
		if ((dormerix.system.Resources.background != null)
				&& (dormerix.system.Resources.tileImage != null)) {
			dormerix.draw.Draw.drawSprite(
					dormerix.system.Resources.background,
					0,
					0,
					20);

			for (int x = 0; x < dormerix.core.Game.screenWidth; x += dormerix.system.Resources.tileImage.getWidth()) {
				dormerix.draw.Draw.drawSprite(dormerix.system.Resources.tileImage,
						x, dormerix.core.Game.screenHeight,
						36);
			}
		}
		// Subclasses such as the reset dialog clear showLogo so the logo is skipped.
		if ((this.showLogo) && (dormerix.system.Resources.logoImage != null)) {
			dormerix.draw
					.Draw.drawSprite(dormerix.system.Resources.logoImage,
							dormerix.core.Game.screenWidth / 2,
							dormerix.core.Game.screenHeight / 20,
							17);
		}
	}
}
