/*
 * Pause overlay: the constructor pauses the viewport and lists resume, options and quit. Picking
 * options or quit queues the next display with this menu as its parent and marks the menu
 * finished. Resume instead clears the next display, restarts the music and unpauses the viewport.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.career.Viewport;
import dormerix.system.Resources;
import dormerix.system.Texts;
import dormerix.ui.Display;

public final class PauseMenu extends MenuScreen
{
	public final void layout()
	{
		// A single 115-pixel band that ends 20 pixels above the screen bottom.
		itemHeight = 115;
		x = 0;
		y = Game.screenHeight - 20 - itemHeight;
		width = Game.screenWidth;
		height = itemHeight;
	}

	public PauseMenu()
	{
		showLogo = true;
		needsClear = false;

		Viewport.paused = true;

		addItem( Game.texts.getText( Texts.language, "TID_RESUME" ) );
		addItem( Game.texts.getText( Texts.language, "TID_OPTIONS" ) );
		addItem( Game.texts.getText( Texts.language, "TID_QUIT" ) );

		setMenuImages( Resources.okIcon, null, Resources.okIconPressed, null );
		Game.texts.getText( Texts.language, "TID_HEADER_PAUSE" );
	}
	
	public final void resetState()
	{
		super.resetState();
		selectedIndex = 0;
	}

	// ////////////////////////////////////////////////////////////
	// XXX - LISTENERS

	public final void onItemSelected( int index )
	{
		switch ( index )
		{
			case 0:
				Game.sound.playMusic("/galaxy_3.mid");
			
				// When the menu was opened without a parent, resume builds a fresh GameScreen to
				// return to.
				if(getParent() == null)
					setParent(new GameScreen());
					
				Display.setNext(null);
				finished = true;
				Viewport.paused = false;
				break;

			case 1:
				Display.setNext(new Texts());
				Display.getNext().setParent( this );
				finished = true;
				break;

			case 2:
				Display.setNext(new QuitDialog());
				Display.getNext().setParent( this );
				finished = true;
				break;
		}
		
	}

	public final boolean onKey( int key, boolean pressed )
	{
		if(pressed)
			return super.onKey(key, pressed);
			
		// Key releases are read as item codes offset by 1000, so a release code of 1002 selects
		// quit.
		onItemSelected( key - 1000 );
		return true;
	}

	public final boolean onLeftSoftKey()
	{
		onItemSelected( selectedIndex );
		return true;
	}

}
