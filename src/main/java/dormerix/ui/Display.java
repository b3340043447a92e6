/*
 * Screens share the static current and next. Each frame, run updates current, and once it sets
 * finished, swaps in next if one is set, else its parent, through setScreen, which clears finished
 * and calls layout and resetState. Each screen owns a button list that starts with the two
 * soft-key buttons. Key events split into a press path and a release path, and touches test the
 * buttons from the last added back. The hooks default to doing nothing or returning false.
 */
package dormerix.ui;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.TouchEvent;
import dormerix.draw.Image2;
import dormerix.system.Application;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * A screen of the game. The current screen gets the frame's update, drawing and input;
 * when it finishes, the next screen set for it, else its parent, becomes current.
 **/

public class Display
{
	public static Display current = null;
	/**
	 * Set by setNext and cleared by run only once the current screen finishes, so a next screen
	 * waits until then.
	 */
	private static Display next = null;

	/** Id of the left soft-key button (OK); the right one is back. **/
	public static int okButtonId = -1;
	private static int backButtonId = -2;

	public boolean finished = false;
	protected Display parent = null;

	protected int x = 0;
	protected int y = 0;
	/**
	 * Read when each screen is built, so a screen made before the screen size is known keeps zeros
	 * until its layout replaces them.
	 */
	protected int width = Game.screenWidth;
	protected int height = Game.screenHeight;
	protected int itemHeight = 0;
	protected int selectedIndex = 0;
	protected int scrollX = 0;
	protected int scrollY = 0;
	protected boolean clearBackground = true;

	private Vector buttons = new Vector();
	/**
	 * Both soft-key buttons start at 0, 0 with no images, and setMenuImages later places them at
	 * the bottom corners.
	 */
	private Button2 leftButton = new Button2( 0, 0, null, null, null, okButtonId );
	private Button2 rightButton = new Button2( 0, 0, null, null, null, backButtonId );

	public Display()
	{
		buttons.addElement( leftButton );
		buttons.addElement( rightButton );
	}

	// ///////////////////////////////////////////////////////////
	// XXX - THE SCREENS

	public static void setScreen( Display screen )
	{
		current = screen;
		if ( screen != null )
		{
			// Cleared so that a screen shown again, such as a parent coming back, is not swapped
			// out on the very next run.
			screen.finished = false;
			screen.layout();
			screen.resetState();
		}
	}

	public static void setNext( Display screen )
	{
		next = screen;
	}

	public static Display getNext()
	{
		return next;
	}

	/** One frame: the current screen is updated, and replaced when it has finished. **/
	public static void run( float seconds )
	{
		if ( current == null )
		{
			return;
		}
		current.update( seconds );
		// Checked again because update may itself replace current through setScreen, or set it to
		// null.
		if ( current != null && current.finished )
		{
			// With neither a next screen nor a parent, current becomes null, and later runs do
			// nothing until setScreen is called again.
			Display screen = next != null ? next : current.parent;
			next = null;
			setScreen( screen );
		}
	}

	public Display getParent()
	{
		return parent;
	}

	public void setParent( Display screen )
	{
		parent = screen;
	}

	public boolean close()
	{
		finished = true;
		return true;
	}

	// ///////////////////////////////////////////////////////////
	// XXX - HOOKS

	public void layout()
	{
	}

	/** The reset on show. **/
	public void resetState()
	{
		scrollY = 0;
	}

	public void update( float seconds )
	{
	}

	public void drawBackground()
	{
	}

	public void drawContent()
	{
	}

	public final void render()
	{
		if ( clearBackground )
		{
			drawBackground();
		}
		drawContent();
		for ( int i = 0; i < buttons.size(); i++ )
		{
			( (Button2) buttons.elementAt( i ) ).draw();
		}
	}

	// ///////////////////////////////////////////////////////////
	// XXX - BUTTONS

	/** The soft-key images: left, right, and the two pressed. **/
	public void setMenuImages( Image2 left, Image2 right, Image2 leftPressed, Image2 rightPressed )
	{
		leftButton.image = left;
		leftButton.pressedImage = leftPressed;
		rightButton.image = right;
		rightButton.pressedImage = rightPressed;
		// Each soft key is placed by whichever of its images exists. On a 240 by 320 screen, a
		// right image 60 wide and 40 high goes to 180, 280, while the left button keeps x at 0.
		Image2 image = left != null ? left : leftPressed;
		if ( image != null )
		{
			leftButton.y = Game.screenHeight - image.getHeight();
		}
		image = right != null ? right : rightPressed;
		if ( image != null )
		{
			rightButton.x = Game.screenWidth - image.getWidth();
			rightButton.y = Game.screenHeight - image.getHeight();
		}
	}

	public void addButton( Button2 button )
	{
		buttons.addElement( button );
	}

	public Button2 findButton( int id )
	{
		for ( int i = 0; i < buttons.size(); i++ )
		{
			if ( ( (Button2) buttons.elementAt( i ) ).id == id )
			{
				return (Button2) buttons.elementAt( i );
			}
		}
		return null;
	}

