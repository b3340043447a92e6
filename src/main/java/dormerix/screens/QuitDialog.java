/*
 * Confirms abandoning the current level. The left soft key clears the screen, sets Game.state to
 * 3, unpauses and deactivates the viewport, then enters the menu and aborts the level, in that
 * order.
 */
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
		super( Layout.marginX, Layout.marginY, Game.screenWidth - 2 * Layout.marginX, Layout.dialogHeight, false );
		resetState();
		showFrame = false;

		Game.texts.getText( Texts.language, "TID_SURE_QUIT" );
		setMessage( Game.texts.getText( Texts.language, "TID_SURE_QUIT" ) );
		setMenuImages( Resources.okIcon, Resources.noIcon, Resources.okIconPressed, Resources.noIconPressed );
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
