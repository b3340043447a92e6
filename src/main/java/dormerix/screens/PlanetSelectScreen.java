/*
 * Level picker that shows one level at a time and cycles through levels 1 to 45. The static level
 * starts at the career's current level and changes with the arrow buttons or with key codes 100
 * and 101. Each change calls refreshLevel, which decides whether the level is unlocked, picks the
 * locked or unlocked image, enables the OK button to match and works out which of the three stars
 * are earned. Selecting an unlocked level stores it for the viewport, releases the images and
 * opens the loading screen. Back releases the images and returns to the main menu.
 */
package dormerix.screens;

public final class PlanetSelectScreen extends BackgroundScreen {

	private boolean unlocked = true;
	private dormerix.draw.Image2 levelImage = null;
	private dormerix.draw.Image2 lockedImage = null;
	private dormerix.draw.Image2 unlockedImage = null;
	private dormerix.draw.Image2 starImage = null;
	private dormerix.draw.Image2 starEmptyImage = null;
	/**
	 * Static and shared by all instances, but each constructor overwrites it with the career
	 * level.
	 */
	private static int level;
	/**
	 * One flag per star; entry i is set when the level's progress reaches the i-th star threshold.
	 */
	private boolean[] starEarned = new boolean[3];

	public PlanetSelectScreen() {
		this.showFrame = true;
		this.showLogo = false;

		this.showFrame = false;
		this.showLogo = false;
		dormerix.core.Game.texts.getText(dormerix.system.Texts.language,
				"TID_HEADER_PLANET");
		this.unlocked = true;

		setMenuImages(dormerix.system.Resources.leftImage,
				dormerix.system.Resources.rightImage,
				dormerix.system.Resources.leftFocusImage,
				dormerix.system.Resources.rightFocusImage);

		// Both arrow positions are measured from arrowRight's size; the right arrow is inset 1.3
		// widths, leaving the same 0.3-width gap as the left one.
		int x = dormerix.core.Game.screenWidth
				- (int) (dormerix.system.Resources.arrowRight.getWidth() * 1.3f);
		int y = dormerix.core.Game.screenHeight / 2
				- dormerix.system.Resources.arrowRight.getHeight() / 2;
		// Id 101 is the code onKey treats as next and the id onKeyRight looks up.
		dormerix.ui.Button next = new dormerix.ui.Button(x, y,
				dormerix.system.Resources.arrowRight,
				dormerix.system.Resources.arrowRightPressed, 101);
		next.setListener(this);
		next.setBounce(0.8f);
		addButton(next);

		// The left arrow sits 0.3 of the arrow width from the left edge, so a 40-wide arrow gives
		// x = 12.
		x = (int) (dormerix.system.Resources.arrowRight.getWidth() * 0.3f);
		y = dormerix.core.Game.screenHeight / 2
				- dormerix.system.Resources.arrowRight.getHeight() / 2;
		dormerix.ui.Button prev = new dormerix.ui.Button(x, y,
				dormerix.system.Resources.arrowLeft,
				dormerix.system.Resources.arrowLeftPressed, 100);
		prev.setListener(this);
		prev.setBounce(-0.8f);
		addButton(prev);

		this.starImage = dormerix.draw.ImageLoader
				.load("/gameplay/star.png");
		this.starEmptyImage = dormerix.draw.ImageLoader
				.load("/gameplay/star_empty.png");
		this.lockedImage = dormerix.draw.ImageLoader
				.load("/menu/level_locked.png");
		this.unlockedImage = dormerix.draw.ImageLoader
				.load("/menu/level_unlocked.png");

		// refreshLevel must run after the images load, since it picks levelImage from them.
		level = dormerix.career.Career.getLevel();
		refreshLevel();
	}

	private void refreshLevel() {
		int planet = level;
		// A level is unlocked when it is at or below the career level: with career level 7, levels
		// 1 to 7 are open and level 8 is locked.
		this.unlocked = (dormerix.career.Career.getLevel() >= planet);

		if (!this.unlocked)
			this.levelImage = this.lockedImage;
		else {
			this.levelImage = this.unlockedImage;
		}

		// The OK button is enabled exactly when the level is unlocked.
		dormerix.ui.Button2 button = findButton(dormerix.ui.Display.okButtonId);

		button.setEnabled(this.unlocked);
		// Progress and stage entries are zero-based, so level n reads entry n - 1. With thresholds
		// 100, 200 and 300 and progress 250, the first two stars are earned.
		if (dormerix.career.Career.progress[(planet - 1)].value >= dormerix.career.Career.stages[(planet - 1)].stars[0]) {
			this.starEarned[0] = true;
		} else {
			this.starEarned[0] = false;
		}
		if (dormerix.career.Career.progress[(planet - 1)].value >= dormerix.career.Career.stages[(planet - 1)].stars[1]) {
			this.starEarned[1] = true;
		} else {
			this.starEarned[1] = false;
		}
		if (dormerix.career.Career.progress[(planet - 1)].value >= dormerix.career.Career.stages[(planet - 1)].stars[2]) {
			this.starEarned[2] = true;
		} else {
			this.starEarned[2] = false;
		}
	}

