/*
 * The canvas is shown, and the screen size, texts in the saved language and menu images are set up
 * before the sound question appears.
 */
package dormerix.system;

import dormerix.core.Game;
import dormerix.core.TextLoader;
import dormerix.screens.SoundToggleScreen;
import dormerix.ui.Display;

/** The MIDlet of the game: it asks for the sound first. **/

public final class MainApplication extends Application
{
	public boolean musicEnabled = true;

	protected void start()
	{
		Game.screenWidth = canvas.getWidth();
		Game.screenHeight = canvas.getHeight();
		// Loaded before the screen below, which looks up its question text here.
		Game.texts = TextLoader.load( "/gameTexts.EEE", Texts.language );
		Resources.load();
		Display.setScreen( new SoundToggleScreen( "", Game.texts.getText( Texts.language, "TID_ENABLESOUND" ), 0xFFFFFF, "/menu/sound_frame", 0, 0 ) );
	}
}
