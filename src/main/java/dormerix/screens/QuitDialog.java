package dormerix.screens;

import dormerix.core.Game;
import dormerix.career.Viewport;
import dormerix.system.Layout;
import dormerix.system.Resources;
import dormerix.system.Texts;
import dormerix.ui.Display;

public final class QuitDialog extends MessageBox
{
	public QuitDialog()
	{
		super( Layout.dialogMargin, Layout.dialogTop, Game.screenWidth - 2 * Layout.dialogMargin, Layout.dialogHeight, false );
		resetState();
		showFrame = false;

		Game.texts.get( Texts.language, "TID_SURE_QUIT" );
		setMessage( Game.texts.get( Texts.language, "TID_SURE_QUIT" ) );
		setSoftKeys( Resources.okIcon, Resources.okIconPressed, Resources.noIcon, Resources.noIconPressed );
	}

	// ///////////////////////////////////////////////////////////
	// XXX - LISTENERS

	public final boolean onLeftSoftKey()
	{
		Display.setScreen( null );
		Game.state = 3;
		Viewport.paused = false;
		Viewport.active = false;
		Game.enterMenu();
		Game.abortLevel();
		return true;
	}
}
