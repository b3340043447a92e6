/*
 * Runs the game's frame loop on its own thread. The key and pointer callbacks only queue events,
 * and each frame drains that queue in order, ticks the level, updates the screen, then paints at
 * once. While Game.state is 4, the loader also receives touches, ticks, and is called during
 * painting.
 */
package dormerix.system;

import dormerix.career.AchievementPopup;
import dormerix.career.Viewport;
import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.TouchEvent;
import dormerix.draw.Draw;
import dormerix.screens.DebugOverlay;
import dormerix.ui.Display;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The full-screen canvas: it runs the frame loop and hands the keys and touches to the game. **/

public final class MainCanvas extends Canvas implements Runnable
{
	/**
	 * Filled by the platform's input callbacks and emptied by frame() on the loop thread, so input
	 * reaches the screens only at the start of a frame.
	 */
	private Vector events = new Vector();
	private boolean running = false;
	private int frames = 0;
	private long fpsTime = 0;

	public MainCanvas()
	{
		setFullScreenMode( true );
	}

	public void start()
	{
		running = true;
		new Thread( this ).start();
	}

	public void stop()
	{
		running = false;
	}

	public void run()
	{
		while ( running )
		{
			long begin = Game.currentTime();
			frame( Game.nextFrame() );
			try
			{
				// Aims at a frame every 33 ms: a frame that took 20 ms sleeps 13 ms, and any frame
				// of 28 ms or longer still sleeps 5 ms.
				Thread.sleep( Math.max( 5, 33 - ( Game.currentTime() - begin ) ) );
			}
			catch ( InterruptedException e )
			{
				// An interrupt ends the loop thread without drawing another frame.
				return;
			}
		}
	}

	/** One frame: input, the running level, the current screen, then the drawing. **/
	public void frame( long delta )
	{
		while ( events.size() > 0 )
		{
			Object event = events.elementAt( 0 );
			events.removeElementAt( 0 );
			if ( event instanceof KeyEvent )
			{
				if ( ( (KeyEvent) event ).pressed )
				{
					DebugOverlay.handleKey( ( (KeyEvent) event ).keyCode );
				}
				if ( Display.current != null )
				{
					Display.current.handleKeyEvent( (KeyEvent) event );
				}
			}
			else
			{
				if ( Display.current != null )
				{
					Display.current.handlePointer( (TouchEvent) event );
				}
				// The screen sees the touch first, and the loader also gets it while a level runs.
				if ( Game.state == 4 )
				{
					Game.getLoader().onTouch( (TouchEvent) event );
				}
			}
		}
		if ( Game.state == 4 )
		{
			Game.getLoader().tick( delta );
		}
		// Display.run works in seconds, while the loader's tick gets the raw milliseconds.
		Display.run( delta / 1000.0f );
		flush();

		frames++;
		// Counts frames over windows of at least a second. Since fpsTime starts at 0, the first
		// frame already passes the test and reports an fps of 1.
		if ( Game.currentTime() - fpsTime >= 1000 )
		{
			Game.fps = frames;
			frames = 0;
			fpsTime = Game.currentTime();
		}
	}

	/** Draws the frame, while the MIDlet runs. **/
	public void flush()
	{
		if ( running )
		{
			repaint();
			// serviceRepaints waits until paint has run, so the frame is drawn before the loop
			// sleeps.
			serviceRepaints();
		}
	}

	protected void paint( Graphics g )
	{
		Draw.setGraphics( g );
		if ( Game.state == 4 )
		{
			// The loader is called before the screen renders, so anything it draws lies beneath
			// the screen's drawing.
			Game.getLoader().resumeGame();
		}
		if ( Display.current != null )
		{
			Display.current.render();
		}
		DebugOverlay.draw();
		AchievementPopup.render();
	}

	/** A hidden phone screen (a call) pauses a running level. **/
	protected void hideNotify()
	{
		if ( Game.state == 4 )
		{
			Viewport.paused = true;
		}
	}

	protected void keyPressed( int keyCode )
	{
		events.addElement( new KeyEvent( true, keyCode ) );
	}

	protected void keyReleased( int keyCode )
	{
		events.addElement( new KeyEvent( false, keyCode ) );
	}

	protected void pointerPressed( int x, int y )
	{
		events.addElement( new TouchEvent( 1, x, y ) );
	}

	protected void pointerReleased( int x, int y )
	{
		events.addElement( new TouchEvent( 0, x, y ) );
	}

	protected void pointerDragged( int x, int y )
	{
		events.addElement( new TouchEvent( 2, x, y ) );
	}
}
