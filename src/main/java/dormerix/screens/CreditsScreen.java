package dormerix.screens;

import dormerix.core.Game;
import dormerix.system.Layout;
import dormerix.system.Resources;
import dormerix.system.Texts;
import dormerix.ui.Display;

public final class CreditsScreen extends MessageBox
{
	
	public CreditsScreen( boolean _clearscreen, int alignment, boolean clear_background, Display _parent )
	{
		super( Layout.marginX, Layout.marginY, Game.screenWidth - 2 * Layout.marginX, Layout.dialogHeight, true, 0, false, _parent );
		showFrame = false;
		resetState();
	
		String text = Game.texts.getText( Texts.language, "GAME_TITLE" ) + '\u00FF';
		text += Game.texts.getText( Texts.language, "GAME_VERSION" ) + '\u00FF';
		text += Game.texts.getText( Texts.language, "TID_CREDITS_TEXT" );
		
		setMessage( text );
		setMenuImages( null, Resources.backIcon, null, Resources.backIconPressed );
	}
	
	// ///////////////////////////////////////////////////////////
	// XXX - LISTENERS

	public final boolean onRightSoftKey()
	{
		// Closing needs a parent display; with one, the screen is marked finished and the key is
		// consumed, otherwise the key is reported unhandled.
		if (parent != null)
		{
			finished = true;
			return true;
		}
		
		return false;
	}
	
	public final boolean onLeftSoftKey()
	{
		// The left soft key has no action here and is never consumed.
		return false;
	}
}
