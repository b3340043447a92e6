/*
 * Shows the level outcome with three big stars, the current score and the best score, and records
 * the result when the screen is built. The constructor raises the stored best for the level, adds
 * to the total score, unlocks the next level on a pass and saves the career. Drawing compares
 * GameState.score with the stage's star thresholds on every frame. Both exits release the star
 * images before switching to planet selection or to the main menu.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.career.Career;
import dormerix.career.GameState;
import dormerix.career.Viewport;
import dormerix.draw.Draw;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.system.Resources;
import dormerix.system.Texts;
import dormerix.ui.Display;

public final class ResultScreen extends BackgroundScreen
{
	private int topScore;
	private Image2 starBigIcon;
	private Image2 starBigEmptyIcon;

	public ResultScreen()
	{
		showFrame = false;
		showLogo = false;

		Game.texts.getText( Texts.language, "TID_RESULT_WIN" );
		setMenuImages( Resources.okIcon, Resources.backIcon, Resources.okIconPressed, Resources.backIconPressed );

		Game.state = 3;

		starBigIcon = ImageLoader.load( "/menu/star_big.png" );
		starBigEmptyIcon = ImageLoader.load( "/menu/star_big_empty.png" );

		// currentLevel is 1-based, so level 3 is stored in progress[2].
		int levelIndex = Viewport.currentLevel - 1;

		// The best score only rises; a lower run leaves it unchanged but still counts toward
		// totalScore.
		if ( Career.progress[ levelIndex ].value < GameState.score )
		{
			Career.progress[ levelIndex ].value = GameState.score;
		}
		Career.totalScore += GameState.score;
		topScore = Career.progress[ levelIndex ].value;

		// Unlocking needs the first threshold met, the played level equal to Career.getLevel(),
		// and a level below 45; finishing level 45 unlocks nothing.
		if ( GameState.score >= Career.stages[ levelIndex ].stars[ 0 ]
				&& Viewport.currentLevel == Career.getLevel()
				&& Viewport.currentLevel < 45 )
		{
			Career.setLevel( Viewport.currentLevel + 1 );
		}
		// Saved on every result, pass or fail, since the best and total scores may have changed.
		Career.save();
	}

	public final void resetState()
	{
		scrollX = 0;
		scrollY = height;
	}

	public final  void update( float delta )
	{
		super.update( delta );
	}

	public final void drawContent()
	{
		int levelIndex = Viewport.currentLevel - 1;

		int centerY = Game.screenHeight / 2;
		int labelY = centerY + 3 * Game.font.getHeight();

		// Star i is filled when the score reaches stars[i]; with thresholds 100, 250 and 400, a
		// score of 260 fills the first two.
		if ( GameState.score >= Career.stages[ levelIndex ].stars[ 0 ] )
		{
			// The side stars sit a third of the icon width from the center and a third of its
			// height lower than the middle star; the empty variants are placed using the filled
			// icon's size.
			Draw.drawSprite( starBigIcon, Game.screenWidth / 2 - starBigIcon.getWidth() / 3, Game.screenHeight / 4
					+ starBigIcon.getHeight() / 3, 10 );
		}
		else
		{
			Draw.drawSprite( starBigEmptyIcon, Game.screenWidth / 2 - starBigIcon.getWidth() / 3,
					Game.screenHeight / 4 + starBigIcon.getHeight() / 3, 10 );
		}

		if ( GameState.score >= Career.stages[ levelIndex ].stars[ 1 ] )
		{
			Draw.drawSprite( starBigIcon, Game.screenWidth / 2, Game.screenHeight / 4, 3 );
		}
		else
		{
			Draw.drawSprite( starBigEmptyIcon, Game.screenWidth / 2, Game.screenHeight / 4, 3 );
		}

		if ( GameState.score >= Career.stages[ levelIndex ].stars[ 2 ] )
		{
			Draw.drawSprite( starBigIcon, Game.screenWidth / 2 + starBigIcon.getWidth() / 3, Game.screenHeight / 4
					+ starBigIcon.getHeight() / 3, 6 );
		}
		else
		{
			Draw.drawSprite( starBigEmptyIcon, Game.screenWidth / 2 + starBigIcon.getWidth() / 3,
					Game.screenHeight / 4 + starBigIcon.getHeight() / 3, 6 );
		}

		// The heading depends only on the first threshold, the same test that unlocks the next
		// level.
		if ( GameState.score >= Career.stages[ levelIndex ].stars[ 0 ] )
		{
			TextRenderer.drawString( Game.texts.getText( Texts.language, "TID_LEVELCOMP" ), Game.screenWidth / 2, Game.screenHeight / 4
					- starBigIcon.getHeight() / 2 - Game.font.getHeight() / 2, 33, 0 );
		}
		else
		{
			TextRenderer.drawString( Game.texts.getText( Texts.language, "TID_LEVELFAIL" ), Game.screenWidth / 2, Game.screenHeight / 4
					- starBigIcon.getHeight() / 2 - Game.font.getHeight() / 2, 33, 0 );
		}

		// Labels stack below the middle: score label, score, a blank line, best label and best,
		// each one font height apart and shifted 10 pixels up.
		TextRenderer.drawString( Game.texts.getText( Texts.language, "TID_YOURSCORE" ), Game.screenWidth / 2, labelY - Game.font.getHeight() - 10,
				33, 0 );
		TextRenderer.drawString( Game.font.format( "" + GameState.score + "$" ), Game.screenWidth / 2, labelY - 10, 33, 0 );
		TextRenderer.drawString( Game.texts.getText( Texts.language, "TID_TOPSCORE" ), Game.screenWidth >> 1, labelY + 2
				* Game.font.getHeight() - 10, 33, 0 );
		TextRenderer.drawString( Game.font.format( "" + topScore + "$" ), Game.screenWidth >> 1, labelY + 3
				* Game.font.getHeight() - 10, 33, 0 );

	}

	// ///////////////////////////////////////////////////////////
	// XXX - LISTENERS

	public final boolean onFire()
	{
		// Fire acts the same as the left soft key.
		return onLeftSoftKey();
	}

	public final boolean onLeftSoftKey()
	{
		ImageLoader.release( starBigIcon );
		ImageLoader.release( starBigEmptyIcon );
		Display.setScreen( new PlanetSelectScreen() );
		return true;
	}

	public final boolean onRightSoftKey()
	{
		// Unlike the left key, this also sets Game.state to 3 and calls Game.enterMenu after the
		// main menu screen is set.
		Game.state = 3;
		ImageLoader.release( starBigIcon );
		ImageLoader.release( starBigEmptyIcon );
		Display.setScreen( new MainMenuScreen() );
		Game.enterMenu();
		return true;
	}
}
