package dormerix.system;

import dormerix.core.Game;
import dormerix.ui.Display;
import javax.microedition.lcdui.Canvas;

/**
 * The game started in MicroEmulator's headless phone, with its frame loop stopped so that a
 * test steps the frames itself, and presses keys or touches the screen as a player does.
 **/
public final class Phone
{
	private static MainCanvas canvas;

	public static void start() throws Exception
	{
		// The emulator is started once per JVM; later calls only return.
		if ( canvas != null )
		{
			return;
		}
		// The 480 by 800 screen is what all the tap coordinates in the tests assume.
		org.microemu.app.Headless.main( new String[] { "--usesystemclassloader", "--resizableDevice", "480", "800", "dormerix.system.MainApplication" } );
		// Waits up to 10 s for the first display.
		for ( int i = 0; i < 200 && Display.current == null; i++ )
		{
			Thread.sleep( 50 );
		}
		canvas = (MainCanvas) Application.canvas;
		// the frame loop's thread ends at its next sleep; the MIDlet goes on running
		for ( Thread thread : Thread.getAllStackTraces().keySet() )
		{
			for ( StackTraceElement call : thread.getStackTrace() )
			{
				if ( call.getMethodName().equals( "run" ) && call.getClassName().equals( MainCanvas.class.getName() ) )
				{
					// interrupt is repeated until the thread dies, in case it was not asleep at
					// the first interrupt.
					while ( thread.isAlive() )
					{
						thread.interrupt();
						thread.join( 20 );
					}
				}
			}
		}
	}

	/** The MIDlet's own start again: the sound question. **/
	public static void restart()
	{
		( (MainApplication) Application.instance ).start();
	}

	/** The game as after its start: the career set up from its record, the main menu shown. **/
	public static void mainMenu() throws Exception
	{
		start();
		Game.initGame();
		Game.showMainMenu();
		frames( 1, 40 );
	}

	public static void frames( int count, long millis )
	{
		for ( int i = 0; i < count; i++ )
		{
			// Each frame is run with the given length in ms as its time step.
			canvas.frame( millis );
		}
	}

	/** Plays on for the given time in frames of 50 ms. **/
	public static void play( long millis )
	{
		// 2500 ms gives 50 frames; a rest under 50 ms is dropped.
		frames( (int) ( millis / 50 ), 50 );
	}

	public static void key( int keyCode )
	{
		canvas.keyPressed( keyCode );
		// A frame between press and release lets the game see the key held down.
		canvas.frame( 40 );
		canvas.keyReleased( keyCode );
		canvas.frame( 40 );
	}

	/** Presses the key of a game action (Canvas.LEFT, RIGHT, UP, DOWN, FIRE). **/
	public static void action( int gameAction )
	{
		key( canvas.getKeyCode( gameAction ) );
	}

	public static void keys( String digits )
	{
		for ( int i = 0; i < digits.length(); i++ )
		{
			// The characters serve as key codes: MIDP's codes for the number keys are the digits'
			// character codes.
			key( digits.charAt( i ) );
		}
	}

	public static void tap( int x, int y )
	{
		canvas.pointerPressed( x, y );
		canvas.frame( 40 );
		canvas.pointerReleased( x, y );
		canvas.frame( 40 );
	}

	public static void leftSoftKey()
	{
		key( Game.leftSoftKey );
	}

	public static void rightSoftKey()
	{
		key( Game.rightSoftKey );
	}

	/**
	 * The fire key is the 5.
	 */
	public static int fire = Canvas.KEY_NUM5;
}
