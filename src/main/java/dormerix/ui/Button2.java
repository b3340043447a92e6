/*
 * Holds a position, three images and the pressed and enabled flags. The shown image is picked from
 * these flags, and its size is the hit box.
 */
package dormerix.ui;

import dormerix.draw.Draw;
import dormerix.draw.Image2;

/** A button of a screen at x, y (top left): its image, pressed image and disabled image. **/

public class Button2
{
	public int x;
	public int y;
	public int id;
	public Image2 image;
	public Image2 pressedImage;
	public Image2 disabledImage;
	public boolean pressed = false;
	public boolean enabled = true;
	protected Display listener = null;

	public Button2( int x, int y, Image2 image, Image2 pressedImage, Image2 disabledImage, int id )
	{
		this.x = x;
		this.y = y;
		this.image = image;
		this.pressedImage = pressedImage;
		this.disabledImage = disabledImage;
		this.id = id;
	}

	/**
	 * A disabled button shows disabledImage, even if that is null. An enabled one falls back to
	 * pressedImage while image is null.
	 */
	private Image2 currentImage()
	{
		if ( !enabled )
		{
			return disabledImage;
		}
		return pressed || image == null ? pressedImage : image;
	}

	/**
	 * Right and bottom edges are outside: x 10 with width 40 hits 10 to 49. A disabled button, or
	 * one with no image, is never hit.
	 */
	public boolean contains( int px, int py )
	{
		Image2 shown = currentImage();
		return enabled && shown != null && px >= x && px < x + shown.getWidth() && py >= y && py < y + shown.getHeight();
	}

	public void setEnabled( boolean value )
	{
		enabled = value;
	}

	public void setPressed( boolean value )
	{
		pressed = value;
	}

	public void draw()
	{
		Image2 shown = currentImage();
		if ( shown != null )
		{
			// 20 is Graphics.TOP | Graphics.LEFT, so x, y is the top left corner.
			Draw.drawSprite( shown, x, y, 20 );
		}
	}
}
