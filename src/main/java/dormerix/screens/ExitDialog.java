package dormerix.screens;

import dormerix.core.Game;
import dormerix.system.Layout;
import dormerix.system.Resources;
import dormerix.system.Texts;
import dormerix.ui.Display;

public final class ExitDialog extends MessageBox
{
	public ExitDialog()
	{
		super( Layout.dialogMargin, Layout.dialogTop, Game.screenWidth - 2 * Layout.dialogMargin, Layout.dialogHeight, false );
		resetState();

		Game.texts.get( Texts.language, "TID_SURE_EXIT" );
		setMessage( Game.texts.get( Texts.language, "TID_SURE_EXIT" ) );
		setSoftKeys( Resources.okIcon, Resources.okIconPressed, Resources.noIcon, Resources.noIconPressed );
	}

	// ///////////////////////////////////////////////////////////
	// XXX - LISTENERS

	public final boolean onRightSoftKey()
	{
		Display.setScreen( new MainMenuScreen() );
		return true;
	}
	
	public final boolean onLeftSoftKey()
	{
		Game.quit();
		return true;
	}
}
