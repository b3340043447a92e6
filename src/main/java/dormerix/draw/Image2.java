/*
 * Wraps a platform Image, whose size is read straight from it.
 */
package dormerix.draw;

import javax.microedition.lcdui.Image;

/** An image of the game. **/

public final class Image2
{
	public Image image;

	public Image2( Image image )
	{
		this.image = image;
	}

	public int getWidth()
	{
		return image.getWidth();
	}

	public int getHeight()
	{
		return image.getHeight();
	}
}
