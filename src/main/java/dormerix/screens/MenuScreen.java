/*
 * Base for the game's menus, adding the shared backdrop and logo drawing to the ui Menu. It also
 * provides an empty onItemSelected hook that subclasses override to act on a chosen index.
 * setMenuImages drops the left and right images in compact mode and keeps only the focus images
 * before handing them to the base menu.
 */
package dormerix.screens;

public class MenuScreen extends dormerix.ui.Menu {

	protected boolean needsClear = true;
	protected boolean showLogo = true;

	public MenuScreen() {
	}

	public void onItemSelected(int idx) {
	}

	public void drawBackground() {
		needsClear = false;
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
		// The logo is centred horizontally, one twentieth of the screen height down: 16 pixels on
		// a 320-high screen.
		if ((this.showLogo) && (dormerix.system.Resources.logoImage != null)) {
			dormerix.draw
					.Draw.drawSprite(dormerix.system.Resources.logoImage,
							dormerix.core.Game.screenWidth / 2,
							dormerix.core.Game.screenHeight / 20,
							17);
		}
	}

	public final void setMenuImages(dormerix.draw.Image2 leftImage,
			dormerix.draw.Image2 rightImage, dormerix.draw.Image2 leftImageFocus,
			dormerix.draw.Image2 rightImageFocus) {
		// Both plain images become null, so only the focus variants reach the base menu.
		if (dormerix.core.Game.compactMode) {
			leftImage = null;
			rightImage = null;
		}

		super.setMenuImages(leftImage, rightImage, leftImageFocus,
				rightImageFocus);
	}
}
