package dormerix.core;

/** A key of the phone, pressed or released. **/

public final class KeyEvent
{
	public boolean pressed;
	public int keyCode;

	public KeyEvent( boolean pressed, int keyCode )
	{
		this.pressed = pressed;
		this.keyCode = keyCode;
	}

	/** Moves value toward target by step at the most. **/
	public static float approach( float value, float target, float step )
	{
		// The result never passes target. Value 3, target 5 and step 4 give 5, and a step of 0
		// returns value unchanged.
		if ( value < target )
		{
			return Math.min( value + step, target );
		}
		return Math.max( value - step, target );
	}
}
