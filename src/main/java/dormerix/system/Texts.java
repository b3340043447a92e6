package dormerix.system;

import dormerix.core.Game;
import dormerix.core.TextLoader;
import dormerix.screens.CreditsScreen;
import dormerix.screens.LanguageScreen;
import dormerix.screens.MenuScreen;
import dormerix.screens.ResetConfirmBox;
import dormerix.ui.Display;

/** The settings, and the Options screen that changes them: sound, language, credits, reset. **/

public final class Texts extends MenuScreen
{
	public static int language = 0;
	public static boolean soundEnabled = true;

	public Texts()
	{
		addItem( soundText() );
		addItem( Game.texts.getText( language, "TID_LANGUAGE" ) );
		addItem( Game.texts.getText( language, "TID_CREDITS" ) );
		addItem( Game.texts.getText( language, "TID_RESETGAME" ) );
		setMenuImages( Resources.leftImage, Resources.rightImage, Resources.leftFocusImage, Resources.rightFocusImage );
	}

	private static String soundText()
	{
		return Game.texts.getText( language, soundEnabled ? "TID_SOUND_ON" : "TID_SOUND_OFF" );
	}

	/** The settings as at the first start: English, sound on. **/
	public static void resetAll()
	{
		language = 0;
		Game.texts = TextLoader.load( "/gameTexts.EEE", language );
		setSound( true );
		Game.reloadTexts();
	}

	/** Sound on plays the music of where the player is, off stops it. **/
	public static void setSound( boolean enabled )
	{
		soundEnabled = enabled;
		if ( enabled )
		{
			SoundSettings.volume = SoundSettings.defaultVolume;
			Game.sound.enable();
			Game.sound.playMusic( Game.isInMainMenu() ? "/mainmenu.mid" : "/galaxy_3.mid" );
		}
		else
		{
			SoundSettings.volume = 0;
			Game.sound.disable();
		}
	}

	public void onItemSelected( int index )
	{
		switch ( index )
		{
			case 0:
				setSound( !soundEnabled );
				items.setElementAt( soundText(), 0 );
				break;

			case 1:
				open( new LanguageScreen() );
				break;

			case 2:
				open( new CreditsScreen( false, 0, false, this ) );
				break;

			case 3:
				open( new ResetConfirmBox() );
				break;
		}
	}

	private void open( Display screen )
	{
		Display.setNext( screen );
		screen.setParent( this );
		finished = true;
	}

	public boolean onKey( int key, boolean pressed )
	{
		// key codes from 1000 on select a menu item directly
		if ( !pressed && key >= 1000 )
		{
			onItemSelected( key - 1000 );
			return true;
		}
		return super.onKey( key, pressed );
	}

	public boolean onSelect()
	{
		onItemSelected( selectedIndex );
		return true;
	}
}