	public final void resetState() {
		this.scrollX = 0;
		// Scrolling starts one full height down with no horizontal offset.
		this.scrollY = this.height;
	}

	public final void update(float dt) {
		super.update(dt);
	}

	public final void drawContent() {
		int cx = dormerix.core.Game.screenWidth / 2;
		int cy = dormerix.core.Game.screenHeight / 2;

		dormerix.draw.Draw.drawSprite(this.levelImage, cx, cy,
				3);

		if (this.unlocked) {
			// The stars are spaced one star width apart around the centre: with width 20 and cx
			// 120 they land at 100, 120 and 140.
			int offs = this.starImage.getWidth();

			for (int i = 0; i < 3; i++) {
				dormerix.draw.Draw.drawSprite(
						this.starEarned[i] ? this.starImage
								: this.starEmptyImage, cx - offs + i * offs,
						cy, 3);
			}
		}

		// The level number is centred horizontally and drawn at the top edge of the centred level
		// image.
		String label = dormerix.core.Game.font.format("" + level);
		dormerix.core.TextRenderer.drawString(label,
				dormerix.core.Game.screenWidth >> 1,
				dormerix.core.Game.screenHeight / 2
						- this.levelImage.getHeight() / 2,
				33,
				0);
	}

	public final boolean onBack() {
		// Releases the images loaded in the constructor before switching screens.
		dormerix.draw.ImageLoader.release(this.levelImage);
		dormerix.draw.ImageLoader.release(this.starImage);
		dormerix.draw.ImageLoader.release(this.starEmptyImage);
		dormerix.draw.ImageLoader.release(this.lockedImage);
		dormerix.draw.ImageLoader.release(this.unlockedImage);
		dormerix.ui.Display.setScreen(new MainMenuScreen());
		return true;
	}

	public final boolean onSelect() {
		if (this.unlocked) {
			// The chosen level is stored for the viewport before the loading screen is created.
			dormerix.career.Viewport.currentLevel = level;
			dormerix.draw.ImageLoader.release(this.levelImage);
			dormerix.draw.ImageLoader.release(this.starImage);
			dormerix.draw.ImageLoader.release(this.starEmptyImage);
			dormerix.draw.ImageLoader.release(this.lockedImage);
			dormerix.draw.ImageLoader.release(this.unlockedImage);
			dormerix.ui.Display.setScreen(new LoadingScreen());
		}
		return true;
	}

	public final boolean nextLevel() {
		// Wraps from 45 back to 1; previousLevel wraps the other way, from 1 back to 45.
		level += 1;
		if (level > 45) {
			level = 1;
		}
		refreshLevel();
		return true;
	}

	public final boolean previousLevel() {
		level -= 1;
		if (level <= 0) {
			level = 45;
		}
		refreshLevel();
		return true;
	}

	public final boolean onFire() {
		return onSelect();
	}

	public final boolean onKeyLeft() {
		dormerix.ui.Button2 prev = findButton(100);

		if (prev != null) {
			// Only marks the on-screen button as pressed; the level itself changes in onKey when
			// code 100 is released.
			prev.setPressed(true);
			return true;
		}
		return false;
	}

	public final boolean onKeyRight() {
		dormerix.ui.Button2 next = findButton(101);

		if (next != null) {
			next.setPressed(true);
			return true;
		}
		return false;
	}

	public final boolean onKey(int keyCode, boolean pressed) {
		// The base handler gets the key first; only unhandled releases reset the buttons, and only
		// codes 100 and 101 then change the level.
		if (super.onKey(keyCode, pressed)) {
			return true;
		}
		if (!pressed) {
			resetButtons();

			if (keyCode == 100) {
				previousLevel();
				return true;
			}
			if (keyCode == 101) {
				nextLevel();
				return true;
			}
		}
		return false;
	}
}
