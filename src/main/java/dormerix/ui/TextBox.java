package dormerix.ui;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.draw.Draw;
import java.util.Vector;

/** A box of text in x, y, width, height; a scrollable one rolls a text longer than the box. **/

public class TextBox
{
	private boolean centered;
	private int x;
	private int y;
	private int width;
	private int height;
	private boolean scrollable = false;
	private float scroll = 0.0f;
	private Vector lines = new Vector();

	public TextBox( boolean centered, int x, int y, int width, int height )
	{
		this.centered = centered;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setText( String text )
	{
		lines = TextRenderer.splitLines( text, "\r\n", width, 0 );
		scroll = 0.0f;
	}

	public void setScrollable( boolean value )
	{
		scrollable = value;
	}

	/** Rolls the text by 20 pixels a second, starting again a box below its end. **/
	public void tick( float seconds )
	{
		int overflow = lines.size() * Game.font.getHeight() - height;
		if ( scrollable && overflow > 0 )
		{
			scroll += seconds * 20.0f;
			if ( scroll > overflow + height )
			{
				scroll = 0.0f;
			}
		}
	}

	public void draw()
	{
		int lineHeight = Game.font.getHeight();
		int top = y + Math.max( 0, ( height - lines.size() * lineHeight ) / 2 ) - (int) scroll;
		Draw.setClip( x, y, width, height );
		for ( int i = 0; i < lines.size(); i++ )
		{
			TextRenderer.drawString( (String) lines.elementAt( i ), centered ? x + width / 2 : x, top + i * lineHeight, centered ? 17 : 20, 0 );
		}
		Draw.setClip( 0, 0, Game.screenWidth, Game.screenHeight );
	}
}
