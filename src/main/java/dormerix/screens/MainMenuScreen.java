/*
 * Main menu with five entries, whose indexes are held in the i_ fields. onItemSelected routes each
 * index. Play and shop queue a new screen with setNext and mark this one finished. Help replaces
 * the current screen with a message box owned by this menu, and settings queues a Texts display
 * with this menu as its parent. Quit shows an exit dialog. The backdrop matches the shared one,
 * but it always draws the logo and places it at a fixed height. update keeps a running total of
 * elapsed milliseconds.
 */
package dormerix.screens;

public final class MainMenuScreen extends MenuScreen {

	/**
	 * Running total of milliseconds across update calls; an int holds about 24 days of them before
	 * it wraps.
	 */
	private int elapsedMillis = 0;
	private int i_play = 0;
	private int i_shop = 1;
	private int i_help = 2;
	private int i_settings = 3;
	private int i_quit = 4;

	public MainMenuScreen() {
		this.showLogo = true;

		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_PLAY"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_SHOP"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_HELP"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_OPTIONS"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_EXIT"));

		this.elapsedMillis = 0;
		setMenuImages(dormerix.system.Resources.leftImage,
				dormerix.system.Resources.rightImage, null, null);
	}

	public final void resetState() {
		super.resetState();
		// Puts the cursor back on the first entry, play, after the base reset.
		this.selectedIndex = 0;
	}

	public final void onItemSelected(int idx) {
		if (idx == this.i_play) {
			dormerix.ui.Display.setNext(new PlanetSelectScreen());
			this.finished = true;
			return;
		}
		if (idx == this.i_shop) {
			dormerix.ui.Display.setNext(new OvenShopScreen());
			this.finished = true;
			return;
		}
		if (idx == this.i_help) {
			MessageBox help = new MessageBox(
					dormerix.system.Layout.marginX,
					dormerix.system.Layout.marginY,
					dormerix.core.Game.screenWidth - 2
							* dormerix.system.Layout.marginX,
					dormerix.system.Layout.dialogHeight, true, this);

			String text = (String) dormerix.core.Game.texts.getText(
					dormerix.system.Texts.language, "TID_HELP");
			text = "";
			// Compact mode uses the general help text; otherwise the _JAVA variant is chosen.
			if (dormerix.core.Game.compactMode) {
				text = text
						+ dormerix.core.Game.texts.getText(
								dormerix.system.Texts.language,
								"TID_HELP_GENERAL_1");
			} else {
				text = text
						+ dormerix.core.Game.texts.getText(
								dormerix.system.Texts.language,
								"TID_HELP_GENERAL_1_JAVA");
			}
			help.setMenuImages(null, null,
					dormerix.system.Resources.leftFocusImage,
					dormerix.system.Resources.rightFocusImage);
			help.resetState();
			help.setText(text, "\r\n");
			help.showLogo = false;
			// Unlike the other entries, help swaps the screen directly and leaves finished unset;
			// the message box was given this menu as its owner.
			dormerix.ui.Display.setScreen(help);
			return;
		}
		if (idx == this.i_settings) {
			dormerix.ui.Display.setNext(new dormerix.system.Texts());
			// The queued display receives this menu as its parent before this menu finishes.
			dormerix.ui.Display.getNext().setParent(this);
			this.finished = true;
			return;
		}
		if (idx == this.i_quit)
			dormerix.ui.Display.setScreen(new ExitDialog());
	}

	public final boolean onKey(int keyCode, boolean pressed) {
		// Presses go straight to the base menu, so direct selection by key code happens only on
		// release.
		if (pressed) {
			return super.onKey(keyCode, pressed);
		}

		// key codes from 1000 on select a menu item directly
		if (keyCode >= 1000) {
			// Releasing key code 1002, for example, opens help at index 2.
			int item = keyCode - 1000;

			onItemSelected(item);

			return true;
		}

		return super.onKey(keyCode, pressed);
	}

	public final boolean onSelect() {
		onItemSelected(this.selectedIndex);
		return true;
	}

	public final void drawBackground() {
		this.needsClear = false;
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
		// Unlike the shared backdrop, this ignores showLogo and places the logo at y = 17 rather
		// than a twentieth of the screen height.
		if (dormerix.system.Resources.logoImage != null) {
			dormerix.draw
					.Draw.drawSprite(dormerix.system.Resources.logoImage,
							dormerix.core.Game.screenWidth / 2, 17,
							17);
		}
	}

	public final void update(float dt) {
		super.update(dt);
		// dt is in seconds and the fraction of a millisecond is cut off: a 0.5 s step adds 500,
		// and 0.0257 s adds 25.
		int step = (int) (dt * 1000.0F);
		this.elapsedMillis += step;
	}
}
