package dormerix.core;

import javax.microedition.lcdui.Font;

/** The font of the game: the phone's large bold font. **/

public final class GameFont
{
	public Font font = Font.getFont( Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE );

	public int getHeight()
	{
		return font.getHeight();
	}

	/** A string made ready for the font: the phone's font draws every character as it is. **/
	public String format( String text )
	{
		return text;
	}
}
