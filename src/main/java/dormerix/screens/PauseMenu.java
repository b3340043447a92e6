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
		panelHeight = 115;
		boundsX = 0;
		boundsY = Game.screenHeight - 20 - panelHeight;
		boundsWidth = Game.screenWidth;
		boundsHeight = panelHeight;
	}

	public PauseMenu()
	{
		showLogo = true;
		needsClear = false;

		Viewport.paused = true;

		addItem( Game.texts.get( Texts.language, "TID_RESUME" ) );
		addItem( Game.texts.get( Texts.language, "TID_OPTIONS" ) );
		addItem( Game.texts.get( Texts.language, "TID_QUIT" ) );

		setSoftKeys( Resources.okIcon, Resources.okIconPressed, null, null );
		Game.texts.get( Texts.language, "TID_HEADER_PAUSE" );
	}
	
	public final void reset()
	{
		super.reset();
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

	public final boolean handleKey( int key, boolean pressed )
	{
		if(pressed)
			return super.handleKey(key, pressed);
			
		onItemSelected( key - 1000 );
		return true;
	}

	public final boolean onLeftSoftKey()
	{
		onItemSelected( selectedIndex );
		return true;
	}

}
