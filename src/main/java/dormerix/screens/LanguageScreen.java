/*
 * Language picker menu that lays out seven language entries as a single strip near the bottom of a
 * plain filled screen. Choosing an entry goes through onItemSelected, whether it comes from the
 * select action or from a direct key code. For any index but zero, onItemSelected loads a new text
 * table. It then stores the index as the current language and has the game reload its texts.
 * onBack returns false here.
 */
package dormerix.screens;

public final class LanguageScreen extends MenuScreen {

	public final void layout() {
		this.itemHeight = 115;
		// The strip is one item high and ends 20 pixels above the bottom edge; on a 320-high
		// screen y = 320 - 20 - 115 = 185.
		int total = dormerix.core.Game.screenHeight - 20 - this.itemHeight;
		this.x = 0;
		this.y = total;
		this.width = dormerix.core.Game.screenWidth;
		this.height = this.itemHeight;
	}

	public LanguageScreen() {
		this.showLogo = false;

		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_ENG"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_GER"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_SPA"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_ITA"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_FRA"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_POR"));
		addItem((String) dormerix.core.Game.texts.getText(
				dormerix.system.Texts.language, "TID_BRASIL"));

		setMenuImages(dormerix.system.Resources.leftImage,
				dormerix.system.Resources.rightImage, null, null);
		dormerix.core.Game.texts.getText(dormerix.system.Texts.language,
				"ID_SELECT_LANGUAGE");

		// Applying index 0 at construction sets the language to the first entry and reloads texts
		// without loading a new table.
		onItemSelected(0);
	}

	public final void drawBackground() {
		int bgc = 0;

		dormerix.draw.Draw.setColor(bgc);
		dormerix.draw.Draw.fillBar(0, 0, dormerix.core.Game.screenWidth,
				dormerix.core.Game.screenHeight);
	}

	public final void onItemSelected(int idx) {
		// Index 0 keeps the text table already loaded; any other index reloads /gameTexts.EEE for
		// that index.
		boolean changeLanguage = idx != 0;

		if (changeLanguage) {
			dormerix.core.Game.texts = dormerix.core.TextLoader.load(
					"/gameTexts.EEE", idx);
		}
		dormerix.system.Texts.language = idx;
		dormerix.core.Game.reloadTexts();
	}

	public final boolean onKey(int keyCode, boolean pressed) {
		// key codes from 1000 on select a language directly
		if (keyCode >= 1000) {
			// Key code 1003, for example, selects item 3.
			int item = keyCode - 1000;

			onItemSelected(item);

			return true;
		}

		return super.onKey(keyCode, pressed);
	}

	public final boolean onBack() {
		return false;
	}

	public final boolean onSelect() {
		onItemSelected(this.selectedIndex);
		return true;
	}
}
