package dormerix.career;

import dormerix.screens.LoadingScreen;
import dormerix.ui.Display;

/** The chosen level. **/

public final class LevelSelect
{
	/** Starts the level with index n, as the level select screen does. **/
	public static void start( int index )
	{
		// currentLevel counts from 1, so list index 0 is level 1.
		Viewport.currentLevel = index + 1;
		Display.setScreen( new LoadingScreen() );
	}

	public static void clear()
	{
		Viewport.currentLevel = 1;
	}
}
