package dormerix.system;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/** The MIDlet base: it shows the game's canvas and starts its frame loop. **/

public abstract class Application extends MIDlet
{
	public static Application instance;
	public static Canvas canvas;

	public Application()
	{
		instance = this;
	}

	/** The game's own start, once the canvas is shown. **/
	protected abstract void start();

	protected void startApp()
	{
		if ( canvas == null )
		{
			MainCanvas main = new MainCanvas();
			canvas = main;
			javax.microedition.lcdui.Display.getDisplay( this ).setCurrent( canvas );
			start();
			main.start();
		}
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp( boolean unconditional )
	{
		( (MainCanvas) canvas ).stop();
	}
}
