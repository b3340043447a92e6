package dormerix.core;

import dormerix.draw.Draw;
import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Draws the game's texts and breaks them into lines. **/

public final class TextRenderer
{
	/** Draws text at x, y with an anchor (VCENTER allowed) in font 0: white with a shadow. **/
	public static void drawString( String text, int x, int y, int anchor, int font )
	{
		Graphics g = Draw.getGraphics();
		g.setFont( Game.font.font );
		if ( ( anchor & Graphics.VCENTER ) != 0 )
		{
			anchor = ( anchor & ~Graphics.VCENTER ) | Graphics.TOP;
			y -= Game.font.getHeight() / 2;
		}
		if ( ( anchor & ( Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE ) ) == 0 )
		{
			anchor |= Graphics.TOP;
		}
		if ( ( anchor & ( Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER ) ) == 0 )
		{
			anchor |= Graphics.LEFT;
		}
		g.setColor( 0x202020 );
		g.drawString( text, x + 1, y + 1, anchor );
		g.setColor( 0xFFFFFF );
		g.drawString( text, x, y, anchor );
	}

	/** Breaks text at each separator and where a line grows wider than width. **/
	public static Vector splitLines( String text, String separator, int width, int font )
	{
		Font f = Game.font.font;
		Vector lines = new Vector();
		int start = 0;
		while ( start <= text.length() )
		{
			int end = text.indexOf( separator, start );
			if ( end < 0 )
			{
				end = text.length();
			}
			String paragraph = text.substring( start, end );
			while ( f.stringWidth( paragraph ) > width && paragraph.indexOf( ' ' ) > 0 )
			{
				int cut = paragraph.indexOf( ' ' );
				for ( int next = cut; next > 0 && f.stringWidth( paragraph.substring( 0, next ) ) <= width; next = paragraph.indexOf( ' ', next + 1 ) )
				{
					cut = next;
				}
				lines.addElement( paragraph.substring( 0, cut ) );
				paragraph = paragraph.substring( cut + 1 );
			}
			lines.addElement( paragraph );
			start = end + separator.length();
		}
		return lines;
	}
}