	public void resetButtons()
	{
		for ( int i = 0; i < buttons.size(); i++ )
		{
			( (Button2) buttons.elementAt( i ) ).pressed = false;
		}
	}

	/** A button's callback: pressed with true, released with false. **/
	public boolean onKey( int id, boolean pressed )
	{
		return false;
	}

	// ///////////////////////////////////////////////////////////
	// XXX - INPUT

	public boolean handleKeyEvent( KeyEvent event )
	{
		// Releases take the soft-key or fire path, and presses take the soft-key press or arrow
		// path. Every release first lets go of all pressed buttons.
		if ( !event.pressed )
		{
			onKeyReleased();
			if ( event.keyCode == Game.leftSoftKey )
			{
				return onLeftSoftKey();
			}
			if ( event.keyCode == Game.rightSoftKey )
			{
				return onRightSoftKey();
			}
			return handleSoftKey( event.keyCode );
		}
		if ( event.keyCode == Game.leftSoftKey )
		{
			return onLeftSoftKeyPressed();
		}
		if ( event.keyCode == Game.rightSoftKey )
		{
			return onRightSoftKeyPressed();
		}
		return handleNavKey( event.keyCode );
	}

	/** A released key lets go of the buttons it pressed, which report it. **/
	public void onKeyReleased()
	{
		for ( int i = 0; i < buttons.size(); i++ )
		{
			Button2 button = (Button2) buttons.elementAt( i );
			if ( button.pressed )
			{
				button.pressed = false;
				if ( button.listener != null )
				{
					// The listener hears the release with no check of where it happened.
					button.listener.onKey( button.id, false );
				}
			}
		}
	}

	private static int gameAction( int keyCode )
	{
		try
		{
			// Any failure, such as a key with no game action, gives 0, which none of the arrow or
			// fire tests match.
			return Application.canvas.getGameAction( keyCode );
		}
		catch ( Exception e )
		{
			return 0;
		}
	}

	/** Arrows on press. **/
	public boolean handleNavKey( int keyCode )
	{
		switch ( gameAction( keyCode ) )
		{
			case Canvas.LEFT:
				return onKeyLeft();
			case Canvas.RIGHT:
				return onKeyRight();
			case Canvas.UP:
				return onKeyUp();
			case Canvas.DOWN:
				return onKeyDown();
		}
		return false;
	}

	/** Fire on release. **/
	public boolean handleSoftKey( int keyCode )
	{
		// The 5 key counts as fire even where the phone maps it to no game action.
		if ( keyCode == Canvas.KEY_NUM5 || gameAction( keyCode ) == Canvas.FIRE )
		{
			return onFire();
		}
		return false;
	}

	public boolean onLeftSoftKeyPressed()
	{
		leftButton.pressed = true;
		return true;
	}

	public boolean onRightSoftKeyPressed()
	{
		rightButton.pressed = true;
		return true;
	}

	public boolean onLeftSoftKey()
	{
		// A screen whose onSelect handles the key never reaches onConfirm.
		return onSelect() || onConfirm();
	}

	/** Back: the screen finishes and its parent comes back. **/
	public boolean onRightSoftKey()
	{
		if ( onBack() || onCancel() )
		{
			return true;
		}
		// Only a screen with a parent finishes on back, so the top screen reports the key as
		// unhandled.
		if ( parent != null )
		{
			finished = true;
			return true;
		}
		return false;
	}

	public boolean onFire()
	{
		return onLeftSoftKey();
	}

	public boolean onSelect()
	{
		return false;
	}

	public boolean onConfirm()
	{
		return false;
	}

	public boolean onBack()
	{
		return false;
	}

	public boolean onCancel()
	{
		return false;
	}

	public boolean onKeyLeft()
	{
		return false;
	}

	public boolean onKeyRight()
	{
		return false;
	}

	public boolean onKeyUp()
	{
		return false;
	}

	public boolean onKeyDown()
	{
		return false;
	}

	/** A touch: the button under it is pressed, and reports on release. **/
	public boolean handlePointer( TouchEvent event )
	{
		// Walked from the end, so buttons added later, over the soft keys, win a touch, and the
		// first match ends the search.
		for ( int i = buttons.size() - 1; i >= 0; i-- )
		{
			Button2 button = (Button2) buttons.elementAt( i );
			if ( event.action == 1 && button.contains( event.x, event.y ) )
			{
				button.pressed = true;
				// The press is reported only through a listener. A button without one returns
				// false but stays pressed.
				return button.listener != null && button.listener.onKey( button.id, true );
			}
			if ( event.action == 0 && button.pressed )
			{
				button.pressed = false;
				if ( !button.contains( event.x, event.y ) )
				{
					// A release outside the button only drops its press and goes on to the earlier
					// buttons.
					continue;
				}
				// The soft keys act on release through the screen's own hooks rather than through
				// a listener.
				if ( button == leftButton )
				{
					return onLeftSoftKey();
				}
				if ( button == rightButton )
				{
					return onRightSoftKey();
				}
				return button.listener != null && button.listener.onKey( button.id, false );
			}
		}
		return false;
	}
}
