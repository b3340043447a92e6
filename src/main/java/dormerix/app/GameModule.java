package dormerix.app;

import dormerix.core.TouchEvent;
import dormerix.screens.GameScreen;
import dormerix.ui.Display;

/** The level engine as the game drives it: loaded step by step, then ticked and drawn each frame. **/

public abstract class GameModule
{
	public abstract int startEngine();

	public abstract int releaseEngine();

	public abstract int openStream( String filePath );

	public abstract int enterMenu();

	public abstract void tick( long deltaTime );

	public abstract void resumeGame();

	public abstract void onTouch( TouchEvent event );

	/** The level is loaded: its HUD comes next. **/
	public void finish()
	{
		// Only queued here: Display.run makes it current once the current screen has finished,
		// ahead of that screen's parent.
		Display.setNext( new GameScreen() );
	}
}
