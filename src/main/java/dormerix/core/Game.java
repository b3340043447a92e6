package dormerix.core;

import dormerix.app.GameModule;
import dormerix.career.Career;
import dormerix.career.GameHost;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.SplashScreen;
import dormerix.system.Application;
import dormerix.system.Texts;
import dormerix.ui.Display;

/** The frame loop's state and the calls the screens make. **/

public final class Game
{
	public static int screenWidth;
	public static int screenHeight;

	/** 3 = menus, 4 = a level running **/
	public static int state = 3;

	public static TextTable texts;
	public static GameFont font = new GameFont();
	public static Sound sound = new Sound();

	public static int fps = 0;
	public static boolean freeTrial = false;
	public static boolean compactMode = false;

	public static int leftSoftKey = -6;
	public static int rightSoftKey = -7;

	private static GameModule loader = new GameHost();
	private static long frameTime = 0;

	public static long currentTime()
	{
		return System.currentTimeMillis();
	}

	public static GameModule getLoader()
	{
		return loader;
	}

	/** Starts the game after the logo: the loading screen. **/
	public static void start()
	{
		Display.setScreen( new SplashScreen() );
	}

	/** The one-time set-up, done while the loading text is shown. **/
	public static void initGame()
	{
		Career.initStageTable();
		Career.load();
	}

	public static void showMainMenu()
	{
		state = 3;
		Display.setScreen( new MainMenuScreen() );
	}

	public static boolean isInMainMenu()
	{
		return state != 4;
	}

	public static void enterMenu()
	{
		loader.enterMenu();
	}

	public static void abortLevel()
	{
		loader.releaseEngine();
	}

	public static void quit()
	{
		Career.save();
		sound.stopAll();
		( (dormerix.system.MainCanvas) Application.canvas ).stop();
		Application.instance.notifyDestroyed();
	}

	/** Restarts the frame clock, so that the time spent loading is not played. **/
	public static void init()
	{
		frameTime = currentTime();
	}

	/** Starts the level's music. **/
	public static void load()
	{
		if ( Texts.soundEnabled )
		{
			sound.playMusic( "/galaxy_3.mid" );
		}
	}

	/** Milliseconds since the last call: the frame loop's step. **/
	public static long nextFrame()
	{
		long now = currentTime();
		long delta = frameTime == 0 ? 0 : now - frameTime;
		frameTime = now;
		return delta;
	}

	/** The menus behind the current screen are made anew in the chosen language. **/
	public static void reloadTexts()
	{
		for ( Display d = Display.current; d != null && d.getParent() != null; d = d.getParent() )
		{
			Display parent = d.getParent();
			if ( parent instanceof MainMenuScreen )
			{
				d.setParent( new MainMenuScreen() );
			}
			else if ( parent instanceof Texts )
			{
				d.setParent( new Texts() );
				d.getParent().setParent( parent.getParent() );
			}
		}
	}

	/** The menus are shown again: the menu music plays. **/
	public static void screenChanged()
	{
		state = 3;
		if ( Texts.soundEnabled )
		{
			sound.playMusic( "/mainmenu.mid" );
		}
	}

	/** A touch in a running level: a level paused behind the HUD goes on. **/
	public static void handleAction()
	{
		if ( dormerix.career.Viewport.paused && Display.getNext() == null
				&& Display.current instanceof dormerix.screens.GameScreen )
		{
			dormerix.career.Viewport.paused = false;
		}
	}
}
