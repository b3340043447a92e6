package dormerix.ui;

import dormerix.core.Game;
import dormerix.draw.Image2;

/** A button that reports to its listener screen and bounces sideways (negative: to the left). **/

public class Button extends Button2
{
	private float bounce = 0.0f;

	public Button( int x, int y, Image2 image, Image2 pressedImage, int id )
	{
		super( x, y, image, pressedImage, image, id );
	}

	public void setListener( Display screen )
	{
		listener = screen;
	}

	public void setBounce( float amount )
	{
		bounce = amount;
	}

	public void draw()
	{
		int restX = x;
		x += (int) ( bounce * 10 * Math.abs( Math.sin( Game.currentTime() / 200.0 ) ) );
		super.draw();
		x = restX;
	}
}
