package dormerix.screens;

public final class ResetConfirmBox extends MessageBox {

	public ResetConfirmBox() {
		super(dormerix.system.Layout.marginX,
				dormerix.system.Layout.marginY,
				dormerix.core.Game.screenWidth - 2
						* dormerix.system.Layout.marginX,
				dormerix.system.Layout.dialogHeight, false);
		resetScroll();
		this.showLogo = false;

		dormerix.core.Game.texts.getText(dormerix.system.Texts.language,
				"TID_SURE_RESETGAME");
		setMessage(
				(String) dormerix.core.Game.texts.getText(
						dormerix.system.Texts.language,
						"TID_SURE_RESETGAME"));

		setMenuImages(dormerix.system.Resources.leftImage,
				dormerix.system.Resources.rightImage,
				dormerix.system.Resources.leftPressImage,
				dormerix.system.Resources.rightPressImage);
	}

	public final boolean onBack() {
		if (this.listener != null) {
			this.finished = true;
			return true;
		}
		return false;
	}

	public final boolean onSelect() {
		dormerix.system.Texts.resetAll();
		dormerix.career.Career.reset();
		dormerix.career.LevelSelect.clear();

		if (this.listener != null) {
			this.finished = true;
			return true;
		}
		return false;
	}

}
