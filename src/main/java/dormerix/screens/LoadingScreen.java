/*
 * Shows a loading bar and a centered message list while driving the loader across frames.
 * drawContent increments loadFrame on each draw, and update acts on particular counts. At frame 5
 * the engine starts and the level stream is opened. At frame 11 loading finishes, the screen ends
 * and Game.state becomes 4. The constructor stops all sound and sets Game.state to 3 first.
 */
package dormerix.screens;

import java.util.Vector;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.draw.Draw;
import dormerix.system.Resources;
import dormerix.system.Texts;

public final class LoadingScreen extends BackgroundScreen
{
	private int backgroundColor = 0xff000000;

	private int barHeight = 20;

	private int textColor = 0xFFF99E53;

	private int lineHeight = 12;

	private int loadFrame = 0;

	private int stage = 0;

	private Vector messages = new Vector();

	public LoadingScreen()
	{
		showFrame = false;
		showLogo = false;

		Game.sound.stopAll();

		Game.state = 3;
	}

	public final void layout()
	{
	}

	public final void drawBackground()
	{
		super.drawBackground();
	}

	public final void drawContent()
	{
		int height = Game.font.getHeight();

		int y = Game.screenHeight - Resources.okIcon.getHeight() / 2 - barHeight;
		Draw.setColor( backgroundColor );
		Draw.fillBar( 0, y, Game.screenWidth, barHeight );

		Draw.setColor( textColor );
		y += ( barHeight - lineHeight ) / 2;

		// The bar grows by a tenth of the width per drawn frame; at frame 5 on a 240-wide screen
		// it fills 120 pixels.
		Draw.fillBar( 0, y, Game.screenWidth * loadFrame / 10, lineHeight );
		TextRenderer.drawString( Game.texts.getText( Texts.language, "TID_LOADING" ), Game.screenWidth / 2, y + lineHeight, 33, 0 );

		if ( Game.screenWidth < Game.screenHeight )
		{
			int count = messages.size();
			// Messages are centered vertically as a block and are shown only in portrait; screens
			// narrower than 176 raise the block by one line.
			y = Game.screenHeight / 2 - count * height / 2;
			if ( Game.screenWidth < 176 )
			{
				y -= height;
			}
			for ( int i = 0; i < count; i++ )
			{
				TextRenderer.drawString( (String) messages.elementAt( i ), Game.screenWidth / 2, y, 17, 0 );
				y += height;
			}
		}

		loadFrame++;
	}

	public final void update( float delta )
	{
		if ( loadFrame == 5 )
		{
			String levelFile = "/map1.lrs";

			Game.getLoader().startEngine();

			Game.getLoader().openStream( levelFile );

			Game.getLoader().openStream( levelFile );
			Game.getLoader().openStream( levelFile );
			Game.getLoader().openStream( levelFile );
		}
		else if ( loadFrame == 11 )
		{
			Game.getLoader().finish();
			finished = true;
			Game.state = 4;
		}
	}

	// ///////////////////////////////////////////////////////////
	// XXX - LISTENERS
	public final boolean onLeftSoftKey()
	{
		if ( Game.screenWidth >= Game.screenHeight )
		{
			return false;
		}
		else if ( loadFrame > 11 )
		{
			Game.getLoader().finish();
			finished = true;
			Game.state = 4;
			return true;
		}
		return false;
	}
}
