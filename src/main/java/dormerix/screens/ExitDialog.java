/*
 * Asks the player to confirm leaving the game: the left soft key quits through Game.quit, and the
 * right soft key replaces this dialog with a new main menu screen.
 */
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
		super( Layout.marginX, Layout.marginY, Game.screenWidth - 2 * Layout.marginX, Layout.dialogHeight, false );
		resetState();

		Game.texts.getText( Texts.language, "TID_SURE_EXIT" );
		setMessage( Game.texts.getText( Texts.language, "TID_SURE_EXIT" ) );
		setMenuImages( Resources.okIcon, Resources.noIcon, Resources.okIconPressed, Resources.noIconPressed );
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
