/*
 * Confirmation dialog for wiping saved progress. On select it calls Texts.resetAll, Career.reset
 * and LevelSelect.clear, and then calls Career.save last, so the save follows the resets. Select
 * and back both close the box by marking it finished, but only when it has a parent; without a
 * parent they return false.
 */
package dormerix.screens;

public final class ResetConfirmBox extends MessageBox {

	public ResetConfirmBox() {
		super(dormerix.system.Layout.marginX,
				dormerix.system.Layout.marginY,
				dormerix.core.Game.screenWidth - 2
						* dormerix.system.Layout.marginX,
				dormerix.system.Layout.dialogHeight, false);
		// The reset runs before the logo flag, message and images are set on the box.
		resetState();
		this.showLogo = false;

		dormerix.core.Game.texts.getText(dormerix.system.Texts.language,
				"TID_SURE_RESETGAME");
		setMessage(
				(String) dormerix.core.Game.texts.getText(
						dormerix.system.Texts.language,
						"TID_SURE_RESETGAME"));

		setMenuImages(dormerix.system.Resources.leftImage,
				dormerix.system.Resources.rightImage,
				dormerix.system.Resources.leftFocusImage,
				dormerix.system.Resources.rightFocusImage);
	}

	public final boolean onBack() {
		if (this.parent != null) {
			this.finished = true;
			return true;
		}
		return false;
	}

	public final boolean onSelect() {
		dormerix.system.Texts.resetAll();
		dormerix.career.Career.reset();
		dormerix.career.LevelSelect.clear();
		dormerix.career.Career.save();

		if (this.parent != null) {
			this.finished = true;
			return true;
		}
		return false;
	}

}
